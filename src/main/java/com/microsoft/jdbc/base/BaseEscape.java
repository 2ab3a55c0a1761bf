package com.microsoft.jdbc.base;

import java.sql.SQLException;

/**
 * One parsed JDBC escape: its type (1 d, 2 t, 3 ts, 4 fn, 5 oj, 6 call, 7 ? = call, 8 escape).
 * getSQL turns it into the database's SQL.
 */
abstract class BaseEscape {
	private int escapeType;

	void setEscapeType(int escapeType) {
		this.escapeType = escapeType;
	}

	int getEscapeType() {
		return escapeType;
	}

	/** The parser also hands over the keyword text; the SQL is built from the type alone. */
	void setEscapeTypeText(String escapeTypeText) {
	}

	void resetEscapeData() {
		escapeType = 0;
	}

	abstract String getSQL(BaseEscapeTranslator translator) throws SQLException;
}
