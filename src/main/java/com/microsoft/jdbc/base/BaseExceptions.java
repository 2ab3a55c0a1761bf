package com.microsoft.jdbc.base;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Builds the SQLExceptions the driver raises, from a numeric key. Each key has a message, in which
 * {0}, {1}, ... are replaced by the arguments given, and a default SQLState, used when the caller
 * names none. The SQLState is never null.
 */
public class BaseExceptions
{
	private static String footprint = "$Revision:   1.0  $";

	// key -> {message, default SQLState}
	private static Hashtable messages = new Hashtable();

	static
	{
		add(6001, "Unsupported data conversion.", "HY000");
		add(6002, "The value can not be converted to the requested type.", "22018");
		add(6003, "Invalid parameter value {0}.", "HY024");
		add(6004, "{0} is not supported.", "HYC00");
		add(6005, "The cursor is not on a valid row.", "24000");
		add(6006, "The column name {0} is not valid.", "42S22");
		add(6007, "Invalid column index: {0}.", "42S22");
		add(6008, "Column {0} was already read; columns must be read in increasing order.", "HY010");
		add(6009, "An I/O error occurred: {0}.", "HY000");
		add(6010, "The object has been closed.", "HY010");
		add(6011, "The statement did not return a result set.", "HY000");
		add(6012, "The statement returned a result set.", "HY000");
		add(6037, "Syntax error in an escape sequence.", "42000");
		add(6038, "Unknown escape sequence.", "42000");
		add(6042, "Invalid row number: absolute(0).", "HY107");
		add(6043, "The cursor is not on a row: relative moves need a current row.", "HY109");
		add(6046, "The table name must not be null.", "HY009");
		add(6055, "The result set is not updatable.", "HY000");
		add(6056, "The column is not writable.", "HY000");
		add(6059, "Not allowed on the insert row.", "24000");
		add(6062, "insertRow is allowed only on the insert row.", "24000");
		add(6073, "Auto-commit can not be enabled inside a global transaction.", "25000");
		add(6074, "commit is not allowed inside a global transaction.", "25000");
		add(6075, "rollback is not allowed inside a global transaction.", "25000");
	}

	private static void add (int key, String message, String sqlState)
	{
		messages.put (new Integer (key), new String[] {message, sqlState});
	}

	public SQLException getException (int key)
	{
		return getException (key, null, null);
	}

	public SQLException getException (int key, String sqlState)
	{
		return getException (key, null, sqlState);
	}

	public SQLException getException (int key, String[] args)
	{
		return getException (key, args, null);
	}

	public SQLException getException (int key, String[] args, String sqlState)
	{
		String[] entry = (String[]) messages.get (new Integer (key));
		String message = (entry == null) ? "Error " + key + "." : entry[0];
		if (args != null)
		{
			for (int i = 0; i < args.length; i++)
			{
				message = message.replace ("{" + i + "}", String.valueOf (args[i]));
			}
		}
		// Placeholders with no argument are left out.
		message = message.replaceAll (" ?\\{[0-9]+\\}", "");
		if (sqlState == null)
		{
			sqlState = (entry == null) ? "HY000" : entry[1];
		}
		return new SQLException (message, sqlState, key);
	}
}
