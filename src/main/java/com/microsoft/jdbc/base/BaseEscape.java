/*
 * Base for the parsed escapes. It holds the type and keyword text every escape shares and leaves
 * translation to subclasses. setEscapeTypeText trims, so it needs non-null text. resetEscapeData
 * returns both fields to 0 and null, so one object can be reused for the next escape.
 */
package com.microsoft.jdbc.base;

import java.sql.SQLException;

/**
 * One parsed JDBC escape: its type (1 d, 2 t, 3 ts, 4 fn, 5 oj, 6 call, 7 ? = call, 8 escape) and
 * the keyword text that gave it. getSQL turns it into the database's SQL.
 */
abstract class BaseEscape {
	private int escapeType;
	private String escapeTypeText;

	void setEscapeType(int escapeType) {
		this.escapeType = escapeType;
	}

	int getEscapeType() {
		return escapeType;
	}

	void setEscapeTypeText(String escapeTypeText) {
		this.escapeTypeText = escapeTypeText.trim();
	}

	String getEscapeTypeText() {
		return escapeTypeText;
	}

	void resetEscapeData() {
		escapeType = 0;
		escapeTypeText = null;
	}

	abstract String getSQL(BaseEscapeTranslator translator) throws SQLException;
}
