/*
 * Collects the parameters in the order the parser adds them and hands them out as trimmed strings.
 * Null entries stand for parameters the parser found empty. Resetting also clears this list.
 */
package com.microsoft.jdbc.base;

import java.util.ArrayList;

/**
 * An escape with a parameter list (fn, call). A parameter the parser found empty is null.
 */
abstract class BaseEscapeParameterList extends BaseEscape {
	private ArrayList<StringBuffer> parameters = new ArrayList<StringBuffer>();

	void addParameter(StringBuffer parameter) {
		parameters.add(parameter);
	}

	/** The parameters as trimmed text; an empty parameter gives "". */
	String[] getParameters() {
		String[] result = new String[parameters.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = parameters.get(i) == null ? "" : parameters.get(i).toString().trim();
		return result;
	}

	void resetEscapeData() {
		super.resetEscapeData();
		parameters.clear();
	}
}
