/*
 * Holds the text and the delimiter rules that scanning subclasses consult; a subclass may override
 * the identifier checks to use other quote characters.
 */
package com.microsoft.jdbc.base;

/**
 * Base of the SQL scanners: the SQL text to scan and the characters that open string literals and
 * delimited identifiers.
 */
public abstract class BaseSQLScanner {

	/** The text scanned; past its end the scanner reads '\0'. */
	String SQL;

	char stringLiteralDelimitor = '\'';

	public BaseSQLScanner() {
	}

	public void setSQL(String sql) {
		SQL = sql;
	}

	protected boolean isDelimitedIdentifierBegin(char c) {
		return c == '"';
	}

	protected boolean isDelimitedIdentifierEnd(char c) {
		return c == '"';
	}
}
