/*
 * Accumulates getTypeInfo rows supplied by the implementation.
 */
package com.microsoft.jdbc.base;

import java.util.Vector;

/**
 * A prebuilt list of type descriptions, the rows of getTypeInfo when the implementation supplies
 * them instead of SQL.
 */
public class BaseTypeInfos {

	// One Object[] per row with the eighteen getTypeInfo columns in order.
	Vector rows = new Vector();

	/**
	 * row holds TYPE_NAME, DATA_TYPE, PRECISION, LITERAL_PREFIX, LITERAL_SUFFIX, CREATE_PARAMS,
	 * NULLABLE, CASE_SENSITIVE, SEARCHABLE, UNSIGNED_ATTRIBUTE, FIXED_PREC_SCALE, AUTO_INCREMENT,
	 * LOCAL_TYPE_NAME, MINIMUM_SCALE, MAXIMUM_SCALE, SQL_DATA_TYPE, SQL_DATETIME_SUB and
	 * NUM_PREC_RADIX as String, Number or Boolean (null for NULL).
	 */
	public void add(Object[] row){
		// The caller's array itself is stored, not a copy, so later changes to it show in the row.
		// Rows keep their insertion order.
		rows.addElement(row);
	}
}
