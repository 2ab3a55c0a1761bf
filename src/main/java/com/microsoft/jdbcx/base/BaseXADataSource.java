package com.microsoft.jdbcx.base;

import com.microsoft.jdbc.base.BaseConnection;

import java.sql.SQLException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

// Class BaseXADataSource
//
// BaseXADataSource is a variant of BaseDataSource that is for use with
// distributed (XA) transactions.

public class BaseXADataSource extends BaseDataSource implements XADataSource
{
	private static String footprint = "$Revision:   1.1.1.0  $";

	// Creates a BaseImplXAResource object for the given connection.
	// Subclasses override this; the base implementation returns null.
	//
	protected BaseImplXAResource createImplXAResource (BaseConnection conn)
	{
		return null;
	}

	// Attempts to establish a physical database connection that can be
	// used for enlistment in a distributed transaction.
	//
	public XAConnection getXAConnection () throws SQLException
	{
		// The spy logger is built by the first call that finds spy attributes, then reused.
		if (spyLogger == null && spyAttributes != null)
		{
			spyLogger = BaseLog.GetSpyLoggerForDataSource (this, spyAttributes);
		}

		if (spyLogger != null)
		{
			BaseLog.Println (spyLogger, "\nDataSource.getXAConnection()");
		}

		XAConnection xaConn;

		try
		{
			// Obtain real (physical) database connection...

			BaseConnection conn = getBaseConnection ();

			// Create our own XAConnection subclass with the real database
			// connection.

			xaConn = new BaseXAConnection (this, conn, exceptions);
		}
		catch (SQLException e)
		{
			// When logging is on, the exception thrown is the one the spy logger returns for e.
			if (spyLogger != null)
			{
				throw BaseLog.GetSqlException (spyLogger, e);
			}

			throw e;
		}

		// Return a spy (wrapper) around the above XAConnection, if
		// we have spy logging enabled.

		if (spyLogger != null)
		{
			// Wrapping happens only after the XAConnection is fully built, so a failed
			// construction is never wrapped.
			xaConn = BaseXALog.GetSpyXAConnection (xaConn, spyLogger);
			BaseLog.Println (spyLogger, "OK (" + xaConn + ")");
		}

		return xaConn;
	}

	// Attempts to establish a physical database connection that can be
	// used for enlistment in a distributed transaction.
	//
	public XAConnection getXAConnection (String user, String password) throws SQLException
	{
		if (spyLogger == null && spyAttributes != null)
		{
			spyLogger = BaseLog.GetSpyLoggerForDataSource (this, spyAttributes);
		}

		if (spyLogger != null)
		{
			BaseLog.Println (spyLogger, "\nDataSource.getXAConnection(String user, String password)");
			BaseLog.Println (spyLogger, "user = " + user);
			// Only a mask is written; the password value never reaches the log.
			BaseLog.Println (spyLogger, "password = ********");
		}

		XAConnection xaConn;

		try
		{
			// Obtain real (physical) database connection...

			BaseConnection conn = getBaseConnection (user, password);

			// Create our own XAConnection subclass with the real database
			// connection.

			xaConn = new BaseXAConnection (this, conn, exceptions);
		}
		catch (SQLException e)
		{
			if (spyLogger != null)
			{
				throw BaseLog.GetSqlException (spyLogger, e);
			}

			throw e;
		}

		// Return a spy (wrapper) around the above XAConnection, if
		// we have spy logging enabled.

		if (spyLogger != null)
		{
			xaConn = BaseXALog.GetSpyXAConnection (xaConn, spyLogger);
			BaseLog.Println (spyLogger, "OK (" + xaConn + ")");
		}

		return xaConn;
	}
}
