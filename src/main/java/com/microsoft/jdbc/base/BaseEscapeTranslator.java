/*
 * Scans SQL text with BaseSQLScanner_Full and treats only its TOKEN_SPECIAL_CHAR braces as escape
 * delimiters, so the scanner decides what is code and what is quoted text. The static translate
 * handles the inner text of each escape first, recursing with that text's offset within the
 * caller's string. Each finished escape is then parsed by BaseEscapeParsingYacc over
 * BaseEscapeParsingLex. The resulting escape object calls back into translateFunction on this
 * instance, the hook a subclass overrides.
 */
package com.microsoft.jdbc.base;

import java.sql.SQLException;

import com.microsoft.jdbc.vprt.SSYaccEscapeTable;

/**
 * Turns the JDBC escapes of a SQL text into the database's SQL: translate(sql, translator) is the
 * entry point. Escapes inside string literals, delimited names and comments are left alone; an
 * escape inside another is translated first. By default the result is plain standard SQL; a
 * database layer overrides translateFunction for its own function names (its
 * BaseImplConnection.getEscapeTranslator returns the subclass). Parse errors raise 6037 or 6038.
 */
public class BaseEscapeTranslator {
	protected BaseExceptions exceptions;

	public BaseEscapeTranslator(BaseExceptions exceptions) {
		this.exceptions = exceptions;
	}

	/**
	 * Returns sql with every escape translated (the same string when it has none).
	 */
	public static String translate(String sql, BaseEscapeTranslator translator) throws SQLException {
		return translate(sql, translator, sql, 0);
	}

	/**
	 * sql starts at offset base of whole, the caller's text, whose lines and offsets errors report.
	 */
	private static String translate(String sql, BaseEscapeTranslator translator, String whole, int base) throws SQLException {
		BaseSQLScanner_Full scanner = new BaseSQLScanner_Full();
		scanner.setSQL(sql);
		// result stays null until the first escape is found, which lets the no-escape case return
		// the same string; copied is the offset in sql up to which text has been appended.
		StringBuffer result = null;
		int copied = 0;
		for (BaseSQLToken token = scanner.getNextToken(); token.type != BaseSQLScanner_Full.TOKEN_END_OF_SQL;
				token = scanner.getNextToken()) {
			if (token.type != BaseSQLScanner_Full.TOKEN_SPECIAL_CHAR || !token.value.equals("{")) continue;
			// As the code uses it, getPosition gives the offset of the brace just read, so start
			// indexes the opening brace in sql.
			int start = scanner.getPosition();
			int depth = 1;
			// Counts nested braces until the matching close: for "{fn A({fn B()})}" depth goes 1,
			// 2, 1, 0. Reaching the end first leaves depth above zero.
			while (depth > 0) {
				token = scanner.getNextToken();
				if (token.type == BaseSQLScanner_Full.TOKEN_END_OF_SQL) break;
				if (token.type == BaseSQLScanner_Full.TOKEN_SPECIAL_CHAR && token.value.equals("{")) depth++;
				if (token.type == BaseSQLScanner_Full.TOKEN_SPECIAL_CHAR && token.value.equals("}")) depth--;
			}
			int end = depth == 0 ? scanner.getPosition() + 1 : sql.length();
			// Example: "SELECT {fn UCASE(c)}" gives start 7, end 20 and inner text "fn UCASE(c)"
			// at base 8. An unclosed escape gets no closing brace back, so the parser sees it
			// unfinished.
			String escape = "{" + translate(sql.substring(start + 1, depth == 0 ? end - 1 : end), translator, whole, base + start + 1)
					+ (depth == 0 ? "}" : "");
			if (result == null) result = new StringBuffer();
			// Text since the previous escape is copied unchanged; the escape's error position is
			// base + start, its brace's offset within whole.
			result.append(sql.substring(copied, start)).append(translator.translateEscape(escape, whole, base + start));
			copied = end;
			// An unclosed escape consumed the rest of sql, so the scan stops.
			if (depth > 0) break;
		}
		return result == null ? sql : result.append(sql.substring(copied)).toString();
	}

	private String translateEscape(String escape, String sql, int start) throws SQLException {
		int line = 1;
		for (int i = 0; i < start; i++)
			if (sql.charAt(i) == '\n') line++;
		BaseEscapeParsingYacc parser = new BaseEscapeParsingYacc(SSYaccEscapeTable.TABLE,
				new BaseEscapeParsingLex(escape, line, start));
		// A true result from parse signals an error; the parser's key and arguments go through
		// getException.
		if (parser.parse()) throw getException(parser.getErrorReasonKey(), parser.getErrorReasonArgs());
		// getSQL receives this translator, so a function escape reaches an overriding
		// translateFunction.
		return parser.getEscape().getSQL(this);
	}

	/**
	 * The SQL for {fn name(parameters)}; functionType is the parser's function code, name the
	 * name as written in upper case, parameters the trimmed parameter texts. Standard SQL here.
	 */
	public String translateFunction(int functionType, String name, String[] parameters) throws SQLException {
		// Codes not listed here, and listed ones whose check fails and breaks, fall through to the
		// generic NAME(p1, p2) form below.
		switch (functionType) {
			case 6: return "(" + parameters[0] + " || " + parameters[1] + ")";
			case 9: return "LOWER(" + parameters[0] + ")";
			// Trailing blanks are trimmed before counting, so 'ab  ' counts 2.
			case 11: return "CHAR_LENGTH(TRIM(TRAILING FROM " + parameters[0] + "))";
			case 23: return "UPPER(" + parameters[0] + ")";
			// Only the two-parameter form becomes POSITION(a IN b); other counts use the generic
			// form.
			case 12: if (parameters.length == 2) return "POSITION(" + parameters[0] + " IN " + parameters[1] + ")"; break;
			case 22: return "SUBSTRING(" + parameters[0] + " FROM " + parameters[1] + " FOR " + parameters[2] + ")";
			// With no parameters, or an empty first one, the bare upper-case name is returned
			// without parentheses.
			case 48: case 49: case 50: if (parameters.length == 0 || parameters[0].length() == 0) return name; break;
			case 51: return "CURRENT_DATE";
			case 52: return "CURRENT_TIME";
			case 62: return "CURRENT_TIMESTAMP";
			case 54: return "EXTRACT(DAY FROM " + parameters[0] + ")";
			// The upper-cased name is the extracted field: name X with parameter d gives EXTRACT(X
			// FROM d).
			case 58: case 59: case 60: case 64: case 68: return "EXTRACT(" + name + " FROM " + parameters[0] + ")";
			case 69: return "CURRENT_CATALOG";
			case 70: return "COALESCE(" + parameters[0] + ", " + parameters[1] + ")";
			case 71: return "CURRENT_USER";
			case 72:
				// parameters {"c", "sql_integer"} give CAST(c AS INTEGER): the type is upper-cased
				// and a leading SQL_ dropped.
				String type = parameters[1].toUpperCase();
				return "CAST(" + parameters[0] + " AS " + (type.startsWith("SQL_") ? type.substring(4) : type) + ")";
		}
		// Generic form: name ABS with {"x"} gives ABS(x); no parameters give ABS().
		StringBuffer sql = new StringBuffer(name).append('(');
		for (int i = 0; i < parameters.length; i++)
			sql.append(i == 0 ? "" : ", ").append(parameters[i]);
		return sql.append(')').toString();
	}

	/**
	 * The exception for a parse error: 6037 (args: token text, line, offset) or 6038, an
	 * unfinished escape (args: line, offset).
	 */
	public SQLException getException(int key, String[] args) {
		return exceptions.getException(key, args);
	}
}
