/*
 * Rebuilds the LIKE escape clause from the stored text, keeping the quoted character as written.
 */
package com.microsoft.jdbc.base;

/**
 * {escape 'c'} after a LIKE: the parser stores the whole "escape 'c'" text as the escape
 * character.
 */
class BaseEscapeEscape extends BaseEscape {
	private String escapeCharacter;

	void setEscapeCharacter(String escapeCharacter) {
		this.escapeCharacter = escapeCharacter.trim();
	}

	String getSQL(BaseEscapeTranslator translator) {
		// substring(6) drops the six letters of "escape", so "escape 'c'" becomes "ESCAPE 'c'" and
		// "escape'c'" becomes "ESCAPE'c'".
		return "ESCAPE" + escapeCharacter.substring(6);
	}
}
