/*
 * Opens one PrintWriter per data source, chosen from the spy attributes, and lets callers write
 * whole lines to it. Println locks the logger so lines from different threads don't interleave.
 * GetSqlException adds an exception line before the caller rethrows. Both kinds of writer flush on
 * every println.
 */
package com.microsoft.jdbcx.base;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.StringTokenizer;

// Class BaseLog
//
// The spy logger of a data source.  It is built from the data source's
// spyAttributes, a list of key=value pairs separated by ';'; the key log
// says where the lines go:
//
//     log=System.out           to standard output (also when log is not given)
//     log=(file)path           appended to the file path
//
// The data source, and the spy objects built on this logger, write their
// calls and results with Println.

public class BaseLog
{
	private static String footprint = "$Revision:   1.0.0.0  $";

	private BaseLog (PrintWriter writer)
	{
		this.writer = writer;
	}

	// Builds the spy logger for the given data source from its spy
	// attributes.

	public static BaseLog GetSpyLoggerForDataSource (BaseDataSource dataSource, String spyAttributes) throws SQLException
	{
		String log = "System.out";
		StringTokenizer tokens = new StringTokenizer (spyAttributes, ";");

		while (tokens.hasMoreTokens ())
		{
			// Tokens are trimmed, but the key is matched case-sensitively and a later log=
			// replaces an earlier one; for "log=(file)spy.txt;x=1" log becomes "(file)spy.txt".
			String token = tokens.nextToken ().trim ();

			if (token.startsWith ("log="))
			{
				log = token.substring (4).trim ();
			}
		}

		if (log.startsWith ("(file)"))
		{
			try
			{
				// substring(6) strips the "(file)" prefix, leaving "spy.txt"; the file is opened
				// for appending, so lines from earlier runs stay.
				return new BaseLog (new PrintWriter (new FileWriter (log.substring (6), true), true));
			}
			catch (IOException e)
			{
				throw new SQLException ("Cannot open spy log " + log.substring (6) + ": " + e.getMessage ());
			}
		}

		// Any other log value, not only System.out, falls back to standard output.
		return new BaseLog (new PrintWriter (System.out, true));
	}

	// Writes one line to the log.

	public static void Println (Object logger, String line)
	{
		synchronized (logger)
		{
			((BaseLog) logger).writer.println (line);
		}
	}

	// Logs the exception and returns it, for the caller to throw.

	public static SQLException GetSqlException (Object logger, SQLException e)
	{
		Println (logger, "java.sql.SQLException: " + e.getMessage () + " (SQLState " + e.getSQLState () + ", error code " + e.getErrorCode () + ")");
		return e;
	}

	// Where the lines go.

	private PrintWriter writer;
}
