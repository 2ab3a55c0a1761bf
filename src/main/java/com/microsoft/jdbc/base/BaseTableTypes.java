/*
 * Collects table type names for a getTableTypes result. Each add appends a one-element row in call
 * order, and duplicates are kept.
 */
package com.microsoft.jdbc.base;

import java.util.Vector;

/**
 * A prebuilt list of table types, the rows of getTableTypes when the implementation supplies them
 * instead of SQL.
 */
public class BaseTableTypes {

	// One Object[] per row, the single TABLE_TYPE column.
	Vector rows = new Vector();

	public void add(String tableType){
		rows.addElement(new Object[] {tableType});
	}
}
