/*
 * Forwards each DatabaseMetaData call inside one try block. A NullPointerException, which any call
 * on the nulled realMetaData raises, is turned into the 6010 closed error. Any SQLException passes
 * through connectionError before it is rethrown. ResultSet results are placed in a
 * BaseResultSetWrapper built with the same connectionWrapper, and scalar results are returned
 * unchanged. After doClose every forwarding call fails, and finalize notifies the connection
 * wrapper only for instances that were never closed.
 */
package com.microsoft.jdbcx.base;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

// Class BaseDatabaseMetaDataWrapper
//
// DatabaseMetaData that forwards every call to realMetaData for a
// BaseConnectionWrapper.  Result sets come back wrapped (registered with the
// connection wrapper), getConnection returns the connection wrapper.  A null
// realMetaData is the closed state and raises 6010; an SQLException whose
// SQLState class is "08" is reported to the pooled connection before it is
// rethrown, as in the other wrappers.

public class BaseDatabaseMetaDataWrapper implements DatabaseMetaData, BaseDependent
{
	private static String footprint = "$Revision:   1.0.0.0  $";

	/**
	 * A null realMetaData makes the wrapper start out closed, since every forwarding call then
	 * ends in 6010.
	 */
	BaseDatabaseMetaDataWrapper (DatabaseMetaData realMetaData, BaseConnectionWrapper connectionWrapper)
	{
		this.realMetaData = realMetaData;
		this.connectionWrapper = connectionWrapper;
	}

	// Returns a new SQLException indicating the connection is closed.
	//
	protected SQLException closedException ()
	{
		// Uses the connection wrapper's exceptions object. The exception is returned rather than
		// thrown, so each caller writes throw closedException ().
		return connectionWrapper.exceptions.getException (6010);
	}

	// Reports a connection error (SQLState class "08") to the pooled
	// connection; returns e for rethrowing.
	//
	private SQLException connectionError (SQLException e)
	{
		// The getSQLState null check comes first, so an error without a SQLState is rethrown
		// without being reported. For example, "08S01" is reported and "42000" is not. With no
		// pooled connection, nothing is reported.
		if (connectionWrapper.pooledConnection != null && e.getSQLState () != null && e.getSQLState ().startsWith ("08"))
		{
			connectionWrapper.pooledConnection.connectionErrorOccurred (e);
		}

		// e comes back unchanged whether or not it was reported, so callers rethrow the driver's
		// own exception.
		return e;
	}

	public void doClose ()
	{
		// Dropping the reference is the whole close. Later forwarding calls dereference null and
		// end in 6010, getConnection checks for it directly, and finalize skips its notification.
		realMetaData = null;
	}

	public Object realObject ()
	{
		// Gives the driver object behind this wrapper, or null once doClose has run.
		return realMetaData;
	}

	/**
	 * Runs at garbage collection. A non-null realMetaData means doClose never ran, so only such
	 * wrappers call notifyMetaDataGarbage.
	 */
	protected void finalize () throws Throwable
	{
		// If not already closed, notify the connection the metadata is GC'ed.

		if (realMetaData != null)
		{
			connectionWrapper.notifyMetaDataGarbage ();
		}

		super.finalize ();
	}

	public Connection getConnection () throws SQLException
	{
		// This check is needed because returning connectionWrapper never touches realMetaData, so
		// no NullPointerException would otherwise signal the closed state.
		if (realMetaData == null)
		{
			throw closedException ();
		}

		// Returns the connection wrapper, not the driver's connection, so callers stay among the
		// wrapped objects.
		return connectionWrapper;
	}

