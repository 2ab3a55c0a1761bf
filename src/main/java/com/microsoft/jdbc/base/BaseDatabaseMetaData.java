/*
 * Answers JDBC metadata questions for one connection in two ways. Scalar questions test one field
 * of the shared BaseImplDatabaseMetaData cache; only while that field is null do they call
 * initializeNonResultSetMetaData with an id specific to the field, and later calls skip that step.
 * Catalog questions pair the caller's arguments with filter property ids and case flags, pick sort
 * property ids and a fixed column list, and get SQL from getResultSetSQL under a numeric query id.
 * That same id, with the descriptors and columns, goes to setupForDatabaseMetaData on a new
 * BaseStatement before executeQuery runs, so the id in both calls has to change together. Errors
 * come from the connection's BaseExceptions as numeric codes: 6010 for a closed connection, 6003
 * for bad arguments (the method name is the one message argument), 6004 for unsupported calls and
 * 6046 for a missing index table.
 */
package com.microsoft.jdbc.base;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;

/**
 * Implements java.sql.DatabaseMetaData on top of a BaseConnection. Scalar answers are cached in a
 * BaseImplDatabaseMetaData and filled on first use. Each result-set method builds a filter, a sort
 * order and a column list, then runs them through a fresh BaseStatement. Every public method
 * except getDriverMajorVersion, getDriverMinorVersion and the unsupported JDBC 3 and 4.x ones
 * locks on the connection and checks that it is open first.
 */
public final class BaseDatabaseMetaData implements DatabaseMetaData {

	/**
	 * Copied from the connection in the public constructor, so every error raised here, including
	 * 6010 for a closed connection, comes from the same BaseExceptions object the connection uses.
	 */
	protected BaseExceptions exceptions;
	/**
	 * Serves both as the lock for the supported public methods and as the source of
	 * createStatement, driverName and connectProps; within this class it is assigned only in the
	 * public constructor.
	 */
	protected BaseConnection connection;
	/**
	 * Holds the cached scalar answers and builds the metadata SQL; a null field means "not yet
	 * initialized", which is the test every lazy getter below makes before calling
	 * initializeNonResultSetMetaData.
	 */
	protected BaseImplDatabaseMetaData implDatabaseMetaData;

	/**
	 * Returned by getDriverMajorVersion and used as the first part of the getDriverVersion string;
	 * being static, it needs no instance or connection to read.
	 */
	static final int driverMajorVersion = 2;
	/**
	 * Second part of the getDriverVersion string; with the major value 2 the string starts "2.2.".
	 */
	protected static final int driverMinorVersion = 2;

	private static String footprint = "$Revision:   1.49.1.0.1.0  $";
	
	/**
	 * Leaves every field null, so connection and the cache must be assigned before any locking
	 * method runs, because synchronized on a null reference throws NullPointerException.
	 */
	BaseDatabaseMetaData() {
	}

	/**
	 * Binds this metadata view to one connection and the cache object that answers for it; nothing
	 * is fetched here, and the first call to each getter does its own initialization.
	 */
	public BaseDatabaseMetaData(BaseConnection aConnection,
								BaseImplDatabaseMetaData aImplDatabaseMetaData)throws SQLException{
		// Reading aConnection.exceptions first means a null connection fails here with
		// NullPointerException instead of on the first metadata call.
		exceptions = aConnection.exceptions;
		connection = aConnection;
		implDatabaseMetaData = aImplDatabaseMetaData;
	}
	
	/**
	 * Marks a newly built result-set column as unsigned, not writable, read-only and not
	 * searchable, and sets a display size of 128 on VARCHAR columns; other types keep the display
	 * size BaseColumn gave them. A caller that needs another VARCHAR width, as getTableTypes does
	 * with 32, must assign it after this call, or the call sets 128 again.
	 */
	private void setCommonResultSetMetaData(BaseColumn column){
		if (column.type == Types.VARCHAR){
			column.displaySize = 128;
		}
		column.isSigned = false;
		column.isWritable = false;
		column.isDefinitelyWritable = false;
		column.isReadOnly = true;
		column.isSearchable = false;
	}

	/**
	 * Throws if no usable connection is left.
	 */
	private void validateClosedState()throws SQLException{
		// The reference is kept once the connection is closed: every caller locks on it before
		// this call, so each later call raises 6010 here as well.
		if ((connection != null) && (connection.isClosed() == true))
			throw exceptions.getException(6010);
			
		if (connection == null)
			throw exceptions.getException(6010);
	}

	/**
	 * The id 1 means something only to initializeNonResultSetMetaData. Because the test is for
	 * null, a cached Boolean false counts as filled and is returned without initializing again.
	 */
	public boolean allProceduresAreCallable()throws SQLException{
		// The lock has to be taken before validateClosedState, which runs under it in every
		// caller.
		synchronized(connection){
			validateClosedState();
			// The null test and the fill both run under the connection lock, so two threads
			// calling this class cannot both see null and initialize the same field twice.
			if (implDatabaseMetaData.allProceduresAreCallable == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(1);
			}
			return implDatabaseMetaData.allProceduresAreCallable.booleanValue();
		}
	}
	
