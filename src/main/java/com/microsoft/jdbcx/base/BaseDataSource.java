/*
 * Builds a fresh BaseConnection on each getConnection call. It copies the stored server, port,
 * database and credentials into a new BaseConnectionProperties and pairs them with a new
 * implementation connection from createImplConnection. Setters take effect for connections opened
 * after they are called. Wrapper and logger methods from JDBC 4 are refused.
 */
package com.microsoft.jdbcx.base;

import com.microsoft.jdbc.base.BaseConnection;
import com.microsoft.jdbc.base.BaseConnectionProperties;
import com.microsoft.jdbc.base.BaseExceptions;
import com.microsoft.jdbc.base.BaseImplConnection;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;
import javax.sql.DataSource;

// Class BaseDataSource
//
// BaseDataSource opens connections (BaseConnection) to the database named by its
// properties. The database layer comes from createImplConnection, which the data
// source of a particular database overrides.
public class BaseDataSource implements DataSource
{
	private static String footprint = "$Revision:   1.0  $";

	// Connection properties.
	protected String serverName;
	/**
	 * 0 means unset, and getBaseConnection then passes null instead of "0".
	 */
	protected int portNumber;
	protected String databaseName;
	protected String user;
	protected String password;

	// When set, the spy logger logs the calls made through this data source.
	protected String spyAttributes;
	protected Object spyLogger;

	// Name of the database's driver; set by the subclass.
	protected String driverName;

	/**
	 * Shared by every BaseConnection this data source opens, and the source of unwrap's 6004
	 * error.
	 */
	protected BaseExceptions exceptions = new BaseExceptions ();

	/**
	 * logWriter and loginTimeout are only stored and returned; getBaseConnection does not pass
	 * them to the connections it opens.
	 */
	private PrintWriter logWriter;
	private int loginTimeout;

	// Creates the database layer's connection for a new BaseConnection.
	// Subclasses override this; the base implementation returns null.
	//
	protected BaseImplConnection createImplConnection () throws SQLException
	{
		return null;
	}

	// Opens a physical connection as the data source's user.
	//
	public BaseConnection getBaseConnection () throws SQLException
	{
		// Reads the user and password fields at call time, so values set later apply to later
		// connections.
		return getBaseConnection (user, password);
	}

	// Opens a physical connection as the given user.
	//
	public BaseConnection getBaseConnection (String user, String password) throws SQLException
	{
		// A new property set is built on every call, from the user and password arguments rather
		// than the fields. Null fields are passed to set unchanged.
		BaseConnectionProperties connectProps = new BaseConnectionProperties ();
		connectProps.set ("serverName", serverName);
		// Example: a port of 5000 becomes "5000", while 0 becomes null.
		connectProps.set ("portNumber", (portNumber == 0) ? null : String.valueOf (portNumber));
		connectProps.set ("databaseName", databaseName);
		connectProps.set ("user", user);
		connectProps.set ("password", password);
		// createImplConnection is called once per connection, so only driverName and exceptions
		// are shared between the connections this data source opens.
		return new BaseConnection (createImplConnection (), connectProps, driverName, exceptions);
	}

	public Connection getConnection () throws SQLException
	{
		// The BaseConnection is returned directly; nothing here pools or wraps it.
		return getBaseConnection ();
	}

	public Connection getConnection (String user, String password) throws SQLException
	{
		return getBaseConnection (user, password);
	}

	public String getServerName () { return serverName; }
	public void setServerName (String serverName) { this.serverName = serverName; }
	public int getPortNumber () { return portNumber; }
	public void setPortNumber (int portNumber) { this.portNumber = portNumber; }
	public String getDatabaseName () { return databaseName; }
	public void setDatabaseName (String databaseName) { this.databaseName = databaseName; }
	public String getUser () { return user; }
	public void setUser (String user) { this.user = user; }
	public String getPassword () { return password; }
	public void setPassword (String password) { this.password = password; }
	public String getSpyAttributes () { return spyAttributes; }
	public void setSpyAttributes (String spyAttributes) { this.spyAttributes = spyAttributes; }

	public PrintWriter getLogWriter () throws SQLException { return logWriter; }
	public void setLogWriter (PrintWriter out) throws SQLException { logWriter = out; }
	public int getLoginTimeout () throws SQLException { return loginTimeout; }
	public void setLoginTimeout (int seconds) throws SQLException { loginTimeout = seconds; }

	// JDBC 4.x methods this data source does not support.
	public Logger getParentLogger () throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException (); }
	/**
	 * unwrap always fails with 6004, naming DataSource.unwrap, and isWrapperFor always answers
	 * false, so the two stay consistent.
	 */
	public Object unwrap (Class iface) throws SQLException { throw exceptions.getException (6004, new String[] {"DataSource.unwrap"}); }
	public boolean isWrapperFor (Class iface) throws SQLException { return false; }
}
