/*
 * Holds the function code and name text of one function escape and inherits its parameters. getSQL
 * hands all three, with the name upper-cased, to the translator's translateFunction.
 */
package com.microsoft.jdbc.base;

import java.sql.SQLException;

/**
 * {fn name(parameters)}: the function code the parser sets and the name as written.
 */
class BaseFunctionEscape extends BaseEscapeParameterList {
	private int functionType;
	private String functionTypeText;

	void setFunctionType(int functionType) {
		this.functionType = functionType;
	}

	void setFunctionTypeText(String functionTypeText) {
		// Needs non-null text before getSQL runs; trimming keeps surrounding blanks out of the
		// name.
		this.functionTypeText = functionTypeText.trim();
	}

	String getSQL(BaseEscapeTranslator translator) throws SQLException {
		return translator.translateFunction(functionType, functionTypeText.toUpperCase(), getParameters());
	}
}
