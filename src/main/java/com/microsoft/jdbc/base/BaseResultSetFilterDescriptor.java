/*
 * BaseStatement receives one through setupForDatabaseMetaData; executeDatabaseMetaDataQuery sets
 * escape and then calls matches on each collected row, dropping the rows that fail. The
 * constructor keeps the given arrays, not copies, and matches reads values and caseSensitives at
 * every index of properties, so both must be at least that long. satisfied starts all false, so
 * until setSatisfied is called every non-null value is checked.
 */
package com.microsoft.jdbc.base;

/**
 * The restrictions of one database metadata call, held in parallel arrays: the 1-based column
 * position each value applies to, the value, and whether a String value is matched with case.
 * A null value restricts nothing. The implementation marks through setSatisfied the restrictions
 * its SQL already applies; the framework applies every other one to the rows.
 */
public class BaseResultSetFilterDescriptor {

	int[] properties;
	Object[] values;
	boolean[] caseSensitives;
	boolean[] satisfied;
	// The database's search-string escape (getSearchStringEscape), set before rows are matched.
	String escape;

	public BaseResultSetFilterDescriptor(int[] properties, Object[] values, boolean[] caseSensitives){
		this.properties = properties;
		this.values = values;
		this.caseSensitives = caseSensitives;
		satisfied = new boolean[properties.length];
	}

	/**
	 * Marks restriction index (an index into the arrays, not a column position) as applied by the
	 * SQL.
	 */
	public void setSatisfied(int index){
		satisfied[index] = true;
	}

	/**
	 * True when no restriction is left for the framework to apply: every value is null or marked
	 * satisfied.
	 */
	public boolean allRestrictionsSatified(){
		for (int i = 0; i < properties.length; i++){
			if ((values[i] != null) && !satisfied[i])
				return false;
		}
		return true;
	}

	/**
	 * Whether a row passes every restriction that is left. row holds the column values by position
	 * (row[0] is position 1) as String, Number or Boolean, null for SQL NULL.
	 * String: when case-sensitive (the flag marks the pattern arguments), a pattern where % matches
	 * any run, _ any one character, and the escape before either that character itself; otherwise a
	 * name, equal ignoring case. A NULL column counts as "". String[]: the column equals one of them,
	 * ignoring case. int[]: the column is one of them.
	 * Integer: the column is at least the value (a best row scope covers the shorter ones).
	 * Boolean: the largest value the column may have; false keeps only rows whose column is false.
	 */
	boolean matches(Object[] row){
		for (int i = 0; i < properties.length; i++){
			Object value = values[i];
			if ((value == null) || satisfied[i])
				continue;
			Object column = row[properties[i] - 1];
			if (value instanceof String){
				String s = (column == null) ? "" : column.toString();
				String pattern = (String )value;
				// Uppercasing both sides makes the plain comparison case-insensitive: Orders
				// equals ORDERS.
				if (!caseSensitives[i]){
					s = s.toUpperCase();
					pattern = pattern.toUpperCase();
				}
				if (caseSensitives[i] ? !like(s, 0, pattern, 0) : !s.equals(pattern))
					return false;
			}
			else if (value instanceof String[]){
				String[] list = (String[] )value;
				boolean found = false;
				for (int j = 0; j < list.length; j++){
					// A NULL column matches no entry; the loop keeps going after a hit, which does
					// not change the result.
					if ((column != null) && list[j].equalsIgnoreCase(column.toString()))
						found = true;
				}
				if (!found)
					return false;
			}
			else if (value instanceof int[]){
				int[] list = (int[] )value;
				boolean found = false;
				for (int j = 0; j < list.length; j++){
					if ((column != null) && (list[j] == ((Number )column).intValue()))
						found = true;
				}
				if (!found)
					return false;
			}
			else if (value instanceof Integer){
				// Example: value 1 keeps columns 1 and 2 and drops 0 and NULL.
				if ((column == null) || (((Number )column).intValue() < ((Integer )value).intValue()))
					return false;
			}
			else if (value instanceof Boolean){
				// A true value restricts nothing; false drops every row whose column isTrue
				// accepts.
				if (!((Boolean )value).booleanValue() && isTrue(column))
					return false;
			}
		}
		return true;
	}

	/**
	 * True for Boolean true, a nonzero Number, or text equal to true ignoring case or to 1; NULL
	 * is false.
	 */
	private static boolean isTrue(Object column){
		if (column instanceof Boolean)
			return ((Boolean )column).booleanValue();
		if (column instanceof Number)
			return ((Number )column).intValue() != 0;
		return (column != null) && (column.toString().equalsIgnoreCase("true") || column.toString().equals("1"));
	}

	/**
	 * Matches s from si against p from pi recursively; escape must be set before the first call
	 * because it is concatenated into the probes below.
	 */
	private boolean like(String s, int si, String p, int pi){
		// When the pattern is used up, it is a match only if the string is used up too.
		if (pi == p.length())
			return si == s.length();
		// An escaped _ or % must equal the next character exactly; with a backslash escape, A\_B
		// matches A_B but not AXB.
		if (p.startsWith(escape + "_", pi) || p.startsWith(escape + "%", pi))
			return (si < s.length()) && (s.charAt(si) == p.charAt(pi + escape.length()))
				&& like(s, si + 1, p, pi + escape.length() + 1);
		char c = p.charAt(pi);
		if (c == '%'){
			// % tries every split, from matching nothing up to the rest of s. Example: A%B against
			// AXYB tries si 1 to 4 and succeeds at si 3, where B meets B and both ends are
			// reached.
			for (int k = si; k <= s.length(); k++){
				if (like(s, k, p, pi + 1))
					return true;
			}
			return false;
		}
		// _ takes any one character but fails at the end of s; any other character must be equal.
		if ((si < s.length()) && ((c == '_') || (c == s.charAt(si))))
			return like(s, si + 1, p, pi + 1);
		return false;
	}
}
