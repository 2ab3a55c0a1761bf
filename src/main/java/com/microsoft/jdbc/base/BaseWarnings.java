/*
 * Keeps one chain of SQLWarnings. The first add becomes the head, later adds join its chain, and
 * clear drops them all so the next add starts a new chain.
 */
package com.microsoft.jdbc.base;

import java.sql.SQLWarning;

/**
 * Collects the SQLWarnings reported on a connection, statement or result set. The database layer
 * adds to it; get returns the chain, or null when there is none.
 */
public class BaseWarnings
{
	private static String footprint = "$Revision:   1.0  $";

	// Name of the driver the warnings come from.
	String driverName;

	// Head of the chain, or null.
	private SQLWarning warnings;

	/**
	 * driverName is only stored; add, get and clear do not use it.
	 */
	public BaseWarnings (String driverName)
	{
		this.driverName = driverName;
	}

	public void add (String reason, String sqlState)
	{
		add (new SQLWarning (reason, sqlState));
	}

	public void add (SQLWarning warning)
	{
		// setNextWarning appends at the end of the head's chain, so warnings stay in the order
		// they were added.
		if (warnings == null)
			warnings = warning;
		else
			warnings.setNextWarning (warning);
	}

	public SQLWarning get ()
	{
		// The head itself is returned, so warnings added later also appear in a chain already
		// handed out.
		return warnings;
	}

	public void clear ()
	{
		// Only the reference is dropped; a chain already returned by get keeps its warnings.
		warnings = null;
	}
}