	/**
	 * Same lazy pattern with id 2; only this one field is tested, so filling it does not mark any
	 * other answer as cached.
	 */
	public boolean allTablesAreSelectable()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.allTablesAreSelectable == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(2);
			}
			return implDatabaseMetaData.allTablesAreSelectable.booleanValue();
		}
	}

	/**
	 * The two data-definition answers use separate ids, 113 here and 114 below, and each getter
	 * tests only its own field.
	 */
	public boolean dataDefinitionCausesTransactionCommit()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.dataDefinitionCausesTransactionCommit == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(113);
			}
			return implDatabaseMetaData.dataDefinitionCausesTransactionCommit.booleanValue();
		}
	}

	public boolean dataDefinitionIgnoredInTransactions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.dataDefinitionIgnoredInTransactions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(114);
			}
			return implDatabaseMetaData.dataDefinitionIgnoredInTransactions.booleanValue();
		}
	}
	
	/**
	 * Keeps one cached Boolean per result-set type, each with its own id (138, 139, 140). Asking
	 * about TYPE_SCROLL_INSENSITIVE fills only that field and leaves the other two null for their
	 * first call.
	 */
	public boolean deletesAreDetected(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.deletesAreDetectedForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(138);
					}
					return implDatabaseMetaData.deletesAreDetectedForwardOnly.booleanValue();
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.deletesAreDetectedScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(139);
					}
					return implDatabaseMetaData.deletesAreDetectedScrollInsensitive.booleanValue();
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.deletesAreDetectedScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(140);
					}
					return implDatabaseMetaData.deletesAreDetectedScrollSensitive.booleanValue();
				// Any int other than the three ResultSet type constants ends here after the closed
				// check has passed. The method name is the single message argument, so the error
				// names the call that got the bad type.
				default:
					String[] args= new String[1];
					args[0] = "deletesAreDetected";
					throw exceptions.getException(6003, args);
			}
		}
		
	}
	
	/**
	 * Another lazy Boolean, id 99, which falls between the ids of the row-size and
	 * statement-length limits further down.
	 */
	public boolean doesMaxRowSizeIncludeBlobs()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.doesMaxRowSizeIncludeBlobs == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(99);
			}
			return implDatabaseMetaData.doesMaxRowSizeIncludeBlobs.booleanValue();
		}
	}
	
	/**
	 * Checks two things before any statement exists: scope must be one of the three bestRow
	 * constants, and at least one of catalog, schema and table must be non-null; either failure
	 * raises 6003. The nullable argument is not checked and goes into the filter as a value.
	 */
	public java.sql.ResultSet getBestRowIdentifier(String catalog, 
													String schema,
 													String table, 
 													int scope, 
 													boolean nullable)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// bestRowTemporary, bestRowTransaction and bestRowSession are the interface constants
			// 0, 1 and 2, so for example a scope of 3 or -1 reaches the throw.
			if ((scope != bestRowTemporary) && 
				(scope != bestRowTransaction) && 
				(scope != bestRowSession)){
					String[] args= new String[1];
					args[0] = "getBestRowIdentifier";
					throw exceptions.getException(6003, args);
			}
			// A table name alone is enough: only the case where all three names are null is
			// rejected, so (null, null, "T1") goes on to build the query.
			if ((catalog == null) && (table == null) && (schema == null)){
				String[] args= new String[1];
				args[0] = "getBestRowIdentifier";
				throw exceptions.getException(6003, args);
			}
			// Each id pairs by position with the value at the same index in values and the flag in
			// caseSensitives, so reordering one of the three arrays without the others binds a
			// value to the wrong property.
			int[] filterProperties = {9, 10, 11, 1, 12};
			// scope and nullable are boxed so they fit in the Object array beside the name
			// strings; a null name stays null in its slot.
			Object[] values = {catalog,
								schema,
								table,
								new Integer(scope),
								new Boolean(nullable)};
			// A new boolean array starts all false, so none of the five filter values here is
			// flagged case-sensitive.
			boolean[] caseSensitives = new boolean[5];

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);

			// Rows are requested in the order of sort property id 1 alone.
			int[] orderProperties = {1};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			// Query id 7 chooses the SQL and is passed again to setupForDatabaseMetaData below, so
			// both calls must change together.
			String selectString= implDatabaseMetaData.getResultSetSQL(7, filterDescriptor, sortDescriptor);

			// The following fields always form part of the resultSet
			BaseColumns columns = new BaseColumns();
			// The eight fixed columns keep this order: SCOPE, DATA_TYPE, DECIMAL_DIGITS and
			// PSEUDO_COLUMN are SMALLINT, the two sizes are INTEGER, and the two names are VARCHAR
			// with the 128 display size.
			BaseColumn column = new BaseColumn(Types.SMALLINT);
			column.label = "SCOPE";
			column.name = "SCOPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_NAME";
			column.name = "COLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DATA_TYPE";
			column.name = "DATA_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TYPE_NAME";
			column.name = "TYPE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "COLUMN_SIZE";
			column.name = "COLUMN_SIZE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "BUFFER_LENGTH";
			column.name = "BUFFER_LENGTH";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DECIMAL_DIGITS";
			column.name = "DECIMAL_DIGITS";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "PSEUDO_COLUMN";
			column.name = "PSEUDO_COLUMN";
			setCommonResultSetMetaData(column);
			columns.add(column);

			// Choose the optional fields based on whether all filters are satisfied
			if (!filterDescriptor.allRestrictionsSatified()){
				// Reached only when the descriptor reports a restriction it did not satisfy. The
				// four extra columns then follow the eight fixed ones, so this method returns
				// either 8 or 12 columns. The check reads the descriptor after getResultSetSQL has
				// received it, so keep the check after that call when reordering.
				column = new BaseColumn(Types.VARCHAR);
				column.label = "TABLE_CAT";
				column.name = "TABLE_CAT";
				setCommonResultSetMetaData(column);
				columns.add(column);
				column = new BaseColumn(Types.VARCHAR);
				column.label = "TABLE_SCHEM";
				column.name = "TABLE_SCHEM";
				setCommonResultSetMetaData(column);
				columns.add(column);
				column = new BaseColumn(Types.VARCHAR);
				column.label = "TABLE_NAME";
				column.name = "TABLE_NAME";
				setCommonResultSetMetaData(column);
				columns.add(column);
				// NULLABLE is declared as BIT here, matching the Boolean that the nullable
				// argument became in the filter values.
				column = new BaseColumn(Types.BIT);
				column.label = "NULLABLE";
				column.name = "NULLABLE";
				setCommonResultSetMetaData(column);
				columns.add(column);
			}

			// A new statement is created for every call, and this method keeps no reference to it
			// after returning the result set.
			BaseStatement statement = (BaseStatement )connection.createStatement();

			// Setup runs before executeQuery so the statement has the column layout, query id,
			// filter and sort when the query executes. The last argument is null here, whereas
			// getTableTypes and getTypeInfo pass a supplied collection there when they have no
			// SQL.
			statement.setupForDatabaseMetaData(columns,
											7,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}

	/**
	 * String getters follow the same lazy pattern as the Boolean ones and return the cached String
	 * object itself.
	 */
	public String getCatalogSeparator()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.catalogSeparator == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(58);
			}
			return implDatabaseMetaData.catalogSeparator;
		}
	}

	/**
	 * Cached under id 56, next to the procedure term (55) and schema term (54), but each of the
	 * three is tested and filled on its own.
	 */
	public String getCatalogTerm()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.catalogTerm == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(56);
			}
			return implDatabaseMetaData.catalogTerm;
		}
	}

	/**
	 * Takes no arguments, so no filter descriptor is built: getResultSetSQL and
	 * setupForDatabaseMetaData both receive null for it, with a sort on id 1 and query id 8. The
	 * result is a single TABLE_CAT column.
	 */
	public java.sql.ResultSet getCatalogs()throws SQLException{
		synchronized(connection){
			validateClosedState();
			int[] orderProperties = {1};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(8, null, sortDescriptor);

			BaseColumns columns = new BaseColumns(); 
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_CAT";
			column.name = "TABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											8,
											null,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}
	
	/**
	 * Raises 6003 only when all four arguments are null; one non-null argument is enough to
	 * proceed. Only the column-name pattern at index 3 is flagged case-sensitive, whereas
	 * getColumns also flags the schema and table patterns.
	 */
	public java.sql.ResultSet getColumnPrivileges(String catalog, 
												String schema,
            									String table, 
            									String columnNamePattern)throws SQLException{
		synchronized(connection){
			validateClosedState();
			if ((catalog == null) && (table == null) && (schema == null) && (columnNamePattern == null)){
				String[] args= new String[1];
				args[0] = "getColumnPrivileges";
				throw exceptions.getException(6003, args);
			}

			int[] filterProperties = {1, 2, 3, 4};
			Object[] values = {catalog,
							   schema,
	                           table,
	                           columnNamePattern};
			boolean[] caseSensitives = new boolean[4];
			caseSensitives[3] = true;
			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);

			// Rows are ordered by sort id 4, then 7.
			int[] orderProperties = {4, 7};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(9, filterDescriptor, sortDescriptor);
			BaseColumns columns = new BaseColumns();
			// Eight VARCHAR columns in the JDBC order; IS_GRANTABLE is declared as a string
			// column, not BIT.
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_CAT";
			column.name = "TABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_SCHEM";
			column.name = "TABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_NAME";
			column.name = "TABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_NAME";
			column.name = "COLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "GRANTOR";
			column.name = "GRANTOR";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "GRANTEE";
			column.name = "GRANTEE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PRIVILEGE";
			column.name = "PRIVILEGE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "IS_GRANTABLE";
			column.name = "IS_GRANTABLE";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											9,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}
	
	/**
	 * No argument is required, unlike getColumnPrivileges: a call with all four null goes straight
	 * to query id 2 with every filter value null.
	 */
	public java.sql.ResultSet getColumns(String catalog, 
										String schemaPattern,
                             			String tableNamePattern, 
                             			String columnNamePattern)throws SQLException{
		synchronized(connection){
			validateClosedState();
			int[] filterProperties = {1, 2, 3, 4};
			Object[] values = {catalog,
	                           schemaPattern,
							   tableNamePattern,
                               columnNamePattern};
			boolean[] caseSensitives = new boolean[4];
			// Indices 1 to 3 are set, so the schema, table and column patterns are flagged
			// case-sensitive while the catalog at index 0 keeps the default false.
			caseSensitives[1] = true;
			caseSensitives[2] = true;
			caseSensitives[3] = true;

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			// Rows are ordered by sort ids 2, 3 and 17, in that order.
			int[] orderProperties = {2, 3, 17};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(2, filterDescriptor, sortDescriptor);

			// The following fields always form part of the resultSet
			BaseColumns columns = new BaseColumns();
			// Eighteen columns in JDBC order. DECIMAL_DIGITS and NULLABLE are INTEGER here, while
			// getBestRowIdentifier declares DECIMAL_DIGITS as SMALLINT and NULLABLE as BIT, so the
			// same label can carry different types across methods.
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_CAT";
			column.name = "TABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_SCHEM";
			column.name = "TABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_NAME";
			column.name = "TABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_NAME";
			column.name = "COLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DATA_TYPE";
			column.name = "DATA_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TYPE_NAME";
			column.name = "TYPE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "COLUMN_SIZE";
			column.name = "COLUMN_SIZE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "BUFFER_LENGTH";
			column.name = "BUFFER_LENGTH";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "DECIMAL_DIGITS";
			column.name = "DECIMAL_DIGITS";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "NUM_PREC_RADIX";
			column.name = "NUM_PREC_RADIX";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "NULLABLE";
			column.name = "NULLABLE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "REMARKS";
			column.name = "REMARKS";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_DEF";
			column.name = "COLUMN_DEF";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "SQL_DATA_TYPE";
			column.name = "SQL_DATA_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "SQL_DATETIME_SUB";
			column.name = "SQL_DATETIME_SUB";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "CHAR_OCTET_LENGTH";
			column.name = "CHAR_OCTET_LENGTH";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "ORDINAL_POSITION";
			column.name = "ORDINAL_POSITION";
			setCommonResultSetMetaData(column);
			columns.add(column);
			// IS_NULLABLE is the eighteenth and last column, and the statement receives the
			// columns in the order they were added.
			column = new BaseColumn(Types.VARCHAR);
			column.label = "IS_NULLABLE";
			column.name = "IS_NULLABLE";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											2,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}

	/**
	 * Returns the connection object this metadata was built from, not a copy; on a closed
	 * connection the check raises 6010 and the reference is not returned.
	 */
	public java.sql.Connection getConnection()throws SQLException{
		synchronized(connection){
			validateClosedState();
			return connection;
		}
	}
	
	/**
	 * Both table names are required, while the catalogs and schemas may be null. The six filter
	 * ids form two groups of three, 1 to 3 for the primary arguments and 5 to 7 for the foreign
	 * ones, in the same order as the values.
	 */
	public java.sql.ResultSet getCrossReference(String primaryCatalog, 
												String primarySchema,
                                				String primaryTable, 
                                				String foreignCatalog,
                                				String foreignSchema, 
                                				String foreignTable)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// With || a single missing table is enough to raise 6003; for example primaryTable "A"
			// with foreignTable null is rejected.
			if ((primaryTable == null) || (foreignTable == null)){
				String[] args= new String[1];
				args[0] = "getCrossReference";
				throw exceptions.getException(6003, args);
			}
			int[] filterProperties = {1, 2, 3, 5, 6, 7};
			Object[] values = {primaryCatalog,
							   primarySchema,
	                           primaryTable,
	                           foreignCatalog,
							   foreignSchema,
	                           foreignTable};
			// All six case flags keep their default false.
			boolean[] caseSensitives = new boolean[6];

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			// Rows are ordered by sort ids 5, 6, 7 and 9, the same order getExportedKeys uses.
			int[] orderProperties = {5, 6, 7, 9};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(10, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns();
			// Fourteen columns with the same layout as getExportedKeys and getImportedKeys: eight
			// VARCHAR names, then KEY_SEQ, UPDATE_RULE and DELETE_RULE as SMALLINT, the FK_NAME
			// and PK_NAME strings, and DEFERRABILITY as SMALLINT.
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_CAT";
			column.name = "PKTABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_SCHEM";
			column.name = "PKTABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_NAME";
			column.name = "PKTABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKCOLUMN_NAME";
			column.name = "PKCOLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_CAT";
			column.name = "FKTABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_SCHEM";
			column.name = "FKTABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_NAME";
			column.name = "FKTABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKCOLUMN_NAME";
			column.name = "FKCOLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "KEY_SEQ";
			column.name = "KEY_SEQ";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "UPDATE_RULE";
			column.name = "UPDATE_RULE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DELETE_RULE";
			column.name = "DELETE_RULE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FK_NAME";
			column.name = "FK_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PK_NAME";
			column.name = "PK_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DEFERRABILITY";
			column.name = "DEFERRABILITY";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											10,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}	
	
	/**
	 * Product name (id 8) and product version (id 9) are cached in separate fields, and each
	 * getter tests only its own.
	 */
	public String getDatabaseProductName()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.databaseProductName == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(8);
			}
			return implDatabaseMetaData.databaseProductName;
		}
	}
	
	public String getDatabaseProductVersion()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.databaseProductVersion == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(9);
			}
			return implDatabaseMetaData.databaseProductVersion;
		}
	}
	
	/**
	 * Returns the cached Integer unboxed; the value is whatever initializeNonResultSetMetaData
	 * stored and is not compared here with the Connection isolation constants.
	 */
	public int getDefaultTransactionIsolation()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.defaultTransactionIsolation == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(105);
			}
			return implDatabaseMetaData.defaultTransactionIsolation.intValue();
		}
	}
	
	/**
	 * Takes no lock and makes no closed check, so it answers even after the connection has closed
	 * or when connection is null.
	 */
	public int getDriverMajorVersion(){
		return driverMajorVersion;
	}
	
	/**
	 * Like the major version, a constant that needs neither the lock nor an open connection.
	 */
	public int getDriverMinorVersion(){
		return driverMinorVersion;
	}
	
	/**
	 * Reads driverName from the connection on every call; nothing is cached in this class.
	 */
	public String getDriverName()throws SQLException{
		synchronized(connection){
			validateClosedState();
			return connection.driverName;
		}
	}

	/**
	 * Joins the two constants with a fixed third part: 2, 2 and "0040" give "2.2.0040". The closed
	 * check runs first, so this string is unavailable on a closed connection, unlike the two int
	 * getters above.
	 */
	public String getDriverVersion()throws SQLException{
		synchronized(connection){
			validateClosedState();
			return (Integer.toString(driverMajorVersion) + "." +
					Integer.toString(driverMinorVersion) + "." + "0040");
		}
	}
	
	/**
	 * Rejected with 6003 only when catalog, schema and table are all null. The three arguments
	 * pair with filter ids 1, 2 and 3, whereas getImportedKeys pairs the same arguments with 5, 6
	 * and 7, and the query id here is 11.
	 */
	public java.sql.ResultSet getExportedKeys(String catalog, 
												String schema,
                               					String table)throws SQLException{
		synchronized(connection){
			validateClosedState();
			if ((catalog == null) && (table == null) && (schema == null)){
				String[] args= new String[1];
				args[0] = "getExportedKeys";
				throw exceptions.getException(6003, args);
			}
			int[] filterProperties = {1, 2, 3};
			Object[] values = {catalog,
							   schema,
	                           table};
			boolean[] caseSensitives = new boolean[3];

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			// Same sort ids as getCrossReference; getImportedKeys sorts by 1, 2, 3 and 9 instead.
			int[] orderProperties = {5, 6, 7, 9};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(11, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns(); 
			// Same fourteen-column layout as getCrossReference, so code reading these results by
			// position can treat the two methods alike.
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_CAT";
			column.name = "PKTABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_SCHEM";
			column.name = "PKTABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_NAME";
			column.name = "PKTABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKCOLUMN_NAME";
			column.name = "PKCOLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_CAT";
			column.name = "FKTABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_SCHEM";
			column.name = "FKTABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_NAME";
			column.name = "FKTABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKCOLUMN_NAME";
			column.name = "FKCOLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "KEY_SEQ";
			column.name = "KEY_SEQ";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "UPDATE_RULE";
			column.name = "UPDATE_RULE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DELETE_RULE";
			column.name = "DELETE_RULE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FK_NAME";
			column.name = "FK_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PK_NAME";
			column.name = "PK_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DEFERRABILITY";
			column.name = "DEFERRABILITY";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											11,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}
	
	public String getExtraNameCharacters()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.extraNameCharacters == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(27);
			}
			return implDatabaseMetaData.extraNameCharacters;
		}
	}

	public String getIdentifierQuoteString()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.identifierQuoteString == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(20);
			}
			return implDatabaseMetaData.identifierQuoteString;
		}
	}

	/**
	 * Requires the table name but accepts a null catalog and schema. getExportedKeys is looser: it
	 * lets a call without a table through when the catalog or schema is set.
	 */
	public java.sql.ResultSet getImportedKeys(String catalog,
												String schema, 
												String table)throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (table == null){
				String[] args= new String[1];
				args[0] = "getImportedKeys";
				throw exceptions.getException(6003, args);
			}
			// The arguments pair with filter ids 5, 6 and 7, not 1, 2 and 3 as in getExportedKeys,
			// even though the parameter lists are identical.
			int[] filterProperties = {5, 6, 7};
			Object[] values = {catalog,
							   schema,
	                           table};
			boolean[] caseSensitives = new boolean[3];

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			// Rows are ordered by sort ids 1, 2, 3 and 9, mirroring the 5, 6, 7 and 9 used by
			// getExportedKeys.
			int[] orderProperties = {1, 2, 3, 9};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(12, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns(); 
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_CAT";
			column.name = "PKTABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_SCHEM";
			column.name = "PKTABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKTABLE_NAME";
			column.name = "PKTABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PKCOLUMN_NAME";
			column.name = "PKCOLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_CAT";
			column.name = "FKTABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_SCHEM";
			column.name = "FKTABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKTABLE_NAME";
			column.name = "FKTABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FKCOLUMN_NAME";
			column.name = "FKCOLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "KEY_SEQ";
			column.name = "KEY_SEQ";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "UPDATE_RULE";
			column.name = "UPDATE_RULE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DELETE_RULE";
			column.name = "DELETE_RULE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FK_NAME";
			column.name = "FK_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PK_NAME";
			column.name = "PK_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DEFERRABILITY";
			column.name = "DEFERRABILITY";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											12,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}

	/**
	 * A null table raises 6046 instead of the 6003 used by the other methods, and it is the only
	 * argument checked; catalog and schema may be null.
	 */
	public java.sql.ResultSet getIndexInfo(	String catalog, 
											String schema,
                            				String table, 
                            				boolean unique, 
                            				boolean approximate)throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (table == null)
				throw exceptions.getException(6046);
			// Catalog, schema and table take ids 1 to 3, and the two Boolean values below pair
			// with ids 4 and 14.
			int[] filterProperties = {1, 2, 3, 4, 14};
			Object[] values = {catalog,
							   schema,
	                           table,
	                           // NON_UNIQUE may be true only when unique is false, so the bound is !unique.
	                           new Boolean(!unique),
	                           new Boolean(approximate)};
			boolean[] caseSensitives = new boolean[5];
			
			BaseResultSetFilterDescriptor filterDescriptor= new BaseResultSetFilterDescriptor
																	(filterProperties, 
																	values, 
																	caseSensitives);

			// Rows are ordered by sort ids 4, 7, 6 and 8, in that order.
			int[] orderProperties = {4, 7, 6, 8};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(13, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns();
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_CAT";
			column.name = "TABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_SCHEM";
			column.name = "TABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_NAME";
			column.name = "TABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			// NON_UNIQUE is declared BIT, in line with the Boolean value bound to it in the
			// filter.
			column = new BaseColumn(Types.BIT);
			column.label = "NON_UNIQUE";
			column.name = "NON_UNIQUE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "INDEX_QUALIFIER";
			column.name = "INDEX_QUALIFIER";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "INDEX_NAME";
			column.name = "INDEX_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "TYPE";
			column.name = "TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "ORDINAL_POSITION";
			column.name = "ORDINAL_POSITION";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_NAME";
			column.name = "COLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "ASC_OR_DESC";
			column.name = "ASC_OR_DESC";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "CARDINALITY";
			column.name = "CARDINALITY";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "PAGES";
			column.name = "PAGES";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "FILTER_CONDITION";
			column.name = "FILTER_CONDITION";
			setCommonResultSetMetaData(column);
			columns.add(column);
			// APPROXIMATE is appended as a fourteenth BIT column only when the descriptor reports
			// an unsatisfied restriction, so the result has 13 or 14 columns.
			if (!filterDescriptor.allRestrictionsSatified()){
				column = new BaseColumn(Types.BIT);
				column.label = "APPROXIMATE";
				column.name = "APPROXIMATE";
				setCommonResultSetMetaData(column);
				columns.add(column);
			}
			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											13,
											filterDescriptor,
											sortDescriptor, 
											null);
			return statement.executeQuery(selectString);
		}
	}

	/**
	 * Integer limits follow the Boolean pattern and unbox a cached Integer. Their ids lie between
	 * 84 and 104 but are not in method order; this one is 84 and the catalog-name limit just below
	 * is 97. Read each getter's id from its own call.
	 */
	public int getMaxBinaryLiteralLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxBinaryLiteralLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(84);
			}
			return implDatabaseMetaData.maxBinaryLiteralLength.intValue();
		}
	}

	public int getMaxCatalogNameLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxCatalogNameLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(97);
			}
			return implDatabaseMetaData.maxCatalogNameLength.intValue();
		}
	}

	public int getMaxCharLiteralLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxCharLiteralLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(85);
			}
			return implDatabaseMetaData.maxCharLiteralLength.intValue();
		}
	}

	public int getMaxColumnNameLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxColumnNameLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(86);
			}
			return implDatabaseMetaData.maxColumnNameLength.intValue();
		}
	}
	
	/**
	 * The four column-count limits use ids 87 to 90 in the order group by, index, order by,
	 * select.
	 */
	public int getMaxColumnsInGroupBy()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxColumnsInGroupBy == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(87);
			}
			return implDatabaseMetaData.maxColumnsInGroupBy.intValue();
		}
	}
	
	public int getMaxColumnsInIndex()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxColumnsInIndex == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(88);
			}
			return implDatabaseMetaData.maxColumnsInIndex.intValue();
		}
	}
	
	public int getMaxColumnsInOrderBy()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxColumnsInOrderBy == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(89);
			}
			return implDatabaseMetaData.maxColumnsInOrderBy.intValue();
		}
	}
	
	public int getMaxColumnsInSelect()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxColumnsInSelect == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(90);
			}
			return implDatabaseMetaData.maxColumnsInSelect.intValue();
		}
	}

	public int getMaxColumnsInTable()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxColumnsInTable == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(91);
			}
			return implDatabaseMetaData.maxColumnsInTable.intValue();
		}
	}
	
	/**
	 * Unboxes whatever count is cached under id 92; this class does not change it or check its
	 * range.
	 */
	public int getMaxConnections()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxConnections == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(92);
			}
			return implDatabaseMetaData.maxConnections.intValue();
		}
	}

	public int getMaxCursorNameLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxCursorNameLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(93);
			}
			return implDatabaseMetaData.maxCursorNameLength.intValue();
		}
	}
	
	public int getMaxIndexLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxIndexLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(94);
			}
			return implDatabaseMetaData.maxIndexLength.intValue();
		}
	}
	
	public int getMaxProcedureNameLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxProcedureNameLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(96);
			}
			return implDatabaseMetaData.maxProcedureNameLength.intValue();
		}
	}
	
	/**
	 * The row-size limit (id 98) and whether it includes blobs (id 99, doesMaxRowSizeIncludeBlobs
	 * above) are separate cached fields.
	 */
	public int getMaxRowSize()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxRowSize == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(98);
			}
			return implDatabaseMetaData.maxRowSize.intValue();
		}
	}

	public int getMaxSchemaNameLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxSchemaNameLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(95);
			}
			return implDatabaseMetaData.maxSchemaNameLength.intValue();
		}
	}

	public int getMaxStatementLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxStatementLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(100);
			}
			return implDatabaseMetaData.maxStatementLength.intValue();
		}
	}

	/**
	 * Changes a cached 1 to 0 and passes every other value through: 1 becomes 0, 0 stays 0 and 25
	 * stays 25. No other integer getter here alters its cached value.
	 */
	public int getMaxStatements()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxStatements == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(101);
			}
			int maxStatements = implDatabaseMetaData.maxStatements.intValue();
			return maxStatements == 1 ? 0 : maxStatements;
		}
	}

	public int getMaxTableNameLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxTableNameLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(102);
			}
			return implDatabaseMetaData.maxTableNameLength.intValue();
		}
	}

	public int getMaxTablesInSelect()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxTablesInSelect == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(103);
			}
			return implDatabaseMetaData.maxTablesInSelect.intValue();
		}
	}

	public int getMaxUserNameLength()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.maxUserNameLength == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(104);
			}
			return implDatabaseMetaData.maxUserNameLength.intValue();
		}
	}

	/**
	 * The four function-list strings use ids 22 to 25 (numeric, string, system, time-date) and are
	 * returned as cached.
	 */
	public String getNumericFunctions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.numericFunctions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(22);
			}
			return implDatabaseMetaData.numericFunctions;
		}
	}
	
	/**
	 * Same all-null rejection as getExportedKeys. Rows are ordered by sort id 4 only, and the six
	 * columns end with KEY_SEQ as SMALLINT and PK_NAME.
	 */
	public java.sql.ResultSet getPrimaryKeys(String catalog, 
											String schema,
                            				String table)throws SQLException{
		synchronized(connection){
			validateClosedState();
			if ((catalog == null) && (table == null) && (schema == null)){
				String[] args= new String[1];
				args[0] = "getPrimaryKeys";
				throw exceptions.getException(6003, args);
			}
			int[] filterProperties = {1, 2, 3};
			Object[] values = {catalog,
							   schema,
	                           table};
			boolean[] caseSensitives = new boolean[3];

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			int[] orderProperties = {4};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(14, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns();
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_CAT";
			column.name = "TABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_SCHEM";
			column.name = "TABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_NAME";
			column.name = "TABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_NAME";
			column.name = "COLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "KEY_SEQ";
			column.name = "KEY_SEQ";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PK_NAME";
			column.name = "PK_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											14,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}
	
	/**
	 * No argument is required. The case flags match getColumns (indices 1 to 3), rows sort by ids
	 * 2 then 3, and there are thirteen columns ending with REMARKS.
	 */
	public java.sql.ResultSet getProcedureColumns(	String catalog, 
													String schemaPattern,
                                  					String procedureNamePattern, 
                                  					String columnNamePattern)throws SQLException{
		synchronized(connection){
			validateClosedState();
			int[] filterProperties = {1, 2, 3, 4};
			Object[] values = {catalog,
	                           schemaPattern,
							   procedureNamePattern,
                               columnNamePattern};
			boolean[] caseSensitives = new boolean[4];
			caseSensitives[1] = true;
			caseSensitives[2] = true;
			caseSensitives[3] = true;
			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			int[] orderProperties = {2, 3};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(6, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns(); 
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "PROCEDURE_CAT";
			column.name = "PROCEDURE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PROCEDURE_SCHEM";
			column.name = "PROCEDURE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PROCEDURE_NAME";
			column.name = "PROCEDURE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_NAME";
			column.name = "COLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "COLUMN_TYPE";
			column.name = "COLUMN_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DATA_TYPE";
			column.name = "DATA_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TYPE_NAME";
			column.name = "TYPE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "PRECISION";
			column.name = "PRECISION";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "LENGTH";
			column.name = "LENGTH";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "SCALE";
			column.name = "SCALE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "RADIX";
			column.name = "RADIX";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "NULLABLE";
			column.name = "NULLABLE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "REMARKS";
			column.name = "REMARKS";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											6,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}
	
	/**
	 * Cached under id 55; as with every string answer, the object returned is the one held in the
	 * cache.
	 */
	public String getProcedureTerm()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.procedureTerm == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(55);
			}
			return implDatabaseMetaData.procedureTerm;
		}
	}

	/**
	 * Three filters, with the schema and procedure-name patterns flagged case-sensitive.
	 * RESERVED_1 to RESERVED_3 are declared INTEGER and sit between PROCEDURE_NAME and REMARKS,
	 * which puts PROCEDURE_TYPE at position 8.
	 */
	public java.sql.ResultSet getProcedures(String catalog, 
											String schemaPattern,
                             				String procedureNamePattern)throws SQLException{
		synchronized(connection){
			validateClosedState();
			int[] filterProperties = {1, 2, 3};
			Object[] values = {catalog,
	                           schemaPattern,
							   procedureNamePattern};
			boolean[] caseSensitives = new boolean[3];
			caseSensitives[1] = true;
			caseSensitives[2] = true;
			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			int[] orderProperties = {2, 3};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(5, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns(); 
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "PROCEDURE_CAT";
			column.name = "PROCEDURE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PROCEDURE_SCHEM";
			column.name = "PROCEDURE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PROCEDURE_NAME";
			column.name = "PROCEDURE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "RESERVED_1";
			column.name = "RESERVED_1";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "RESERVED_2";
			column.name = "RESERVED_2";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "RESERVED_3";
			column.name = "RESERVED_3";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "REMARKS";
			column.name = "REMARKS";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "PROCEDURE_TYPE";
			column.name = "PROCEDURE_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			
			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											5,
											filterDescriptor,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}

	/**
	 * The cache field is spelled SQLKeywords, with the capitalized prefix; keep that spelling when
	 * referring to it.
	 */
	public String getSQLKeywords()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.SQLKeywords == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(21);
			}
			return implDatabaseMetaData.SQLKeywords;
		}
	}

	public String getSchemaTerm()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.schemaTerm == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(54);
			}
			return implDatabaseMetaData.schemaTerm;
		}
	}

	/**
	 * Works like getCatalogs: no filter, sort on id 1, query id 15 and a single TABLE_SCHEM
	 * column. The two-argument getSchemas near the end is a separate overload that throws 6004.
	 */
	public java.sql.ResultSet getSchemas()throws SQLException{
		synchronized(connection){
			validateClosedState();
			int[] orderProperties = {1};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(15, null, sortDescriptor);
			BaseColumns columns = new BaseColumns();
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_SCHEM";
			column.name = "TABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
											15,
											null,
											sortDescriptor,
											null);
			return statement.executeQuery(selectString);
		}
	}

	public String getSearchStringEscape()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.searchStringEscape == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(26);
			}
			return implDatabaseMetaData.searchStringEscape;
		}
	}

	public String getStringFunctions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.stringFunctions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(23);
			}
			return implDatabaseMetaData.stringFunctions;
		}
	}

	public String getSystemFunctions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.systemFunctions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(24);
			}
			return implDatabaseMetaData.systemFunctions;
		}
	}

	/**
	 * No argument is required here, unlike getColumnPrivileges. The schema and table patterns are
	 * flagged case-sensitive, rows sort by ids 2, 3 and 6, and there are seven VARCHAR columns.
	 */
	public java.sql.ResultSet getTablePrivileges(String catalog, 
												String schemaPattern,
                             					String tableNamePattern)throws SQLException{
		synchronized(connection){
			validateClosedState();
			int[] filterProperties = {1, 2, 3};
			Object[] values = {catalog,
	                           schemaPattern,
							   tableNamePattern};
			boolean[] caseSensitives = new boolean[3];
			caseSensitives[1] = true;
			caseSensitives[2] = true;
			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			int[] orderProperties = {2, 3, 6};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(16, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns();
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_CAT";
			column.name = "TABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_SCHEM";
			column.name = "TABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_NAME";
			column.name = "TABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "GRANTOR";
			column.name = "GRANTOR";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "GRANTEE";
			column.name = "GRANTEE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "PRIVILEGE";
			column.name = "PRIVILEGE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "IS_GRANTABLE";
			column.name = "IS_GRANTABLE";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			statement.setupForDatabaseMetaData(columns,
										16,
										filterDescriptor,
										sortDescriptor, 
										null);
			return statement.executeQuery(selectString);
		}
	}
	
	/**
	 * Builds one TABLE_TYPE column and then gets its rows one of two ways. If getTableTypes on the
	 * cache returns a BaseTableTypes, no SQL is built, executeQuery receives null and the
	 * BaseTableTypes goes to setupForDatabaseMetaData. Otherwise query id 4 supplies the SQL and
	 * the last setup argument is null.
	 */
	public java.sql.ResultSet getTableTypes()throws SQLException{
		synchronized(connection){
			validateClosedState();
		
			BaseColumns columns = new BaseColumns();
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			setCommonResultSetMetaData(column);
			column.label = "TABLE_TYPE";
			column.name = "TABLE_TYPE";
			// Assigned after setCommonResultSetMetaData so that 32 replaces the 128 that call
			// gives VARCHAR columns; in the reverse order the column would report 128.
			column.displaySize = 32;
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			String sql = null;
			BaseTableTypes baseTableTypes = implDatabaseMetaData.getTableTypes();
			// only query the database when no table types are supplied directly
			if (baseTableTypes == null){
				sql = implDatabaseMetaData.getResultSetSQL(4, null, null);
			}
			statement.setupForDatabaseMetaData(columns,
											4,
											null,
											null, 
											baseTableTypes);
			// executeQuery runs in both cases; in the supplied-types case sql is still null when
			// it is called.
			return statement.executeQuery(sql);
		}
	}

	/**
	 * No argument is required. The types array is passed as the fourth filter value exactly as
	 * given, so a null array and an empty array both reach the descriptor as they are. Only the
	 * schema and table patterns are flagged case-sensitive, and rows sort by ids 4, 2 and 3.
	 */
	public java.sql.ResultSet getTables(String catalog, 
										String schemaPattern,
                             			String tableNamePattern, 
                             			String types[])throws SQLException{
		synchronized(connection){
			validateClosedState();
		
			int[] filterProperties = {1, 2, 3, 4};
			Object[] values = {catalog,
							   schemaPattern,
	                           tableNamePattern,
	                           types};
			boolean[] caseSensitives = new boolean[4];
			caseSensitives[1] = true;
			caseSensitives[2] = true;

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			int[] orderProperties = {4, 2, 3};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(1, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns(); 
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_CAT";
			column.name = "TABLE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_SCHEM";
			column.name = "TABLE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_NAME";
			column.name = "TABLE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TABLE_TYPE";
			column.name = "TABLE_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "REMARKS";
			column.name = "REMARKS";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();

			statement.setupForDatabaseMetaData(columns,
											1,
											filterDescriptor,
											sortDescriptor, 
											null);
			return statement.executeQuery(selectString);
		}
	}

	public String getTimeDateFunctions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.timeDateFunctions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(25);
			}
			return implDatabaseMetaData.timeDateFunctions;
		}
	}
	
	/**
	 * Has the same two possible row sources as getTableTypes, with query id 3 and a BaseTypeInfos
	 * from the cache. Here setCommonResultSetMetaData runs before the label is set, which changes
	 * nothing because it reads only the type and sets the display size and flags.
	 */
	public java.sql.ResultSet getTypeInfo()throws SQLException{
		synchronized(connection){
			validateClosedState();
			
			BaseColumns baseColumns = new BaseColumns();

			// Eighteen columns in JDBC order; CASE_SENSITIVE, UNSIGNED_ATTRIBUTE, FIXED_PREC_SCALE
			// and AUTO_INCREMENT are declared BIT, and the remaining non-name columns are SMALLINT
			// or INTEGER.
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			setCommonResultSetMetaData(column);
			column.label = "TYPE_NAME";
			column.name = "TYPE_NAME";
			baseColumns.add(column);

			column = new BaseColumn(Types.SMALLINT);
			setCommonResultSetMetaData(column);
			column.label = "DATA_TYPE";
			column.name = "DATA_TYPE";
			baseColumns.add(column);

			column = new BaseColumn(Types.INTEGER);
			setCommonResultSetMetaData(column);
			column.label = "PRECISION";
			column.name = "PRECISION";
			baseColumns.add(column);

			column = new BaseColumn(Types.VARCHAR);
			setCommonResultSetMetaData(column);
			column.label = "LITERAL_PREFIX";
			column.name = "LITERAL_PREFIX";
			baseColumns.add(column);

			column = new BaseColumn(Types.VARCHAR);
			setCommonResultSetMetaData(column);
			column.label = "LITERAL_SUFFIX";
			column.name = "LITERAL_SUFFIX";
			baseColumns.add(column);

			column = new BaseColumn(Types.VARCHAR);
			setCommonResultSetMetaData(column);
			column.label = "CREATE_PARAMS";
			column.name = "CREATE_PARAMS";
			baseColumns.add(column);

			column = new BaseColumn(Types.INTEGER);
			setCommonResultSetMetaData(column);
			column.label = "NULLABLE";
			column.name = "NULLABLE";
			baseColumns.add(column);

			column = new BaseColumn(Types.BIT);
			setCommonResultSetMetaData(column);
			column.label = "CASE_SENSITIVE";
			column.name = "CASE_SENSITIVE";
			baseColumns.add(column);
			
			column = new BaseColumn(Types.SMALLINT);
			setCommonResultSetMetaData(column);
			column.label = "SEARCHABLE";
			column.name = "SEARCHABLE";
			baseColumns.add(column);

			column = new BaseColumn(Types.BIT);
			setCommonResultSetMetaData(column);
			column.label = "UNSIGNED_ATTRIBUTE";
			column.name = "UNSIGNED_ATTRIBUTE";
			baseColumns.add(column);

			column = new BaseColumn(Types.BIT);
			setCommonResultSetMetaData(column);
			column.label = "FIXED_PREC_SCALE";
			column.name = "FIXED_PREC_SCALE";
			baseColumns.add(column);

			column = new BaseColumn(Types.BIT);
			setCommonResultSetMetaData(column);
			column.label = "AUTO_INCREMENT";
			column.name = "AUTO_INCREMENT";
			baseColumns.add(column);

			column = new BaseColumn(Types.VARCHAR);
			setCommonResultSetMetaData(column);
			column.label = "LOCAL_TYPE_NAME";
			column.name = "LOCAL_TYPE_NAME";
			baseColumns.add(column);

			column = new BaseColumn(Types.SMALLINT);
			setCommonResultSetMetaData(column);
			column.label = "MINIMUM_SCALE";
			column.name = "MINIMUM_SCALE";
			baseColumns.add(column);

			column = new BaseColumn(Types.SMALLINT);
			setCommonResultSetMetaData(column);
			column.label = "MAXIMUM_SCALE";
			column.name = "MAXIMUM_SCALE";
			baseColumns.add(column);

			column = new BaseColumn(Types.INTEGER);
			setCommonResultSetMetaData(column);
			column.label = "SQL_DATA_TYPE";
			column.name = "SQL_DATA_TYPE";
			baseColumns.add(column);
			
			column = new BaseColumn(Types.INTEGER);
			setCommonResultSetMetaData(column);
			column.label = "SQL_DATETIME_SUB";
			column.name = "SQL_DATETIME_SUB";
			baseColumns.add(column);

			column = new BaseColumn(Types.INTEGER);
			setCommonResultSetMetaData(column);
			column.label = "NUM_PREC_RADIX";
			column.name = "NUM_PREC_RADIX";
			baseColumns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();
			String sql = null;
			BaseTypeInfos baseTypeInfos = implDatabaseMetaData.getTypeInfo();
			// only query the database when no type infos are supplied directly
			if (baseTypeInfos == null){
				sql = implDatabaseMetaData.getResultSetSQL(3, null, null);
			}
			statement.setupForDatabaseMetaData(baseColumns,
											3,
											null,
											null, 
											baseTypeInfos);
			return statement.executeQuery(sql);
		}
	}

	/**
	 * The int[] types array pairs with filter id 5, so the ids skip 4. The schema and type-name
	 * patterns are case-sensitive, and rows sort by ids 5, 2 and 3.
	 */
	public java.sql.ResultSet getUDTs(String catalog, 
										String schemaPattern,
                             			String typeNamePattern, 
                             			int[] types)throws SQLException{
		synchronized(connection){
			validateClosedState();
			
			int[] filterProperties = {1, 2, 3, 5};
			Object[] values = {catalog,
							   schemaPattern,
	                           typeNamePattern,
	                           types};
			boolean[] caseSensitives = new boolean[4];
			caseSensitives[1] = true;
			caseSensitives[2] = true;

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			int[] orderProperties = {5, 2, 3};
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(17, filterDescriptor, sortDescriptor);

			BaseColumns columns = new BaseColumns(); 
			// Six columns; DATA_TYPE is the only non-VARCHAR one and is declared SMALLINT.
			BaseColumn column = new BaseColumn(Types.VARCHAR);
			column.label = "TYPE_CAT";
			column.name = "TYPE_CAT";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TYPE_SCHEM";
			column.name = "TYPE_SCHEM";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TYPE_NAME";
			column.name = "TYPE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "CLASS_NAME";
			column.name = "CLASS_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DATA_TYPE";
			column.name = "DATA_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "REMARKS";
			column.name = "REMARKS";
			setCommonResultSetMetaData(column);
			columns.add(column);

			BaseStatement statement = (BaseStatement )connection.createStatement();

			statement.setupForDatabaseMetaData(columns,
											17,
											filterDescriptor,
											sortDescriptor, 
											null);
			return statement.executeQuery(selectString);
		}
	}

	public String getURL()throws SQLException{
		synchronized(connection){
			validateClosedState();
			// toLowerCase is called on driverName, so that field must be non-null when this runs.
			String url = "jdbc:microsoft:" + connection.driverName.toLowerCase() + "://" +
						 connection.connectProps.get("serverName") + ":" +
						 connection.connectProps.get("portNumber");
			// The enumeration order decides the order of the appended pairs.
			for (Enumeration propertyNames = connection.connectProps.propertyNames();
				 propertyNames.hasMoreElements();){
				String propertyName = (String )propertyNames.nextElement();
				// The four names are compared with equals, which is case-sensitive, so only
				// properties named exactly USER, PASSWORD, SERVERNAME or PORTNUMBER are left out
				// of the suffix.
				if (!propertyName.equals("USER") &&
					!propertyName.equals("PASSWORD") &&
					!propertyName.equals("SERVERNAME") &&
					!propertyName.equals("PORTNUMBER")){
					String propertyValue = connection.connectProps.get(propertyName);
					url += (";" + propertyName + "=" + propertyValue);
				}
			}
			return url;
		}
	}
	
	/**
	 * Reads the "user" property on every call; nothing is cached.
	 */
	public String getUserName()throws SQLException{
		synchronized(connection){
			validateClosedState();
			return connection.connectProps.get("user");
		}
	}
	
	/**
	 * Makes no argument check: unlike getBestRowIdentifier, an all-null catalog, schema and table
	 * go through. Filter ids 9, 10 and 11 are the first three used by getBestRowIdentifier, and
	 * there is no scope or nullable filter.
	 */
	public java.sql.ResultSet getVersionColumns(String catalog, 
												String schema,
                             					String table)throws SQLException{
		synchronized(connection){
			validateClosedState();
		
			int[] filterProperties = {9, 10, 11};
			Object[] values = {catalog,
							   schema,
	                           table};
			boolean[] caseSensitives = new boolean[3];

			BaseResultSetFilterDescriptor filterDescriptor = new BaseResultSetFilterDescriptor(filterProperties, values, caseSensitives);
			// An empty sort array, so no order is requested for query id 18.
			int[] orderProperties = new int[0];
			BaseResultSetSortDescriptor sortDescriptor = new BaseResultSetSortDescriptor(orderProperties);
			String selectString= implDatabaseMetaData.getResultSetSQL(18, filterDescriptor, sortDescriptor);

			// The following fields always form part of the resultSet
			BaseColumns columns = new BaseColumns();
			BaseColumn column = new BaseColumn(Types.SMALLINT);
			column.label = "SCOPE";
			column.name = "SCOPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "COLUMN_NAME";
			column.name = "COLUMN_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DATA_TYPE";
			column.name = "DATA_TYPE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.VARCHAR);
			column.label = "TYPE_NAME";
			column.name = "TYPE_NAME";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "COLUMN_SIZE";
			column.name = "COLUMN_SIZE";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.INTEGER);
			column.label = "BUFFER_LENGTH";
			column.name = "BUFFER_LENGTH";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "DECIMAL_DIGITS";
			column.name = "DECIMAL_DIGITS";
			setCommonResultSetMetaData(column);
			columns.add(column);
			column = new BaseColumn(Types.SMALLINT);
			column.label = "PSEUDO_COLUMN";
			column.name = "PSEUDO_COLUMN";
			setCommonResultSetMetaData(column);
			columns.add(column);

			// Choose the optional fields based on whether all filters are satisfied
			if (!filterDescriptor.allRestrictionsSatified()){
				// With an unsatisfied restriction only the three table-name columns are appended,
				// giving 11 columns instead of 8; unlike getBestRowIdentifier, no NULLABLE column
				// is added.
				column = new BaseColumn(Types.VARCHAR);
				column.label = "TABLE_CAT";
				column.name = "TABLE_CAT";
				setCommonResultSetMetaData(column);
				columns.add(column);
				column = new BaseColumn(Types.VARCHAR);
				column.label = "TABLE_SCHEM";
				column.name = "TABLE_SCHEM";
				setCommonResultSetMetaData(column);
				columns.add(column);
				column = new BaseColumn(Types.VARCHAR);
				column.label = "TABLE_NAME";
				column.name = "TABLE_NAME";
				setCommonResultSetMetaData(column);
				columns.add(column);
			}

			BaseStatement statement = (BaseStatement )connection.createStatement();

			statement.setupForDatabaseMetaData(columns,
											18,
											filterDescriptor,
											sortDescriptor, 
											null);
			return statement.executeQuery(selectString);
		}
	}
	
	/**
	 * Same shape as deletesAreDetected, with ids 141 to 143 and its own method name in the 6003
	 * argument.
	 */
	public boolean insertsAreDetected(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.insertsAreDetectedForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(141);
					}
					return implDatabaseMetaData.insertsAreDetectedForwardOnly.booleanValue();
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.insertsAreDetectedScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(142);
					}
					return implDatabaseMetaData.insertsAreDetectedScrollInsensitive.booleanValue();
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.insertsAreDetectedScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(143);
					}
					return implDatabaseMetaData.insertsAreDetectedScrollSensitive.booleanValue();
				default:
					String[] args= new String[1];
					args[0] = "insertsAreDetected";
					throw exceptions.getException(6003, args);
			}
		}
	}

	/**
	 * Cached under id 57, between the catalog term (56) and the catalog separator (58).
	 */
	public boolean isCatalogAtStart()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.isCatalogAtStart == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(57);
			}
			return implDatabaseMetaData.isCatalogAtStart.booleanValue();
		}
	}

	/**
	 * Answers from the metadata cache under id 3; it does not consult any read-only setting on the
	 * connection.
	 */
	public boolean isReadOnly()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.isReadOnly == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(3);
			}
			return implDatabaseMetaData.isReadOnly.booleanValue();
		}
	}
	
	/**
	 * The only scalar getter that tests the field again after initialization. If the field is
	 * still null, false is returned instead of unboxing, and since it stays null each later call
	 * repeats the initialization.
	 */
	public boolean locatorsUpdateCopy()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.locatorsUpdateCopy == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(145);
				if (implDatabaseMetaData.locatorsUpdateCopy == null)
					return false;
				else
					return implDatabaseMetaData.locatorsUpdateCopy.booleanValue();
			}
			else
				return implDatabaseMetaData.locatorsUpdateCopy.booleanValue();
		}
	}
	
	public boolean nullPlusNonNullIsNull()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.nullPlusNonNullIsNull == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(31);
			}
			return implDatabaseMetaData.nullPlusNonNullIsNull.booleanValue();
		}
	}
	
	/**
	 * The four null-sorting answers are separate fields with ids 4 to 7, and each is cached and
	 * returned on its own.
	 */
	public boolean nullsAreSortedAtEnd()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.nullsAreSortedAtEnd == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(7);
			}
			return implDatabaseMetaData.nullsAreSortedAtEnd.booleanValue();
		}
	}

	public boolean nullsAreSortedAtStart()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.nullsAreSortedAtStart == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(6);
			}
			return implDatabaseMetaData.nullsAreSortedAtStart.booleanValue();
		}
	}

	public boolean nullsAreSortedHigh()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.nullsAreSortedHigh == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(4);
			}
			return implDatabaseMetaData.nullsAreSortedHigh.booleanValue();
		}
	}
	
	public boolean nullsAreSortedLow()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.nullsAreSortedLow == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(5);
			}
			return implDatabaseMetaData.nullsAreSortedLow.booleanValue();
		}
	}
	
	/**
	 * Each valid type still initializes its own cached field, so the cache fills even though the
	 * answer does not use it. An unknown type raises 6003 before the false at the end can be
	 * reached.
	 */
	public boolean othersDeletesAreVisible(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// the cached value is read but visibility is always reported as false
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.othersDeletesAreVisibleForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(129);
					}
					implDatabaseMetaData.othersDeletesAreVisibleForwardOnly.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.othersDeletesAreVisibleScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(130);
					}
					implDatabaseMetaData.othersDeletesAreVisibleScrollInsensitive.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.othersDeletesAreVisibleScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(131);
					}
					implDatabaseMetaData.othersDeletesAreVisibleScrollSensitive.booleanValue();
					break;
				default:
					String[] args= new String[1];
					args[0] = "othersDeletesAreVisible";
					throw exceptions.getException(6003, args);
			}
		}
		// Reached after any of the three breaks, outside the lock, because no case returns from
		// inside the switch.
		return false;
	}
	
	/**
	 * TYPE_FORWARD_ONLY returns from inside the lock; the two scrollable types break out of the
	 * switch and reach the false after the block.
	 */
	public boolean othersInsertsAreVisible(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// only the forward-only value is reported; the scrollable ones are read and false is returned
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.othersInsertsAreVisibleForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(132);
					}
					return implDatabaseMetaData.othersInsertsAreVisibleForwardOnly.booleanValue();
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.othersInsertsAreVisibleScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(133);
					}
					implDatabaseMetaData.othersInsertsAreVisibleScrollInsensitive.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.othersInsertsAreVisibleScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(134);
					}
					implDatabaseMetaData.othersInsertsAreVisibleScrollSensitive.booleanValue();
					break;
				default:
					String[] args= new String[1];
					args[0] = "othersInsertsAreVisible";
					throw exceptions.getException(6003, args);
			}
		}
		// Only the two scrollable cases get here, after their fields have been initialized.
		return false;
	}

	/**
	 * Uses ids 126 to 128 and has the same shape as othersInsertsAreVisible, with the forward-only
	 * case alone returning the cached value.
	 */
	public boolean othersUpdatesAreVisible(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// only the forward-only value is reported; the scrollable ones are read and false is returned
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.othersUpdatesAreVisibleForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(126);
					}
					return implDatabaseMetaData.othersUpdatesAreVisibleForwardOnly.booleanValue();
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.othersUpdatesAreVisibleScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(127);
					}
					implDatabaseMetaData.othersUpdatesAreVisibleScrollInsensitive.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.othersUpdatesAreVisibleScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(128);
					}
					implDatabaseMetaData.othersUpdatesAreVisibleScrollSensitive.booleanValue();
					break;
				default:
					String[] args= new String[1];
					args[0] = "othersUpdatesAreVisible";
					throw exceptions.getException(6003, args);
			}
		}
		return false;
	}
	
	/**
	 * The three own-change methods use ids 120 to 122 for deletes, 123 to 125 for inserts and 117
	 * to 119 for updates, and all three end in the same false.
	 */
	public boolean ownDeletesAreVisible(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// the cached value is read but visibility is always reported as false
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.ownDeletesAreVisibleForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(120);
					}
					implDatabaseMetaData.ownDeletesAreVisibleForwardOnly.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.ownDeletesAreVisibleScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(121);
					}
					implDatabaseMetaData.ownDeletesAreVisibleScrollInsensitive.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.ownDeletesAreVisibleScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(122);
					}
					implDatabaseMetaData.ownDeletesAreVisibleScrollSensitive.booleanValue();
					break;
				default:
					String[] args= new String[1];
					args[0] = "ownDeletesAreVisible";
					throw exceptions.getException(6003, args);
			}
		}
		return false;
	}

	/**
	 * Same flow as ownDeletesAreVisible: validate, initialize the field for the type, break, then
	 * return false outside the lock.
	 */
	public boolean ownInsertsAreVisible(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// the cached value is read but visibility is always reported as false
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.ownInsertsAreVisibleForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(123);
					}
					implDatabaseMetaData.ownInsertsAreVisibleForwardOnly.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.ownInsertsAreVisibleScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(124);
					}
					implDatabaseMetaData.ownInsertsAreVisibleScrollInsensitive.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.ownInsertsAreVisibleScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(125);
					}
					implDatabaseMetaData.ownInsertsAreVisibleScrollSensitive.booleanValue();
					break;
				default:
					String[] args= new String[1];
					args[0] = "ownInsertsAreVisible";
					throw exceptions.getException(6003, args);
			}
		}
		return false;
	}
	
	/**
	 * Uses the lowest ids of the visibility group, 117 to 119.
	 */
	public boolean ownUpdatesAreVisible(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			// the cached value is read but visibility is always reported as false
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.ownUpdatesAreVisibleForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(117);
					}
					implDatabaseMetaData.ownUpdatesAreVisibleForwardOnly.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.ownUpdatesAreVisibleScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(118);
					}
					implDatabaseMetaData.ownUpdatesAreVisibleScrollInsensitive.booleanValue();
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.ownUpdatesAreVisibleScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(119);
					}
					implDatabaseMetaData.ownUpdatesAreVisibleScrollSensitive.booleanValue();
					break;
				default:
					String[] args= new String[1];
					args[0] = "ownUpdatesAreVisible";
					throw exceptions.getException(6003, args);
			}
		}
		return false;
	}

	/**
	 * The six stores-case answers use ids 13 to 15 for unquoted identifiers and 17 to 19 for
	 * quoted ones, each tested and filled separately.
	 */
	public boolean storesLowerCaseIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.storesLowerCaseIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(14);
			}
			return implDatabaseMetaData.storesLowerCaseIdentifiers.booleanValue();
		}
	}

	public boolean storesLowerCaseQuotedIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.storesLowerCaseQuotedIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(18);
			}
			return implDatabaseMetaData.storesLowerCaseQuotedIdentifiers.booleanValue();
		}
	}
	
	public boolean storesMixedCaseIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.storesMixedCaseIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(15);
			}
			return implDatabaseMetaData.storesMixedCaseIdentifiers.booleanValue();
		}
	}
	
	public boolean storesMixedCaseQuotedIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.storesMixedCaseQuotedIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(19);
			}
			return implDatabaseMetaData.storesMixedCaseQuotedIdentifiers.booleanValue();
		}
	}
	
	public boolean storesUpperCaseIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.storesUpperCaseIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(13);
			}
			return implDatabaseMetaData.storesUpperCaseIdentifiers.booleanValue();
		}
	}
	
	public boolean storesUpperCaseQuotedIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.storesUpperCaseQuotedIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(17);
			}
			return implDatabaseMetaData.storesUpperCaseQuotedIdentifiers.booleanValue();
		}
	}
	
	/**
	 * The three ANSI92 levels use ids 47 (entry), 48 (intermediate) and 49 (full); they are
	 * separate fields, and nothing here derives one from another.
	 */
	public boolean supportsANSI92EntryLevelSQL()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsANSI92EntryLevelSQL == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(47);
			}
			return implDatabaseMetaData.supportsANSI92EntryLevelSQL.booleanValue();
		}
	}
	
	public boolean supportsANSI92FullSQL()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsANSI92FullSQL == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(49);
			}
			return implDatabaseMetaData.supportsANSI92FullSQL.booleanValue();
		}
	}
	
	public boolean supportsANSI92IntermediateSQL()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsANSI92IntermediateSQL == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(48);
			}
			return implDatabaseMetaData.supportsANSI92IntermediateSQL.booleanValue();
		}
	}

	public boolean supportsAlterTableWithAddColumn()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsAlterTableWithAddColumn == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(28);
			}
			return implDatabaseMetaData.supportsAlterTableWithAddColumn.booleanValue();
		}
	}

	public boolean supportsAlterTableWithDropColumn()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsAlterTableWithDropColumn == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(29);
			}
			return implDatabaseMetaData.supportsAlterTableWithDropColumn.booleanValue();
		}
	}

	/**
	 * Answers true without touching the cache. The lock is held only for the closed check and is
	 * released before the return.
	 */
	public boolean supportsBatchUpdates()throws SQLException{
		synchronized(connection){
			validateClosedState();
		}
		return true;
	}

	public boolean supportsCatalogsInDataManipulation()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsCatalogsInDataManipulation == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(64);
			}
			return implDatabaseMetaData.supportsCatalogsInDataManipulation.booleanValue();
		}
	}

	public boolean supportsCatalogsInIndexDefinitions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsCatalogsInIndexDefinitions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(67);
			}
			return implDatabaseMetaData.supportsCatalogsInIndexDefinitions.booleanValue();
		}
	}
	
	public boolean supportsCatalogsInPrivilegeDefinitions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsCatalogsInPrivilegeDefinitions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(68);
			}
			return implDatabaseMetaData.supportsCatalogsInPrivilegeDefinitions.booleanValue();
		}
	}
	
	public boolean supportsCatalogsInProcedureCalls()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsCatalogsInProcedureCalls == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(65);
			}
			return implDatabaseMetaData.supportsCatalogsInProcedureCalls.booleanValue();
		}
	}

	public boolean supportsCatalogsInTableDefinitions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsCatalogsInTableDefinitions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(66);
			}
			return implDatabaseMetaData.supportsCatalogsInTableDefinitions.booleanValue();
		}
	}
	
	public boolean supportsColumnAliasing()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsColumnAliasing == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(30);
			}
			return implDatabaseMetaData.supportsColumnAliasing.booleanValue();
		}
	}

	/**
	 * The no-argument form is a lazy cached Boolean (id 32), while the two-argument form below is
	 * not cached here.
	 */
	public boolean supportsConvert()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsConvert == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(32);
			}
			return implDatabaseMetaData.supportsConvert.booleanValue();
		}
	}

	/**
	 * Passes the type pair to the cache object on every call; this class keeps no per-pair result.
	 */
	public boolean supportsConvert(int fromType, int toType)throws SQLException{
		synchronized(connection){
			validateClosedState();
			return implDatabaseMetaData.supportsConvert(fromType, toType);
		}
	}
	
	public boolean supportsCoreSQLGrammar()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsCoreSQLGrammar == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(45);
			}
			return implDatabaseMetaData.supportsCoreSQLGrammar.booleanValue();
		}
	}
	
	public boolean supportsCorrelatedSubqueries()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsCorrelatedSubqueries == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(77);
			}
			return implDatabaseMetaData.supportsCorrelatedSubqueries.booleanValue();
		}
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(111);
			}
			return implDatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions.booleanValue();
		}
	}

	public boolean supportsDataManipulationTransactionsOnly()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsDataManipulationTransactionsOnly == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(112);
			}
			return implDatabaseMetaData.supportsDataManipulationTransactionsOnly.booleanValue();
		}
	}

	public boolean supportsDifferentTableCorrelationNames()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsDifferentTableCorrelationNames == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(34);
			}
			return implDatabaseMetaData.supportsDifferentTableCorrelationNames.booleanValue();
		}
	}

	public boolean supportsExpressionsInOrderBy()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsExpressionsInOrderBy == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(35);
			}
			return implDatabaseMetaData.supportsExpressionsInOrderBy.booleanValue();
		}
	}

	public boolean supportsExtendedSQLGrammar()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsExtendedSQLGrammar == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(46);
			}
			return implDatabaseMetaData.supportsExtendedSQLGrammar.booleanValue();
		}
	}
	
	public boolean supportsFullOuterJoins()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsFullOuterJoins == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(52);
			}
			return implDatabaseMetaData.supportsFullOuterJoins.booleanValue();
		}
	}

	public boolean supportsGroupBy()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsGroupBy == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(37);
			}
			return implDatabaseMetaData.supportsGroupBy.booleanValue();
		}
	}
	
	public boolean supportsGroupByBeyondSelect()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsGroupByBeyondSelect == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(39);
			}
			return implDatabaseMetaData.supportsGroupByBeyondSelect.booleanValue();
		}
	}
	
	public boolean supportsGroupByUnrelated()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsGroupByUnrelated == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(38);
			}
			return implDatabaseMetaData.supportsGroupByUnrelated.booleanValue();
		}
	}

	public boolean supportsIntegrityEnhancementFacility()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsIntegrityEnhancementFacility == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(50);
			}
			return implDatabaseMetaData.supportsIntegrityEnhancementFacility.booleanValue();
		}
	}

	public boolean supportsLikeEscapeClause()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsLikeEscapeClause == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(40);
			}
			return implDatabaseMetaData.supportsLikeEscapeClause.booleanValue();
		}
	}

	public boolean supportsLimitedOuterJoins()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsLimitedOuterJoins == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(53);
			}
			return implDatabaseMetaData.supportsLimitedOuterJoins.booleanValue();
		}
	}
	
	public boolean supportsMinimumSQLGrammar()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsMinimumSQLGrammar == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(44);
			}
			return implDatabaseMetaData.supportsMinimumSQLGrammar.booleanValue();
		}
	}
	
	/**
	 * The two mixed-case support answers use ids 12 (unquoted) and 16 (quoted).
	 */
	public boolean supportsMixedCaseIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsMixedCaseIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(12);
			}
			return implDatabaseMetaData.supportsMixedCaseIdentifiers.booleanValue();
		}
	}

	public boolean supportsMixedCaseQuotedIdentifiers()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsMixedCaseQuotedIdentifiers == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(16);
			}
			return implDatabaseMetaData.supportsMixedCaseQuotedIdentifiers.booleanValue();
		}
	}

	public boolean supportsMultipleResultSets()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsMultipleResultSets == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(41);
			}
			return implDatabaseMetaData.supportsMultipleResultSets.booleanValue();
		}
	}
	
	public boolean supportsMultipleTransactions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsMultipleTransactions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(42);
			}
			return implDatabaseMetaData.supportsMultipleTransactions.booleanValue();
		}
	}
	
	public boolean supportsNonNullableColumns()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsNonNullableColumns == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(43);
			}
			return implDatabaseMetaData.supportsNonNullableColumns.booleanValue();
		}
	}

	/**
	 * The four open-across-commit and open-across-rollback answers use ids 80 to 83 and are cached
	 * independently.
	 */
	public boolean supportsOpenCursorsAcrossCommit()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsOpenCursorsAcrossCommit == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(80);
			}
			return implDatabaseMetaData.supportsOpenCursorsAcrossCommit.booleanValue();
		}
	}

	public boolean supportsOpenCursorsAcrossRollback()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsOpenCursorsAcrossRollback == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(81);
			}
			return implDatabaseMetaData.supportsOpenCursorsAcrossRollback.booleanValue();
		}
	}
	
	public boolean supportsOpenStatementsAcrossCommit()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsOpenStatementsAcrossCommit == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(82);
			}
			return implDatabaseMetaData.supportsOpenStatementsAcrossCommit.booleanValue();
		}
	}

	public boolean supportsOpenStatementsAcrossRollback()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsOpenStatementsAcrossRollback == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(83);
			}
			return implDatabaseMetaData.supportsOpenStatementsAcrossRollback.booleanValue();
		}
	}
	
	public boolean supportsOrderByUnrelated()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsOrderByUnrelated == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(36);
			}
			return implDatabaseMetaData.supportsOrderByUnrelated.booleanValue();
		}
	}

	public boolean supportsOuterJoins()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsOuterJoins == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(51);
			}
			return implDatabaseMetaData.supportsOuterJoins.booleanValue();
		}
	}

	public boolean supportsPositionedDelete()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsPositionedDelete == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(69);
			}
			return implDatabaseMetaData.supportsPositionedDelete.booleanValue();
		}
	}
	
	public boolean supportsPositionedUpdate()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsPositionedUpdate == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(70);
			}
			return implDatabaseMetaData.supportsPositionedUpdate.booleanValue();
		}
	}
	
	/**
	 * Checks type first, then concurrency, and raises 6003 for any value that is not a known
	 * constant. Only TYPE_SCROLL_SENSITIVE is reported as unsupported, for both concurrencies:
	 * (TYPE_FORWARD_ONLY, CONCUR_UPDATABLE) gives true and (TYPE_SCROLL_SENSITIVE,
	 * CONCUR_READ_ONLY) gives false. Nothing is read from the cache.
	 */
	public boolean supportsResultSetConcurrency(int type, int concurrency)throws SQLException{
		synchronized(connection){
			validateClosedState();
			boolean supports = true;
			switch(type){
				case ResultSet.TYPE_FORWARD_ONLY:
					break;
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					break;
				default:
					String[] args= new String[1];
					args[0] = "supportsResultSetConcurrency";
					throw exceptions.getException(6003, args);
			}
			switch (concurrency){
				case ResultSet.CONCUR_READ_ONLY:
					if (type == ResultSet.TYPE_SCROLL_SENSITIVE)
						supports = false;
					break;
				case ResultSet.CONCUR_UPDATABLE:
					if (type == ResultSet.TYPE_SCROLL_SENSITIVE)
						supports = false;
					break;
				default:
					String[] args= new String[1];
					args[0] = "supportsResultSetConcurrency";
					throw exceptions.getException(6003, args);
			}
			return supports;
		}
	}
	
	/**
	 * Forward-only and scroll-insensitive are answered true without the cache; only
	 * scroll-sensitive reads a cached value, under id 116, so its answer can differ from
	 * supportsResultSetConcurrency, which rejects that type whatever is cached.
	 */
	public boolean supportsResultSetType(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			boolean supports = true;
			switch(type){
				case ResultSet.TYPE_FORWARD_ONLY:
					break;
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					break;
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.supportsResultSetTypeScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(116);
					}
					supports = implDatabaseMetaData.supportsResultSetTypeScrollSensitive.booleanValue();
					break;
				default:
					String[] args= new String[1];
					args[0] = "supportsResultSetType";
					throw exceptions.getException(6003, args);
			}
			return supports;
		}
	}
	
	/**
	 * The five schema answers use ids 59 to 63 and the five catalog answers above use 64 to 68,
	 * but method order and id order do not match inside either group.
	 */
	public boolean supportsSchemasInDataManipulation()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSchemasInDataManipulation == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(59);
			}
			return implDatabaseMetaData.supportsSchemasInDataManipulation.booleanValue();
		}
	}

	public boolean supportsSchemasInIndexDefinitions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSchemasInIndexDefinitions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(62);
			}
			return implDatabaseMetaData.supportsSchemasInIndexDefinitions.booleanValue();
		}
	}

	public boolean supportsSchemasInPrivilegeDefinitions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSchemasInPrivilegeDefinitions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(63);
			}
			return implDatabaseMetaData.supportsSchemasInPrivilegeDefinitions.booleanValue();
		}
	}
	
	public boolean supportsSchemasInProcedureCalls()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSchemasInProcedureCalls == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(60);
			}
			return implDatabaseMetaData.supportsSchemasInProcedureCalls.booleanValue();
		}
	}
	
	public boolean supportsSchemasInTableDefinitions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSchemasInTableDefinitions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(61);
			}
			return implDatabaseMetaData.supportsSchemasInTableDefinitions.booleanValue();
		}
	}
	
	public boolean supportsSelectForUpdate()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSelectForUpdate == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(71);
			}
			return implDatabaseMetaData.supportsSelectForUpdate.booleanValue();
		}
	}
	/**
	 * Cached under id 72; getProcedures and getProcedureColumns do not check this answer before
	 * building their queries.
	 */
	public boolean supportsStoredProcedures()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsStoredProcedures == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(72);
			}
			return implDatabaseMetaData.supportsStoredProcedures.booleanValue();
		}
	}

	public boolean supportsSubqueriesInComparisons()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSubqueriesInComparisons == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(73);
			}
			return implDatabaseMetaData.supportsSubqueriesInComparisons.booleanValue();
		}
	}

	public boolean supportsSubqueriesInExists()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSubqueriesInExists == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(74);
			}
			return implDatabaseMetaData.supportsSubqueriesInExists.booleanValue();
		}
	}
	
	public boolean supportsSubqueriesInIns()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSubqueriesInIns == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(75);
			}
			return implDatabaseMetaData.supportsSubqueriesInIns.booleanValue();
		}
	}

	public boolean supportsSubqueriesInQuantifieds()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsSubqueriesInQuantifieds == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(76);
			}
			return implDatabaseMetaData.supportsSubqueriesInQuantifieds.booleanValue();
		}
	}

	public boolean supportsTableCorrelationNames()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsTableCorrelationNames == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(33);
			}
			return implDatabaseMetaData.supportsTableCorrelationNames.booleanValue();
		}
	}

	/**
	 * Unlike the result-set type switches, an unknown level is not an error: TRANSACTION_NONE or
	 * any other int returns false. Read-committed uses id 107 and read-uncommitted 108, so the ids
	 * do not follow the order of the Connection constants.
	 */
	public boolean supportsTransactionIsolationLevel(int level)throws SQLException{
		synchronized(connection){
			validateClosedState();
			switch(level){
				case Connection.TRANSACTION_READ_UNCOMMITTED:
					if (implDatabaseMetaData.supportsTransactionIsolationLevelReadUncommited == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(108);
					}
					return implDatabaseMetaData.supportsTransactionIsolationLevelReadUncommited.booleanValue();
				case Connection.TRANSACTION_READ_COMMITTED:
					if (implDatabaseMetaData.supportsTransactionIsolationLevelReadCommited == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(107);
					}
					return implDatabaseMetaData.supportsTransactionIsolationLevelReadCommited.booleanValue();
				case Connection.TRANSACTION_REPEATABLE_READ:
					if (implDatabaseMetaData.supportsTransactionIsolationLevelRepeatableRead == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(109);
					}
					return implDatabaseMetaData.supportsTransactionIsolationLevelRepeatableRead.booleanValue();
				case Connection.TRANSACTION_SERIALIZABLE:
					if (implDatabaseMetaData.supportsTransactionIsolationLevelSerializable == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(110);
					}
					return implDatabaseMetaData.supportsTransactionIsolationLevelSerializable.booleanValue();
				default:
					return false;
			}
		}
	}

	/**
	 * Cached under id 106, separately from the four isolation-level answers, which use 107 to 110.
	 */
	public boolean supportsTransactions()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsTransactions == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(106);
			}
			return implDatabaseMetaData.supportsTransactions.booleanValue();
		}
	}
	
	public boolean supportsUnion()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsUnion == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(78);
			}
			return implDatabaseMetaData.supportsUnion.booleanValue();
		}
	}
	
	public boolean supportsUnionAll()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.supportsUnionAll == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(79);
			}
			return implDatabaseMetaData.supportsUnionAll.booleanValue();
		}
	}
	
	/**
	 * The switch has no default branch: each known type returns inside it, so control reaches the
	 * 6003 below only for other values.
	 */
	public boolean updatesAreDetected(int type)throws SQLException{
		synchronized(connection){
			validateClosedState();
			switch (type){
				case ResultSet.TYPE_FORWARD_ONLY:
					if (implDatabaseMetaData.updatesAreDetectedForwardOnly == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(135);
					}
					return implDatabaseMetaData.updatesAreDetectedForwardOnly.booleanValue();
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					if (implDatabaseMetaData.updatesAreDetectedScrollInsensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(136);
					}
					return implDatabaseMetaData.updatesAreDetectedScrollInsensitive.booleanValue();
				case ResultSet.TYPE_SCROLL_SENSITIVE:
					if (implDatabaseMetaData.updatesAreDetectedScrollSensitive == null){
						implDatabaseMetaData.initializeNonResultSetMetaData(137);
					}
					return implDatabaseMetaData.updatesAreDetectedScrollSensitive.booleanValue();
			}
			String[] args= new String[1];
			args[0] = "updatesAreDetected";
			throw exceptions.getException(6003, args);
		}
	}

	/**
	 * Uses id 11, while usesLocalFiles below uses id 10; the two fields are tested separately.
	 */
	public boolean usesLocalFilePerTable()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.usesLocalFilePerTable == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(11);
			}
			return implDatabaseMetaData.usesLocalFilePerTable.booleanValue();
		}
	}
	
	public boolean usesLocalFiles()throws SQLException{
		synchronized(connection){
			validateClosedState();
			if (implDatabaseMetaData.usesLocalFiles == null){
				implDatabaseMetaData.initializeNonResultSetMetaData(10);
			}
			return implDatabaseMetaData.usesLocalFiles.booleanValue();
		}
	}

	// JDBC 3 and 4.x methods: not supported.
	public boolean supportsSavepoints()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.supportsSavepoints"}); }
	/**
	 * Like the other methods in this group, it throws 6004 with the qualified method name as the
	 * argument. It takes neither the lock nor the closed check, so a closed connection still
	 * yields 6004 and not 6010.
	 */
	public boolean supportsNamedParameters()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.supportsNamedParameters"}); }
	public boolean supportsMultipleOpenResults()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.supportsMultipleOpenResults"}); }
	public boolean supportsGetGeneratedKeys()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.supportsGetGeneratedKeys"}); }
	/**
	 * The unsupported result-set methods return no empty result set; the call throws before any
	 * statement is created.
	 */
	public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getSuperTypes"}); }
	public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getSuperTables"}); }
	public java.sql.ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getAttributes"}); }
	public boolean supportsResultSetHoldability(int holdability)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.supportsResultSetHoldability"}); }
	public int getResultSetHoldability()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getResultSetHoldability"}); }
	/**
	 * getDatabaseProductVersion above returns the cached version string, but the numeric major and
	 * minor parts are not derived from it here.
	 */
	public int getDatabaseMajorVersion()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getDatabaseMajorVersion"}); }
	public int getDatabaseMinorVersion()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getDatabaseMinorVersion"}); }
	public int getJDBCMajorVersion()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getJDBCMajorVersion"}); }
	public int getJDBCMinorVersion()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getJDBCMinorVersion"}); }
	public int getSQLStateType()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getSQLStateType"}); }
	public boolean supportsStatementPooling()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.supportsStatementPooling"}); }
	public java.sql.RowIdLifetime getRowIdLifetime()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getRowIdLifetime"}); }
	/**
	 * An overload of the supported no-argument getSchemas; a call with a catalog and pattern
	 * throws 6004 and does not fall back to that method.
	 */
	public java.sql.ResultSet getSchemas(String catalog, String schemaPattern)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getSchemas"}); }
	public boolean supportsStoredFunctionsUsingCallSyntax()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.supportsStoredFunctionsUsingCallSyntax"}); }
	public boolean autoCommitFailureClosesAllResultSets()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.autoCommitFailureClosesAllResultSets"}); }
	public java.sql.ResultSet getClientInfoProperties()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getClientInfoProperties"}); }
	public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getFunctions"}); }
	public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getFunctionColumns"}); }
	public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.getPseudoColumns"}); }
	public boolean generatedKeyAlwaysReturned()throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.generatedKeyAlwaysReturned"}); }
	/**
	 * Throws 6004 for every iface argument, including DatabaseMetaData itself.
	 */
	public <T> T unwrap(Class<T> iface)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.unwrap"}); }
	/**
	 * Throws 6004 for any argument, so this method never returns true or false.
	 */
	public boolean isWrapperFor(Class<?> iface)throws SQLException{ throw exceptions.getException(6004, new String[] {"DatabaseMetaData.isWrapperFor"}); }
}
