/*
 * Keeps one physical connection for a pool and hands out at most one handle at a time over it.
 * getConnection builds a BasePooledConnectionWrapper over this object. When that handle is closed
 * it collects the real statements and result sets it left open and calls reset. reset closes them
 * under the physical connection's lock, clears the handle and sends connectionClosed, or
 * connectionErrorOccurred if a close failed. pooledConnectionBusy and connectionWrapper are the
 * state these steps share, and eventSource decides which object listeners see as the source.
 */
package com.microsoft.jdbcx.base;

import com.microsoft.jdbc.base.BaseConnection;
import com.microsoft.jdbc.base.BaseExceptions;
import com.microsoft.jdbc.extensions.ExtEmbeddedConnection;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executor;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

// Class BasePooledConnection
//
// BasePooledConnection holds a physical database connection (a
// BaseConnection) for a connection pool.  getConnection hands out a
// connection handle (a BaseConnectionWrapper) whose calls come here and are
// forwarded to the physical connection.  Closing the handle resets the
// physical connection for reuse and tells the listeners (connectionClosed);
// a connection error (SQLState class 08) seen by the handle or its wrappers
// is told to them as well (connectionErrorOccurred).

public class BasePooledConnection implements PooledConnection, Connection, ExtEmbeddedConnection
{
	private static String footprint = "$Revision:   1.0.0.0  $";

	// Constructs a BasePooledConnection over the given physical connection.
	//
	public BasePooledConnection (BaseConnection conn, BaseExceptions exceptions)
	{
		// This object owns the physical connection: close closes it, and every forwarded call and
		// each handle work on it.
		realConnection = conn;
		this.exceptions = exceptions;
		// No handle is out until getConnection is first called.
		pooledConnectionBusy = false;
		// Vector keeps each add and remove synchronized; the event methods still iterate over a
		// clone.
		listeners = new Vector ();
	}

	// Hands out a new connection handle.  A handle still open is closed
	// first, as only one handle at a time may use the physical connection.

	public Connection getConnection () throws SQLException
	{
		// isClosed asks the physical connection, so once close has run every later getConnection
		// raises error 6010 from exceptions.
		if (isClosed ())
		{
			throw exceptions.getException (6010);
		}

		// Closing the old handle goes through its close and reset, which send connectionClosed and
		// clear connectionWrapper and pooledConnectionBusy before the new handle is built; the old
		// handle then raises 6010 on use.
		if (pooledConnectionBusy && connectionWrapper != null)
		{
			connectionWrapper.close ();
		}

		// Set before the handle exists; reset clears it again when that handle is closed.
		pooledConnectionBusy = true;
		connectionWrapper = new BasePooledConnectionWrapper (this, exceptions);
		return connectionWrapper;
	}

	// Closes the physical connection.

	public void close () throws SQLException
	{
		// Only the physical connection is closed here: an open handle is left as it is, no event
		// is sent, and later getConnection calls fail through isClosed.
		realConnection.close ();
	}

	public void addConnectionEventListener (ConnectionEventListener listener)
	{
		// A listener added twice is kept twice and told of each event twice; removeElement drops
		// only the first copy.
		listeners.addElement (listener);
	}

	public void removeConnectionEventListener (ConnectionEventListener listener)
	{
		listeners.removeElement (listener);
	}

	// Tells every listener the handle was closed.

	public void connectionClosed ()
	{
		// The event carries eventSource, not necessarily this, so a pool holding the spy
		// XAConnection recognizes its own entry.
		ConnectionEvent event = new ConnectionEvent (eventSource);
		// Listeners are called on a copy, so one that adds or removes listeners during the event,
		// such as a pool dropping this connection, doesn't change or break the loop.
		Vector copy = (Vector) listeners.clone ();

		for (int i = 0; i < copy.size (); i++)
		{
			((ConnectionEventListener) copy.elementAt (i)).connectionClosed (event);
		}
	}

	// Tells every listener a fatal connection error occurred.

	public void connectionErrorOccurred (SQLException e)
	{
		// The SQLException travels inside the event, so listeners can read its SQLState and
		// message.
		ConnectionEvent event = new ConnectionEvent (eventSource, e);
		Vector copy = (Vector) listeners.clone ();

		for (int i = 0; i < copy.size (); i++)
		{
			((ConnectionEventListener) copy.elementAt (i)).connectionErrorOccurred (event);
		}
	}

	// Steps of a reset shared with BaseXAConnection: closes the real result
	// sets and statements the closed handle left open.

	protected void commonReset (List statements, List resultSets) throws SQLException
	{
		// Result sets are closed before the statements they came from, and a null list is skipped.
		// An exception from any close ends the method and reaches the caller.
		for (int i = 0; resultSets != null && i < resultSets.size (); i++)
		{
			((java.sql.ResultSet) resultSets.get (i)).close ();
		}

		for (int i = 0; statements != null && i < statements.size (); i++)
		{
			((Statement) statements.get (i)).close ();
		}

		// With the handle cleared, a later getConnection won't try to close it again.
		connectionWrapper = null;
	}

	// Resets this pooled connection so it may be reused; called by the
	// handle's close with the real statements and result sets it left open.

	public void reset (List statements, List resultSets)
	{
		try
		{
			// The closes run under the physical connection's lock, so they don't interleave with
			// other code synchronized on that connection; listeners are called only after the lock
			// is released.
			synchronized (realConnection)
			{
				commonReset (statements, resultSets);
			}

			// Sent only when every close succeeded; a failure is reported through
			// connectionErrorOccurred instead, with the exception in the event.
			connectionClosed ();
		}
		catch (SQLException e)
		{
			connectionErrorOccurred (e);
		}
		finally
		{
			// Runs on both paths, so the pooled connection is never left marked busy after a
			// handle close.
			pooledConnectionBusy = false;
		}
	}

