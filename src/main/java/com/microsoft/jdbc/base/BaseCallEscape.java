/*
 * Rebuilds a call escape as CALL text, using the trimmed procedure name and a parenthesized,
 * comma-separated parameter list.
 */
package com.microsoft.jdbc.base;

/**
 * {call name(parameters)} (type 6) and {? = call name(parameters)} (type 7).
 */
class BaseCallEscape extends BaseEscapeParameterList {
	StringBuffer procedureName = new StringBuffer();

	void resetEscapeData() {
		super.resetEscapeData();
		procedureName.setLength(0);
	}

	String getSQL(BaseEscapeTranslator translator) {
		String[] parameters = getParameters();
		StringBuffer sql = new StringBuffer(getEscapeType() == 7 ? "? = CALL " : "CALL ");
		sql.append(procedureName.toString().trim());
		for (int i = 0; i < parameters.length; i++)
			sql.append(i == 0 ? "(" : ", ").append(parameters[i]);
		// For example, type 7 with name ' p ' and parameters ? and 1 gives '? = CALL p(?, 1)';
		// with no parameters it gives 'CALL p()'.
		return sql.append(parameters.length == 0 ? "()" : ")").toString();
	}
}
