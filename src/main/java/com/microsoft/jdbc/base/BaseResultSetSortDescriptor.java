/*
 * Orders the filtered rows of executeDatabaseMetaDataQuery through Collections.sort; each row is
 * an Object[] read at position minus one.
 */
package com.microsoft.jdbc.base;

import java.util.Comparator;

/**
 * The sort order of one database metadata result set: 1-based column positions, each sorted
 * ascending, the first position most significant. NULL sorts before any value.
 */
public class BaseResultSetSortDescriptor implements Comparator {

	int[] properties;

	public BaseResultSetSortDescriptor(int[] properties){
		this.properties = properties;
	}

	/**
	 * Compares two rows (Object[] of column values by position): Numbers by value, everything else
	 * by its String form.
	 */
	public int compare(Object row1, Object row2){
		for (int i = 0; i < properties.length; i++){
			Object v1 = ((Object[] )row1)[properties[i] - 1];
			Object v2 = ((Object[] )row2)[properties[i] - 1];
			int result;
			// Example: null against A gives 0 - 1 = -1, so the null row comes first. Two nulls
			// tie, and the next position decides. Mixed types compare as text, so Integer 10 sorts
			// before String 9.
			if ((v1 == null) || (v2 == null))
				result = (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
			else if ((v1 instanceof Number) && (v2 instanceof Number))
				result = Double.compare(((Number )v1).doubleValue(), ((Number )v2).doubleValue());
			else
				result = v1.toString().compareTo(v2.toString());
			if (result != 0)
				return result;
		}
		return 0;
	}
}
