/*
 * Abstract contract between BaseConnection and one database. Subclasses implement opening,
 * statements, transactions, catalog, licence check and closing, while metadata and escape
 * translation have defaults. The BaseExceptions given to the constructor builds this class's
 * errors and is handed to the default translator. The warnings sink arrives later through
 * setWarnings.
 */
package com.microsoft.jdbc.base;

import java.sql.SQLException;

/**
 * The database layer's connection, used by BaseConnection. A database's driver supplies a
 * subclass, made by its data source's createImplConnection.
 */
public abstract class BaseImplConnection
{
	private static String footprint = "$Revision:   1.0  $";

	/**
	 * Also passed to each translator getEscapeTranslator creates.
	 */
	protected BaseExceptions exceptions;

	// Where warnings of the connection go; set by BaseConnection.
	protected BaseWarnings warnings;

	protected BaseImplConnection (BaseExceptions exceptions)
	{
		this.exceptions = exceptions;
	}

	public void setWarnings (BaseWarnings warnings)
	{
		this.warnings = warnings;
	}

	/**
	 * Opens the physical connection with the given properties (serverName, portNumber,
	 * databaseName, user, password, ...).
	 */
	public abstract void open (BaseConnectionProperties connectProps) throws SQLException;

	public abstract BaseImplStatement createImplStatement (int resultSetType, int resultSetConcurrency) throws SQLException;

	public abstract void setAutoCommit (boolean autoCommit) throws SQLException;

	public abstract void commit () throws SQLException;

	public abstract void rollback () throws SQLException;

	public abstract void setTransactionIsolation (int level) throws SQLException;

	public abstract int getTransactionIsolation () throws SQLException;

	public abstract void setReadOnly (boolean readOnly) throws SQLException;

	public abstract void setCatalog (String catalog) throws SQLException;

	public abstract String getCatalog () throws SQLException;

	/**
	 * The licence check of ExtEmbeddedConnection.unlock: true if the serial is accepted.
	 */
	public abstract boolean unlock (String serial) throws SQLException;

	/**
	 * The database's side of DatabaseMetaData for this connection; a layer without one refuses.
	 */
	public BaseImplDatabaseMetaData createImplDatabaseMetaData () throws SQLException
	{
		// The default refusal reads "Connection.getMetaData is not supported." with SQLState
		// HYC00.
		throw exceptions.getException (6004, new String[] {"Connection.getMetaData"});
	}

	public abstract void close () throws SQLException;

	/**
	 * The escape translation nativeSQL and statement execution use: standard SQL. A database
	 * layer returns a subclass here to use its own function names.
	 */
	public BaseEscapeTranslator getEscapeTranslator ()
	{
		// A new translator on every call, sharing this connection's exceptions; nothing is cached.
		return new BaseEscapeTranslator (exceptions);
	}
}
