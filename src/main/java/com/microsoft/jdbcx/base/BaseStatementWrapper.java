/*
 * Wraps a driver Statement so callers of a pooled connection handle never reach it directly. A
 * null realStatement marks the wrapper closed: close and doClose set it, and most methods turn the
 * NullPointerException that follows into the connection's closed-statement SQLException.
 * SQLExceptions whose SQLState falls in class 08 (connection exceptions in the SQL standard) are
 * reported to the pooled connection through connectionErrorOccurred and then rethrown unchanged.
 * Result sets from executeQuery and getResultSet are wrapped with this statement and the
 * connection wrapper. The one-line JDBC 4 methods at the end forward straight to the driver
 * without this handling.
 */
package com.microsoft.jdbcx.base;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class BaseStatementWrapper implements Statement, BaseDependent
{
	private static String footprint = "$Revision:   1.0.1.1  $";

	/**
	 * Both references are stored as given; with a null realStatement the wrapper behaves as closed
	 * from the start, and finalize then skips its notification.
	 */
	BaseStatementWrapper (BaseConnectionWrapper connectionWrapper, Statement realStatement)
	{
		this.connectionWrapper = connectionWrapper;
		this.realStatement = realStatement;
	}

	public void addBatch (String sql) throws SQLException
	{
		try
		{
			// The catch blocks below form the pattern nearly every wrapped method repeats: a
			// NullPointerException means realStatement is null, while an SQLException may be a
			// connection failure the pool must hear about.
			realStatement.addBatch (sql);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			// The pool is told only when all three tests pass: a pooled connection exists, the
			// SQLState is not null, and it starts with "08". For example, "08S01" triggers
			// connectionErrorOccurred, while "42000" or a null state is only rethrown.
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			// The original exception is rethrown after any notification, so callers see the
			// driver's error rather than a wrapped one.
			throw e;
		}
	}

	/**
	 * Unlike the other wrapped methods, cancel on a closed statement returns quietly instead of
	 * throwing, but it still reports class 08 failures.
	 */
	public void cancel () throws SQLException
	{
		try
		{
			realStatement.cancel ();
		}
		catch (NullPointerException e) {} // ok, it's a no-op
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void clearBatch () throws SQLException
	{
		try
		{
			realStatement.clearBatch ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void clearWarnings () throws SQLException
	{
		try
		{
			realStatement.clearWarnings ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	/**
	 * Synchronized so two closing threads cannot both pass the real close and remove the wrapper
	 * twice. A second close finds realStatement null and returns silently through the
	 * NullPointerException catch.
	 */
	synchronized public void close () throws SQLException
	{
		try
		{
			realStatement.close ();
			// This runs only when the driver's close succeeds; if it throws, the wrapper stays
			// registered with a non-null realStatement, so it is not marked closed and finalize
			// will still notify.
			connectionWrapper.removeFromDependents (this);
			// Nulling last marks the wrapper closed for every later call and for finalize.
			realStatement = null;
		}
		catch (NullPointerException e) {} // ok, it's already closed
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	// Returns a new SQLException indicating the statement is closed.
	//
	protected SQLException closedException ()
	{
		// A fresh exception comes from the connection wrapper's exceptions table on each call;
		// BaseXAConnection.getXAResource uses the same code when it is closed.
		return connectionWrapper.exceptions.getException (6010);
	}

	/**
	 * Marks the wrapper closed without closing the driver statement, without leaving the
	 * connection's dependents and without throwing. Afterwards calls report closed and finalize
	 * does not notify the connection.
	 */
	public void doClose ()
	{
		realStatement = null;
	}

	public boolean execute (String sql) throws SQLException
	{
		try
		{
			return realStatement.execute (sql);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int[] executeBatch () throws SQLException
	{
		try
		{
			return realStatement.executeBatch ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public ResultSet executeQuery (String sql) throws SQLException
	{
		try
		{
			ResultSet resultSet = realStatement.executeQuery (sql);
			// The caller receives a BaseResultSetWrapper built from this statement and the
			// connection wrapper rather than the driver's result set. No null check is made here,
			// unlike getResultSet.
			return new BaseResultSetWrapper (this, resultSet, connectionWrapper);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int executeUpdate (String sql) throws SQLException
	{
		try
		{
			return realStatement.executeUpdate (sql);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	protected void finalize () throws Throwable
	{
		// If not already closed, notify the connection the statement is GC'ed.
		// A closed statement has realStatement set to null; otherwise it is
		// non-null and we need to notify the connection.

		if (realStatement != null)
		{
			// Only statements never closed reach this, so the connection hears once per statement
			// left open when it became unreachable.
			connectionWrapper.notifyStatementGarbage ();
		}

		// The superclass finalizer runs last, after the notification.
		super.finalize ();
	}

	/**
	 * This method catches only NullPointerException, so an SQLException from the driver, including
	 * class 08, reaches the caller without notifying the pool.
	 */
	public Connection getConnection () throws SQLException
	{
		try
		{
			// The real statement is asked only so that a closed wrapper throws; the wrapper is
			// returned, never the physical connection, so callers stay on the pooled handle.
			realStatement.getConnection ();
			return connectionWrapper;
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
	}

	public int getFetchDirection () throws SQLException
	{
		try
		{
			return realStatement.getFetchDirection ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int getFetchSize () throws SQLException
	{
		try
		{
			return realStatement.getFetchSize ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int getMaxFieldSize () throws SQLException
	{
		try
		{
			return realStatement.getMaxFieldSize ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int getMaxRows () throws SQLException
	{
		try
		{
			return realStatement.getMaxRows ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public boolean getMoreResults () throws SQLException
	{
		try
		{
			return realStatement.getMoreResults ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int getQueryTimeout () throws SQLException
	{
		try
		{
			return realStatement.getQueryTimeout ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public ResultSet getResultSet () throws SQLException
	{
		try
		{
			ResultSet resultSet = realStatement.getResultSet ();
			// A null from the driver, meaning no current result set, stays null instead of
			// becoming a wrapper around nothing.
			return resultSet != null ? new BaseResultSetWrapper (this, resultSet, connectionWrapper) : null;
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int getResultSetConcurrency () throws SQLException
	{
		try
		{
			return realStatement.getResultSetConcurrency ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int getResultSetType () throws SQLException
	{
		try
		{
			return realStatement.getResultSetType ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public int getUpdateCount () throws SQLException
	{
		try
		{
			return realStatement.getUpdateCount ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public SQLWarning getWarnings () throws SQLException
	{
		try
		{
			// Warnings come back as the driver's own SQLWarning chain; only the statement is
			// wrapped, not its warnings.
			return realStatement.getWarnings ();
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	// Returns the real (wrapped) Statement object.
	//
	public Object realObject ()
	{
		// Returns null once the wrapper is closed, so callers must handle that case.
		return realStatement;
	}

	public void setCursorName (String name) throws SQLException
	{
		try
		{
			realStatement.setCursorName (name);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void setEscapeProcessing (boolean enable) throws SQLException
	{
		try
		{
			realStatement.setEscapeProcessing (enable);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void setFetchDirection (int direction) throws SQLException
	{
		try
		{
			realStatement.setFetchDirection (direction);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void setFetchSize (int rows) throws SQLException
	{
		try
		{
			realStatement.setFetchSize (rows);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void setMaxFieldSize (int max) throws SQLException
	{
		try
		{
			realStatement.setMaxFieldSize (max);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void setMaxRows (int max) throws SQLException
	{
		try
		{
			realStatement.setMaxRows (max);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	public void setQueryTimeout (int seconds) throws SQLException
	{
		try
		{
			realStatement.setQueryTimeout (seconds);
		}
		catch (NullPointerException e)
		{
			throw closedException ();
		}
		catch (SQLException e)
		{
			if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
			{
				connectionWrapper.pooledConnection.connectionErrorOccurred (e);
			}

			throw e;
		}
	}

	/**
	 * Gives access to the pooled connection for error reports, to the exceptions table for the
	 * closed error, and to the dependents list that close leaves.
	 */
	protected BaseConnectionWrapper connectionWrapper;
	/**
	 * Non-null while open; null after close or doClose, and every closed check in this class
	 * relies on that.
	 */
	protected Statement realStatement;

	// JDBC 4.x, forwarded to the real object.
	public void closeOnCompletion() throws SQLException { realStatement.closeOnCompletion(); }
	/**
	 * Like the other one-line forwards, this has no try block: on a closed wrapper it throws
	 * NullPointerException itself, and an SQLException reaches the caller without notifying the
	 * pooled connection.
	 */
	public boolean execute(String sql, int[] columnIndexes) throws SQLException { return realStatement.execute(sql, columnIndexes); }
	public boolean execute(String sql, String[] columnNames) throws SQLException { return realStatement.execute(sql, columnNames); }
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { return realStatement.execute(sql, autoGeneratedKeys); }
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { return realStatement.executeUpdate(sql, columnIndexes); }
	public int executeUpdate(String sql, String[] columnNames) throws SQLException { return realStatement.executeUpdate(sql, columnNames); }
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { return realStatement.executeUpdate(sql, autoGeneratedKeys); }
	/**
	 * Unlike executeQuery, the generated-keys result set is the driver's own object, not a
	 * BaseResultSetWrapper.
	 */
	public ResultSet getGeneratedKeys() throws SQLException { return realStatement.getGeneratedKeys(); }
	public boolean getMoreResults(int current) throws SQLException { return realStatement.getMoreResults(current); }
	public int getResultSetHoldability() throws SQLException { return realStatement.getResultSetHoldability(); }
	public boolean isCloseOnCompletion() throws SQLException { return realStatement.isCloseOnCompletion(); }
	/**
	 * Checks for null first, so it answers true on a closed wrapper without throwing, and
	 * otherwise defers to the driver's own closed state.
	 */
	public boolean isClosed() throws SQLException { return realStatement == null || realStatement.isClosed(); }
	public boolean isPoolable() throws SQLException { return realStatement.isPoolable(); }
	/**
	 * The driver statement decides the answer, so it reflects the driver's class and interfaces
	 * rather than this wrapper's.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException { return realStatement.isWrapperFor(iface); }
	public void setPoolable(boolean poolable) throws SQLException { realStatement.setPoolable(poolable); }
	/**
	 * Like isWrapperFor, the driver statement handles the request, so callers can reach driver
	 * objects behind this wrapper and its error handling.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException { return realStatement.unwrap(iface); }
}
