package com.microsoft.jdbcx.base;

import com.microsoft.jdbc.base.BaseConnection;
import com.microsoft.jdbc.base.BaseExceptions;

import java.sql.SQLException;
import java.util.List;

import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

// Class BaseXAConnection
//
// BaseXAConnection represents a connection to a data source that can take
// part in a distributed (XA) transaction.  An XAConnection object is created
// by the getXAConnection methods in the XADataSource.

public class BaseXAConnection extends BasePooledConnection implements XAConnection
{
	private static String footprint = "$Revision:   1.4.1.0  $";

	// Constructs a BaseXAConnection.
	//
	public BaseXAConnection (BaseXADataSource xaDataSource, BaseConnection conn, BaseExceptions exceptions) throws SQLException
	{
		super (conn, exceptions);
		this.xaDataSource = xaDataSource;
		xaResource = null;
		implXAResource = null;
		inGlobalTransaction = false;

		// Create the implXAResource and open it here.

		try
		{
			// If the XA resource cannot be created or opened, the physical connection is closed
			// before rethrowing, since no XAConnection exists to own it.
			implXAResource = xaDataSource.createImplXAResource (conn);
			implXAResource.open ();
		}
		catch (SQLException e)
		{
			conn.close ();
			throw e;
		}
	}

	// ----------------------------------------------------------------------

	// Closes the physical connection represented by this object.

	synchronized public void close () throws SQLException // override
	{
		// If connection is already closed, then ignore...

		if (!isClosed ())
		{
			try
			{
				// Errors here are swallowed so that closeXA on the real connection always runs.
				implXAResource.close ();
			}
			catch (Throwable t)
			{
				// This is only cleanup, so we mask any error that has
				// occurred.
			}

			// Close the real connection, telling it whether a global (XA)
			// transaction is active.

			realConnection.closeXA (inGlobalTransaction);
		}
	}

	// Like BaseConnection.commit, but throws an exception if it is currently
	// in a global (XA) transaction.

	synchronized public void commit () throws SQLException
	{
		if (inGlobalTransaction)
		{
			throw exceptions.getException (6074);
		}

		super.commit ();
	}

	// If this connection is currently in a global (XA) transaction, then the
	// auto-commit mode is false; otherwise auto-commit mode is as defined by
	// the base-class (for local transaction mode).

	synchronized public boolean getAutoCommit () throws SQLException
	{
		// Inside a global transaction the transaction manager decides commits, so auto-commit is
		// reported false whatever the local setting is.
		return inGlobalTransaction ? false : super.getAutoCommit ();
	}

	// Gets the XAResource associated with this connection, creating it on
	// first use.

	synchronized public XAResource getXAResource () throws SQLException // override
	{
		if (isClosed ())
		{
			throw exceptions.getException (6010);
		}

		// Created once and cached; later calls return the same BaseXAResource.
		if (xaResource == null)
		{
			xaResource = new BaseXAResource (this, implXAResource);
		}

		return xaResource;
	}

	// Resets this pooled connection so it may be reused.

	public void reset (List statements, List resultSets)
	{
		try
		{
			// Locks realConnection, the same monitor every BaseXAResource call holds, so a reset
			// cannot interleave with start, end, commit or recover. Steps run in order: generic
			// reset, XA reset of the real connection, then the XA resource.
			synchronized (realConnection)
			{
				commonReset (statements, resultSets);

				// Reset the real connection for XA use, telling it whether a
				// global (XA) transaction is active.

				realConnection.resetXA (inGlobalTransaction);

				implXAResource.reset ();
			}

			// Listeners hear connectionClosed only after a successful reset; on failure they get
			// connectionErrorOccurred instead.
			connectionClosed ();
		}
		catch (SQLException e)
		{
			connectionErrorOccurred (e);
		}
		finally
		{
			// Regardless of results, allow connection to be reused.

			pooledConnectionBusy = false;
		}
	}

	// Like BaseConnection.rollback, but throws an exception if it is currently
	// in a global (XA) transaction.

	synchronized public void rollback () throws SQLException
	{
		if (inGlobalTransaction)
		{
			throw exceptions.getException (6075);
		}

		super.rollback ();
	}

	// Like BaseConnection.setAutoCommit, but while in a global (XA)
	// transaction it ignores disabling auto-commit and rejects enabling it.

	synchronized public void setAutoCommit (boolean autoCommit) throws SQLException
	{
		if (inGlobalTransaction)
		{
			// Throw an exception if trying to enable autocommit in a global transaction.

			if (autoCommit)
			{
				throw exceptions.getException (6073);
			}
		}
		else
		{
			super.setAutoCommit (autoCommit);
		}
	}

	// Sets inGlobalTransaction; called by BaseXAResource on start and end.

	synchronized void setGlobalTransaction (boolean flag)
	{
		// BaseXAResource calls this while holding the realConnection lock. It is also synchronized
		// on this so the flag agrees with commit, rollback and the auto-commit checks.
		inGlobalTransaction = flag;
	}

	// ----------------------------------------------------------------------

	// Private copy of the registered BaseXADataSource object.

	private BaseXADataSource xaDataSource;

	// The resource implementing the XA functionality of the driver.

	protected BaseImplXAResource implXAResource;

	// The XAResource wrapping implXAResource.

	private BaseXAResource xaResource;

	// Flag indicating we are currently in a global (XA) transaction.

	private boolean inGlobalTransaction;
}