	/**
	 * A NullPointerException raised anywhere in the try, including one from inside the driver, is
	 * reported as 6010 instead of being passed on.
	 */
	public boolean allProceduresAreCallable () throws SQLException
	{
		try { return realMetaData.allProceduresAreCallable (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's boolean is returned unchanged. The wrapper adds only the closed mapping and the
	 * connection-error report.
	 */
	public boolean allTablesAreSelectable () throws SQLException
	{
		try { return realMetaData.allTablesAreSelectable (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Forwarded as is; the answer is not adjusted for the BaseResultSetWrapper objects this class
	 * hands out.
	 */
	public boolean autoCommitFailureClosesAllResultSets () throws SQLException
	{
		try { return realMetaData.autoCommitFailureClosesAllResultSets (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * A driver SQLException with an 08 state reaches the pooled connection even when it comes from
	 * a metadata query.
	 */
	public boolean dataDefinitionCausesTransactionCommit () throws SQLException
	{
		try { return realMetaData.dataDefinitionCausesTransactionCommit (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * When realMetaData is null, this call itself raises the NullPointerException that becomes
	 * 6010.
	 */
	public boolean dataDefinitionIgnoredInTransactions () throws SQLException
	{
		try { return realMetaData.dataDefinitionIgnoredInTransactions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is forwarded unchecked, so it is up to the driver to reject a value it does not know.
	 */
	public boolean deletesAreDetected (int type) throws SQLException
	{
		try { return realMetaData.deletesAreDetected (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Nothing is cached; the driver is asked again on each call.
	 */
	public boolean doesMaxRowSizeIncludeBlobs () throws SQLException
	{
		try { return realMetaData.doesMaxRowSizeIncludeBlobs (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * A closed wrapper throws 6010 rather than returning an earlier answer.
	 */
	public boolean generatedKeyAlwaysReturned () throws SQLException
	{
		try { return realMetaData.generatedKeyAlwaysReturned (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The result is wrapped only after the driver returns it. If the driver throws, no wrapper is
	 * created and the SQLException goes through connectionError.
	 */
	public ResultSet getAttributes (String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getAttributes (catalog, schemaPattern, typeNamePattern, attributeNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * scope and nullable are passed through unchanged, and the rows come back inside a
	 * BaseResultSetWrapper tied to connectionWrapper.
	 */
	public ResultSet getBestRowIdentifier (String catalog, String schema, String table, int scope, boolean nullable) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getBestRowIdentifier (catalog, schema, table, scope, nullable), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's string is returned exactly as given, including null.
	 */
	public String getCatalogSeparator () throws SQLException
	{
		try { return realMetaData.getCatalogSeparator (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged; only the closed and 08 handling is added.
	 */
	public String getCatalogTerm () throws SQLException
	{
		try { return realMetaData.getCatalogTerm (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Each call builds a new BaseResultSetWrapper, so two calls give two distinct wrapper objects.
	 */
	public ResultSet getCatalogs () throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getCatalogs (), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * When the wrapper is closed, 6010 is thrown before any BaseResultSetWrapper exists.
	 */
	public ResultSet getClientInfoProperties () throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getClientInfoProperties (), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * All four arguments go to the driver exactly as given, including null; the wrapper neither
	 * checks nor quotes them.
	 */
	public ResultSet getColumnPrivileges (String catalog, String schema, String table, String columnNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getColumnPrivileges (catalog, schema, table, columnNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The patterns are passed unchanged, so any escaping inside them is left to the caller and the
	 * driver.
	 */
	public ResultSet getColumns (String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getColumns (catalog, schemaPattern, tableNamePattern, columnNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The six names are forwarded in the same order, parent table first and then foreign table.
	 */
	public ResultSet getCrossReference (String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getCrossReference (parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's number is returned as is.
	 */
	public int getDatabaseMajorVersion () throws SQLException
	{
		try { return realMetaData.getDatabaseMajorVersion (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Read from the driver on every call.
	 */
	public int getDatabaseMinorVersion () throws SQLException
	{
		try { return realMetaData.getDatabaseMinorVersion (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The name comes from the driver; the wrapper does not alter it.
	 */
	public String getDatabaseProductName () throws SQLException
	{
		try { return realMetaData.getDatabaseProductName (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Forwarded unchanged; a closed wrapper raises 6010.
	 */
	public String getDatabaseProductVersion () throws SQLException
	{
		try { return realMetaData.getDatabaseProductVersion (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The isolation constant comes straight from the driver.
	 */
	public int getDefaultTransactionIsolation () throws SQLException
	{
		try { return realMetaData.getDefaultTransactionIsolation (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The interface method declares no SQLException, so there is no try block here: no 6010
	 * mapping and no connectionError report.
	 */
	public int getDriverMajorVersion ()
	{
		return realMetaData.getDriverMajorVersion ();
	}

	/**
	 * Like getDriverMajorVersion, this is a direct call without the closed mapping.
	 */
	public int getDriverMinorVersion ()
	{
		return realMetaData.getDriverMinorVersion ();
	}

	/**
	 * Unlike the version numbers, this method declares SQLException, so it gets the full closed
	 * and 08 handling.
	 */
	public String getDriverName () throws SQLException
	{
		try { return realMetaData.getDriverName (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's version string is returned unchanged.
	 */
	public String getDriverVersion () throws SQLException
	{
		try { return realMetaData.getDriverVersion (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * catalog, schema and table pass through unchanged, and the driver's rows are wrapped.
	 */
	public ResultSet getExportedKeys (String catalog, String schema, String table) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getExportedKeys (catalog, schema, table), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned just as the driver gives it.
	 */
	public String getExtraNameCharacters () throws SQLException
	{
		try { return realMetaData.getExtraNameCharacters (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The four arguments are forwarded in order, and the result is wrapped before it reaches the
	 * caller.
	 */
	public ResultSet getFunctionColumns (String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getFunctionColumns (catalog, schemaPattern, functionNamePattern, columnNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The rows are wrapped. On a closed wrapper, 6010 surfaces instead.
	 */
	public ResultSet getFunctions (String catalog, String schemaPattern, String functionNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getFunctions (catalog, schemaPattern, functionNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's quote string is returned unchanged.
	 */
	public String getIdentifierQuoteString () throws SQLException
	{
		try { return realMetaData.getIdentifierQuoteString (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Takes the same arguments and is wrapped the same way as getExportedKeys.
	 */
	public ResultSet getImportedKeys (String catalog, String schema, String table) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getImportedKeys (catalog, schema, table), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * unique and approximate are forwarded as given, and the rows are wrapped.
	 */
	public ResultSet getIndexInfo (String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getIndexInfo (catalog, schema, table, unique, approximate), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * This is the driver's JDBC version; the wrapper reports none of its own.
	 */
	public int getJDBCMajorVersion () throws SQLException
	{
		try { return realMetaData.getJDBCMajorVersion (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Forwarded together with the major version's handling.
	 */
	public int getJDBCMinorVersion () throws SQLException
	{
		try { return realMetaData.getJDBCMinorVersion (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's limit is passed back unchanged.
	 */
	public int getMaxBinaryLiteralLength () throws SQLException
	{
		try { return realMetaData.getMaxBinaryLiteralLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxCatalogNameLength () throws SQLException
	{
		try { return realMetaData.getMaxCatalogNameLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxCharLiteralLength () throws SQLException
	{
		try { return realMetaData.getMaxCharLiteralLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxColumnNameLength () throws SQLException
	{
		try { return realMetaData.getMaxColumnNameLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxColumnsInGroupBy () throws SQLException
	{
		try { return realMetaData.getMaxColumnsInGroupBy (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxColumnsInIndex () throws SQLException
	{
		try { return realMetaData.getMaxColumnsInIndex (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxColumnsInOrderBy () throws SQLException
	{
		try { return realMetaData.getMaxColumnsInOrderBy (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxColumnsInSelect () throws SQLException
	{
		try { return realMetaData.getMaxColumnsInSelect (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxColumnsInTable () throws SQLException
	{
		try { return realMetaData.getMaxColumnsInTable (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Counts whatever the driver counts; connections opened through wrappers are not tracked here.
	 */
	public int getMaxConnections () throws SQLException
	{
		try { return realMetaData.getMaxConnections (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxCursorNameLength () throws SQLException
	{
		try { return realMetaData.getMaxCursorNameLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxIndexLength () throws SQLException
	{
		try { return realMetaData.getMaxIndexLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxProcedureNameLength () throws SQLException
	{
		try { return realMetaData.getMaxProcedureNameLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxRowSize () throws SQLException
	{
		try { return realMetaData.getMaxRowSize (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxSchemaNameLength () throws SQLException
	{
		try { return realMetaData.getMaxSchemaNameLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxStatementLength () throws SQLException
	{
		try { return realMetaData.getMaxStatementLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Counts whatever the driver counts; the wrapper keeps no statement tally.
	 */
	public int getMaxStatements () throws SQLException
	{
		try { return realMetaData.getMaxStatements (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxTableNameLength () throws SQLException
	{
		try { return realMetaData.getMaxTableNameLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxTablesInSelect () throws SQLException
	{
		try { return realMetaData.getMaxTablesInSelect (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Driver limit, unchanged.
	 */
	public int getMaxUserNameLength () throws SQLException
	{
		try { return realMetaData.getMaxUserNameLength (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's list is returned unchanged.
	 */
	public String getNumericFunctions () throws SQLException
	{
		try { return realMetaData.getNumericFunctions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The three names pass straight through, and the rows are wrapped.
	 */
	public ResultSet getPrimaryKeys (String catalog, String schema, String table) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getPrimaryKeys (catalog, schema, table), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The patterns are forwarded unchanged, and the rows are wrapped.
	 */
	public ResultSet getProcedureColumns (String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getProcedureColumns (catalog, schemaPattern, procedureNamePattern, columnNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged from the driver.
	 */
	public String getProcedureTerm () throws SQLException
	{
		try { return realMetaData.getProcedureTerm (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Wrapped like the other result sets; a driver error with an 08 state is reported first.
	 */
	public ResultSet getProcedures (String catalog, String schemaPattern, String procedureNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getProcedures (catalog, schemaPattern, procedureNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The four arguments are forwarded in order, and the result is wrapped.
	 */
	public ResultSet getPseudoColumns (String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getPseudoColumns (catalog, schemaPattern, tableNamePattern, columnNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's holdability constant is returned as is.
	 */
	public int getResultSetHoldability () throws SQLException
	{
		try { return realMetaData.getResultSetHoldability (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The RowIdLifetime value comes straight from the driver.
	 */
	public RowIdLifetime getRowIdLifetime () throws SQLException
	{
		try { return realMetaData.getRowIdLifetime (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's keyword list is returned unchanged.
	 */
	public String getSQLKeywords () throws SQLException
	{
		try { return realMetaData.getSQLKeywords (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The constant comes from the driver unchanged.
	 */
	public int getSQLStateType () throws SQLException
	{
		try { return realMetaData.getSQLStateType (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged from the driver.
	 */
	public String getSchemaTerm () throws SQLException
	{
		try { return realMetaData.getSchemaTerm (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The argument-free form; each call gives a new wrapper.
	 */
	public ResultSet getSchemas () throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getSchemas (), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The filtered form; catalog and schemaPattern go to the driver as given.
	 */
	public ResultSet getSchemas (String catalog, String schemaPattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getSchemas (catalog, schemaPattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's escape string is returned unchanged.
	 */
	public String getSearchStringEscape () throws SQLException
	{
		try { return realMetaData.getSearchStringEscape (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's list is returned unchanged.
	 */
	public String getStringFunctions () throws SQLException
	{
		try { return realMetaData.getStringFunctions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The patterns are forwarded, and the rows are wrapped.
	 */
	public ResultSet getSuperTables (String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getSuperTables (catalog, schemaPattern, tableNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The patterns are forwarded, and the rows are wrapped.
	 */
	public ResultSet getSuperTypes (String catalog, String schemaPattern, String typeNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getSuperTypes (catalog, schemaPattern, typeNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's list is returned unchanged.
	 */
	public String getSystemFunctions () throws SQLException
	{
		try { return realMetaData.getSystemFunctions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The patterns are forwarded, and the rows are wrapped.
	 */
	public ResultSet getTablePrivileges (String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getTablePrivileges (catalog, schemaPattern, tableNamePattern), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The table types are those the driver lists, wrapped.
	 */
	public ResultSet getTableTypes () throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getTableTypes (), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The types array is passed by reference, including null, without being checked.
	 */
	public ResultSet getTables (String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getTables (catalog, schemaPattern, tableNamePattern, types), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's list is returned unchanged.
	 */
	public String getTimeDateFunctions () throws SQLException
	{
		try { return realMetaData.getTimeDateFunctions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's type rows are wrapped like any other result set.
	 */
	public ResultSet getTypeInfo () throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getTypeInfo (), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The types array is passed on as given, including null.
	 */
	public ResultSet getUDTs (String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getUDTs (catalog, schemaPattern, typeNamePattern, types), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The driver's URL is returned unchanged.
	 */
	public String getURL () throws SQLException
	{
		try { return realMetaData.getURL (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The user name comes from the driver, not from the connection wrapper.
	 */
	public String getUserName () throws SQLException
	{
		try { return realMetaData.getUserName (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The three names pass through, and the rows are wrapped.
	 */
	public ResultSet getVersionColumns (String catalog, String schema, String table) throws SQLException
	{
		try { return new BaseResultSetWrapper (realMetaData.getVersionColumns (catalog, schema, table), connectionWrapper); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is forwarded unchecked for the driver to judge.
	 */
	public boolean insertsAreDetected (int type) throws SQLException
	{
		try { return realMetaData.insertsAreDetected (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean isCatalogAtStart () throws SQLException
	{
		try { return realMetaData.isCatalogAtStart (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Reflects the driver's answer, not any setting held by the wrapper.
	 */
	public boolean isReadOnly () throws SQLException
	{
		try { return realMetaData.isReadOnly (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The check is made on realMetaData, so this wrapper's own interfaces, such as BaseDependent,
	 * are not consulted.
	 */
	public boolean isWrapperFor (Class<?> iface) throws SQLException
	{
		try { return realMetaData.isWrapperFor (iface); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean locatorsUpdateCopy () throws SQLException
	{
		try { return realMetaData.locatorsUpdateCopy (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean nullPlusNonNullIsNull () throws SQLException
	{
		try { return realMetaData.nullPlusNonNullIsNull (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * These four null-sorting answers are each forwarded separately, with no consistency check.
	 */
	public boolean nullsAreSortedAtEnd () throws SQLException
	{
		try { return realMetaData.nullsAreSortedAtEnd (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean nullsAreSortedAtStart () throws SQLException
	{
		try { return realMetaData.nullsAreSortedAtStart (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean nullsAreSortedHigh () throws SQLException
	{
		try { return realMetaData.nullsAreSortedHigh (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean nullsAreSortedLow () throws SQLException
	{
		try { return realMetaData.nullsAreSortedLow (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is passed through unchecked.
	 */
	public boolean othersDeletesAreVisible (int type) throws SQLException
	{
		try { return realMetaData.othersDeletesAreVisible (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is passed through unchecked.
	 */
	public boolean othersInsertsAreVisible (int type) throws SQLException
	{
		try { return realMetaData.othersInsertsAreVisible (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is passed through unchecked.
	 */
	public boolean othersUpdatesAreVisible (int type) throws SQLException
	{
		try { return realMetaData.othersUpdatesAreVisible (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Answers for the driver's result sets; the wrapping does not change visibility.
	 */
	public boolean ownDeletesAreVisible (int type) throws SQLException
	{
		try { return realMetaData.ownDeletesAreVisible (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is passed through unchecked.
	 */
	public boolean ownInsertsAreVisible (int type) throws SQLException
	{
		try { return realMetaData.ownInsertsAreVisible (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is passed through unchecked.
	 */
	public boolean ownUpdatesAreVisible (int type) throws SQLException
	{
		try { return realMetaData.ownUpdatesAreVisible (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * These six stores-case answers come straight from the driver.
	 */
	public boolean storesLowerCaseIdentifiers () throws SQLException
	{
		try { return realMetaData.storesLowerCaseIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean storesLowerCaseQuotedIdentifiers () throws SQLException
	{
		try { return realMetaData.storesLowerCaseQuotedIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean storesMixedCaseIdentifiers () throws SQLException
	{
		try { return realMetaData.storesMixedCaseIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean storesMixedCaseQuotedIdentifiers () throws SQLException
	{
		try { return realMetaData.storesMixedCaseQuotedIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean storesUpperCaseIdentifiers () throws SQLException
	{
		try { return realMetaData.storesUpperCaseIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean storesUpperCaseQuotedIdentifiers () throws SQLException
	{
		try { return realMetaData.storesUpperCaseQuotedIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsANSI92EntryLevelSQL () throws SQLException
	{
		try { return realMetaData.supportsANSI92EntryLevelSQL (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsANSI92FullSQL () throws SQLException
	{
		try { return realMetaData.supportsANSI92FullSQL (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsANSI92IntermediateSQL () throws SQLException
	{
		try { return realMetaData.supportsANSI92IntermediateSQL (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsAlterTableWithAddColumn () throws SQLException
	{
		try { return realMetaData.supportsAlterTableWithAddColumn (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsAlterTableWithDropColumn () throws SQLException
	{
		try { return realMetaData.supportsAlterTableWithDropColumn (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsBatchUpdates () throws SQLException
	{
		try { return realMetaData.supportsBatchUpdates (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsCatalogsInDataManipulation () throws SQLException
	{
		try { return realMetaData.supportsCatalogsInDataManipulation (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsCatalogsInIndexDefinitions () throws SQLException
	{
		try { return realMetaData.supportsCatalogsInIndexDefinitions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsCatalogsInPrivilegeDefinitions () throws SQLException
	{
		try { return realMetaData.supportsCatalogsInPrivilegeDefinitions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsCatalogsInProcedureCalls () throws SQLException
	{
		try { return realMetaData.supportsCatalogsInProcedureCalls (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsCatalogsInTableDefinitions () throws SQLException
	{
		try { return realMetaData.supportsCatalogsInTableDefinitions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsColumnAliasing () throws SQLException
	{
		try { return realMetaData.supportsColumnAliasing (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * The argument-free overload; the two-argument one follows.
	 */
	public boolean supportsConvert () throws SQLException
	{
		try { return realMetaData.supportsConvert (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * fromType and toType are forwarded unchecked.
	 */
	public boolean supportsConvert (int fromType, int toType) throws SQLException
	{
		try { return realMetaData.supportsConvert (fromType, toType); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsCoreSQLGrammar () throws SQLException
	{
		try { return realMetaData.supportsCoreSQLGrammar (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsCorrelatedSubqueries () throws SQLException
	{
		try { return realMetaData.supportsCorrelatedSubqueries (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsDataDefinitionAndDataManipulationTransactions () throws SQLException
	{
		try { return realMetaData.supportsDataDefinitionAndDataManipulationTransactions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsDataManipulationTransactionsOnly () throws SQLException
	{
		try { return realMetaData.supportsDataManipulationTransactionsOnly (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsDifferentTableCorrelationNames () throws SQLException
	{
		try { return realMetaData.supportsDifferentTableCorrelationNames (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsExpressionsInOrderBy () throws SQLException
	{
		try { return realMetaData.supportsExpressionsInOrderBy (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsExtendedSQLGrammar () throws SQLException
	{
		try { return realMetaData.supportsExtendedSQLGrammar (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsFullOuterJoins () throws SQLException
	{
		try { return realMetaData.supportsFullOuterJoins (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsGetGeneratedKeys () throws SQLException
	{
		try { return realMetaData.supportsGetGeneratedKeys (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsGroupBy () throws SQLException
	{
		try { return realMetaData.supportsGroupBy (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsGroupByBeyondSelect () throws SQLException
	{
		try { return realMetaData.supportsGroupByBeyondSelect (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsGroupByUnrelated () throws SQLException
	{
		try { return realMetaData.supportsGroupByUnrelated (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsIntegrityEnhancementFacility () throws SQLException
	{
		try { return realMetaData.supportsIntegrityEnhancementFacility (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsLikeEscapeClause () throws SQLException
	{
		try { return realMetaData.supportsLikeEscapeClause (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsLimitedOuterJoins () throws SQLException
	{
		try { return realMetaData.supportsLimitedOuterJoins (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsMinimumSQLGrammar () throws SQLException
	{
		try { return realMetaData.supportsMinimumSQLGrammar (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsMixedCaseIdentifiers () throws SQLException
	{
		try { return realMetaData.supportsMixedCaseIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsMixedCaseQuotedIdentifiers () throws SQLException
	{
		try { return realMetaData.supportsMixedCaseQuotedIdentifiers (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsMultipleOpenResults () throws SQLException
	{
		try { return realMetaData.supportsMultipleOpenResults (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsMultipleResultSets () throws SQLException
	{
		try { return realMetaData.supportsMultipleResultSets (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsMultipleTransactions () throws SQLException
	{
		try { return realMetaData.supportsMultipleTransactions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsNamedParameters () throws SQLException
	{
		try { return realMetaData.supportsNamedParameters (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsNonNullableColumns () throws SQLException
	{
		try { return realMetaData.supportsNonNullableColumns (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsOpenCursorsAcrossCommit () throws SQLException
	{
		try { return realMetaData.supportsOpenCursorsAcrossCommit (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsOpenCursorsAcrossRollback () throws SQLException
	{
		try { return realMetaData.supportsOpenCursorsAcrossRollback (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsOpenStatementsAcrossCommit () throws SQLException
	{
		try { return realMetaData.supportsOpenStatementsAcrossCommit (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsOpenStatementsAcrossRollback () throws SQLException
	{
		try { return realMetaData.supportsOpenStatementsAcrossRollback (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsOrderByUnrelated () throws SQLException
	{
		try { return realMetaData.supportsOrderByUnrelated (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsOuterJoins () throws SQLException
	{
		try { return realMetaData.supportsOuterJoins (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsPositionedDelete () throws SQLException
	{
		try { return realMetaData.supportsPositionedDelete (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsPositionedUpdate () throws SQLException
	{
		try { return realMetaData.supportsPositionedUpdate (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type and concurrency are forwarded unchecked.
	 */
	public boolean supportsResultSetConcurrency (int type, int concurrency) throws SQLException
	{
		try { return realMetaData.supportsResultSetConcurrency (type, concurrency); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * holdability is forwarded unchecked.
	 */
	public boolean supportsResultSetHoldability (int holdability) throws SQLException
	{
		try { return realMetaData.supportsResultSetHoldability (holdability); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is forwarded unchecked.
	 */
	public boolean supportsResultSetType (int type) throws SQLException
	{
		try { return realMetaData.supportsResultSetType (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSavepoints () throws SQLException
	{
		try { return realMetaData.supportsSavepoints (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSchemasInDataManipulation () throws SQLException
	{
		try { return realMetaData.supportsSchemasInDataManipulation (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSchemasInIndexDefinitions () throws SQLException
	{
		try { return realMetaData.supportsSchemasInIndexDefinitions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSchemasInPrivilegeDefinitions () throws SQLException
	{
		try { return realMetaData.supportsSchemasInPrivilegeDefinitions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSchemasInProcedureCalls () throws SQLException
	{
		try { return realMetaData.supportsSchemasInProcedureCalls (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSchemasInTableDefinitions () throws SQLException
	{
		try { return realMetaData.supportsSchemasInTableDefinitions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSelectForUpdate () throws SQLException
	{
		try { return realMetaData.supportsSelectForUpdate (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Answers for the driver; the wrapper itself pools no statements.
	 */
	public boolean supportsStatementPooling () throws SQLException
	{
		try { return realMetaData.supportsStatementPooling (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsStoredFunctionsUsingCallSyntax () throws SQLException
	{
		try { return realMetaData.supportsStoredFunctionsUsingCallSyntax (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsStoredProcedures () throws SQLException
	{
		try { return realMetaData.supportsStoredProcedures (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSubqueriesInComparisons () throws SQLException
	{
		try { return realMetaData.supportsSubqueriesInComparisons (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSubqueriesInExists () throws SQLException
	{
		try { return realMetaData.supportsSubqueriesInExists (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSubqueriesInIns () throws SQLException
	{
		try { return realMetaData.supportsSubqueriesInIns (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsSubqueriesInQuantifieds () throws SQLException
	{
		try { return realMetaData.supportsSubqueriesInQuantifieds (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsTableCorrelationNames () throws SQLException
	{
		try { return realMetaData.supportsTableCorrelationNames (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * level is forwarded unchecked.
	 */
	public boolean supportsTransactionIsolationLevel (int level) throws SQLException
	{
		try { return realMetaData.supportsTransactionIsolationLevel (level); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsTransactions () throws SQLException
	{
		try { return realMetaData.supportsTransactions (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsUnion () throws SQLException
	{
		try { return realMetaData.supportsUnion (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean supportsUnionAll () throws SQLException
	{
		try { return realMetaData.supportsUnionAll (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Delegated to realMetaData, so whatever is returned comes from the driver and is not wrapped
	 * here. Once the wrapper is closed, the result is 6010.
	 */
	public <T> T unwrap (Class<T> iface) throws SQLException
	{
		try { return realMetaData.unwrap (iface); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * type is forwarded unchecked.
	 */
	public boolean updatesAreDetected (int type) throws SQLException
	{
		try { return realMetaData.updatesAreDetected (type); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean usesLocalFilePerTable () throws SQLException
	{
		try { return realMetaData.usesLocalFilePerTable (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	/**
	 * Returned unchanged.
	 */
	public boolean usesLocalFiles () throws SQLException
	{
		try { return realMetaData.usesLocalFiles (); }
		catch (NullPointerException e) { throw closedException (); }
		catch (SQLException e) { throw connectionError (e); }
	}

	// The driver metadata every call is forwarded to; null once closed.

	private DatabaseMetaData realMetaData;

	/**
	 * Never reassigned after construction. It supplies exceptions and pooledConnection, is what
	 * getConnection returns, is passed to every BaseResultSetWrapper, and is told when an unclosed
	 * wrapper is collected.
	 */
	private BaseConnectionWrapper connectionWrapper;
}