	public boolean unlock (String serial) throws SQLException
	{
		// Like the calls below, this goes straight to the physical connection and returns its
		// answer.
		return realConnection.unlock (serial);
	}

	// ----------------------------------------------------------------------
	// java.sql.Connection, forwarded to the physical connection.

	public void abort(Executor executor) throws SQLException { realConnection.abort(executor); }
	/**
	 * These calls reach the physical connection directly. None checks pooledConnectionBusy or
	 * whether a handle is out, so the caller has to make sure only the current handle uses them.
	 */
	public void clearWarnings() throws SQLException { realConnection.clearWarnings(); }
	public void commit() throws SQLException { realConnection.commit(); }
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException { return realConnection.createArrayOf(typeName, elements); }
	public Blob createBlob() throws SQLException { return realConnection.createBlob(); }
	public Clob createClob() throws SQLException { return realConnection.createClob(); }
	public NClob createNClob() throws SQLException { return realConnection.createNClob(); }
	public SQLXML createSQLXML() throws SQLException { return realConnection.createSQLXML(); }
	public Statement createStatement() throws SQLException { return realConnection.createStatement(); }
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return realConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability); }
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException { return realConnection.createStatement(resultSetType, resultSetConcurrency); }
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException { return realConnection.createStruct(typeName, attributes); }
	public boolean getAutoCommit() throws SQLException { return realConnection.getAutoCommit(); }
	public String getCatalog() throws SQLException { return realConnection.getCatalog(); }
	public Properties getClientInfo() throws SQLException { return realConnection.getClientInfo(); }
	public String getClientInfo(String name) throws SQLException { return realConnection.getClientInfo(name); }
	public int getHoldability() throws SQLException { return realConnection.getHoldability(); }
	public DatabaseMetaData getMetaData() throws SQLException { return realConnection.getMetaData(); }
	public int getNetworkTimeout() throws SQLException { return realConnection.getNetworkTimeout(); }
	public String getSchema() throws SQLException { return realConnection.getSchema(); }
	public int getTransactionIsolation() throws SQLException { return realConnection.getTransactionIsolation(); }
	public Map<String, Class<?>> getTypeMap() throws SQLException { return realConnection.getTypeMap(); }
	public SQLWarning getWarnings() throws SQLException { return realConnection.getWarnings(); }
	/**
	 * getConnection relies on this answer to refuse new handles after close.
	 */
	public boolean isClosed() throws SQLException { return realConnection.isClosed(); }
	public boolean isReadOnly() throws SQLException { return realConnection.isReadOnly(); }
	public boolean isValid(int timeout) throws SQLException { return realConnection.isValid(timeout); }
	public boolean isWrapperFor(Class<?> iface) throws SQLException { return realConnection.isWrapperFor(iface); }
	public String nativeSQL(String sql) throws SQLException { return realConnection.nativeSQL(sql); }
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return realConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability); }
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException { return realConnection.prepareCall(sql, resultSetType, resultSetConcurrency); }
	public CallableStatement prepareCall(String sql) throws SQLException { return realConnection.prepareCall(sql); }
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { return realConnection.prepareStatement(sql, columnIndexes); }
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { return realConnection.prepareStatement(sql, columnNames); }
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return realConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability); }
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException { return realConnection.prepareStatement(sql, resultSetType, resultSetConcurrency); }
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { return realConnection.prepareStatement(sql, autoGeneratedKeys); }
	public PreparedStatement prepareStatement(String sql) throws SQLException { return realConnection.prepareStatement(sql); }
	public void releaseSavepoint(Savepoint savepoint) throws SQLException { realConnection.releaseSavepoint(savepoint); }
	public void rollback() throws SQLException { realConnection.rollback(); }
	public void rollback(Savepoint savepoint) throws SQLException { realConnection.rollback(savepoint); }
	public void setAutoCommit(boolean autoCommit) throws SQLException { realConnection.setAutoCommit(autoCommit); }
	public void setCatalog(String catalog) throws SQLException { realConnection.setCatalog(catalog); }
	public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException { realConnection.setClientInfo(name, value); }
	public void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException { realConnection.setClientInfo(properties); }
	public void setHoldability(int holdability) throws SQLException { realConnection.setHoldability(holdability); }
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { realConnection.setNetworkTimeout(executor, milliseconds); }
	public void setReadOnly(boolean readOnly) throws SQLException { realConnection.setReadOnly(readOnly); }
	public Savepoint setSavepoint() throws SQLException { return realConnection.setSavepoint(); }
	public Savepoint setSavepoint(String name) throws SQLException { return realConnection.setSavepoint(name); }
	public void setSchema(String schema) throws SQLException { realConnection.setSchema(schema); }
	public void setTransactionIsolation(int level) throws SQLException { realConnection.setTransactionIsolation(level); }
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException { realConnection.setTypeMap(map); }
	public <T> T unwrap(Class<T> iface) throws SQLException { return (T) realConnection.unwrap(iface); }
	public void addStatementEventListener (StatementEventListener listener) { }
	public void removeStatementEventListener (StatementEventListener listener) { }

	// ----------------------------------------------------------------------

	// The physical database connection.

	protected BaseConnection realConnection;

	/**
	 * Builds the driver's SQLExceptions by number, such as 6010 when a handle is asked for after
	 * close; it is passed on to each handle.
	 */
	protected BaseExceptions exceptions;

	// True while a connection handle is out.

	protected boolean pooledConnectionBusy;

	// The registered ConnectionEventListeners.

	protected Vector listeners;

	// The source of the events: this, or the spy XAConnection handed out around it.

	PooledConnection eventSource = this;

	// The handle last handed out, while it is open.

	private BaseConnectionWrapper connectionWrapper;
}
