/*
 * Wraps a Vector so callers use 1-based ordinals. get subtracts one, so ordinal 0 or one past size
 * makes elementAt throw; isValidColumnOrdinal lets callers check first.
 */
package com.microsoft.jdbc.base;

import java.util.Vector;

/**
 * The columns of a result set, by 1-based ordinal.
 */
public class BaseColumns
{
	private static String footprint = "$Revision:   1.0  $";

	private Vector columns = new Vector();

	public void add (BaseColumn column)
	{
		columns.addElement (column);
	}

	public BaseColumn get (int ordinal)
	{
		return (BaseColumn) columns.elementAt (ordinal - 1);
	}

	public int size ()
	{
		return columns.size ();
	}

	public boolean isValidColumnOrdinal (int ordinal)
	{
		return ordinal >= 1 && ordinal <= columns.size ();
	}

	/**
	 * Returns the ordinal of the first column whose label (or, if it has none, name) equals the
	 * given name, ignoring case; 0 if there is none.
	 */
	public int getOrdinal (String name)
	{
		for (int i = 1; i <= columns.size (); i++)
		{
			BaseColumn column = get (i);
			// A label hides the name: with label 'total' and name 'sum', getOrdinal("sum") returns
			// 0. A null name argument never matches.
			String columnName = (column.label != null) ? column.label : column.name;
			if (columnName != null && columnName.equalsIgnoreCase (name))
				return i;
		}
		return 0;
	}
}
