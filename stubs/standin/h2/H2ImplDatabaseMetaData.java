// Stand-in: the database-specific metadata layer a database's own driver would supply, handing on
// to H2 over its JDBC API. Scalar answers come from H2's own DatabaseMetaData; result-set SQL
// selects from INFORMATION_SCHEMA with no value spliced in, leaving every restriction to the
// framework's filter.
package standin.h2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.microsoft.jdbc.base.BaseImplDatabaseMetaData;
import com.microsoft.jdbc.base.BaseResultSetFilterDescriptor;
import com.microsoft.jdbc.base.BaseResultSetSortDescriptor;
import com.microsoft.jdbc.base.BaseTypeInfos;

public class H2ImplDatabaseMetaData extends BaseImplDatabaseMetaData {

	// The cache field each selector fills, by selector number ("-" where none).
	private static final String[] FIELDS = (
		"- allProceduresAreCallable allTablesAreSelectable isReadOnly nullsAreSortedHigh "
		+ "nullsAreSortedLow nullsAreSortedAtStart nullsAreSortedAtEnd databaseProductName "
		+ "databaseProductVersion usesLocalFiles usesLocalFilePerTable supportsMixedCaseIdentifiers "
		+ "storesUpperCaseIdentifiers storesLowerCaseIdentifiers storesMixedCaseIdentifiers "
		+ "supportsMixedCaseQuotedIdentifiers storesUpperCaseQuotedIdentifiers "
		+ "storesLowerCaseQuotedIdentifiers storesMixedCaseQuotedIdentifiers identifierQuoteString "
		+ "SQLKeywords numericFunctions stringFunctions systemFunctions timeDateFunctions "
		+ "searchStringEscape extraNameCharacters supportsAlterTableWithAddColumn "
		+ "supportsAlterTableWithDropColumn supportsColumnAliasing nullPlusNonNullIsNull "
		+ "supportsConvert supportsTableCorrelationNames supportsDifferentTableCorrelationNames "
		+ "supportsExpressionsInOrderBy supportsOrderByUnrelated supportsGroupBy "
		+ "supportsGroupByUnrelated supportsGroupByBeyondSelect supportsLikeEscapeClause "
		+ "supportsMultipleResultSets supportsMultipleTransactions supportsNonNullableColumns "
		+ "supportsMinimumSQLGrammar supportsCoreSQLGrammar supportsExtendedSQLGrammar "
		+ "supportsANSI92EntryLevelSQL supportsANSI92IntermediateSQL supportsANSI92FullSQL "
		+ "supportsIntegrityEnhancementFacility supportsOuterJoins supportsFullOuterJoins "
		+ "supportsLimitedOuterJoins schemaTerm procedureTerm catalogTerm isCatalogAtStart "
		+ "catalogSeparator supportsSchemasInDataManipulation supportsSchemasInProcedureCalls "
		+ "supportsSchemasInTableDefinitions supportsSchemasInIndexDefinitions "
		+ "supportsSchemasInPrivilegeDefinitions supportsCatalogsInDataManipulation "
		+ "supportsCatalogsInProcedureCalls supportsCatalogsInTableDefinitions "
		+ "supportsCatalogsInIndexDefinitions supportsCatalogsInPrivilegeDefinitions "
		+ "supportsPositionedDelete supportsPositionedUpdate supportsSelectForUpdate "
		+ "supportsStoredProcedures supportsSubqueriesInComparisons supportsSubqueriesInExists "
		+ "supportsSubqueriesInIns supportsSubqueriesInQuantifieds supportsCorrelatedSubqueries "
		+ "supportsUnion supportsUnionAll supportsOpenCursorsAcrossCommit "
		+ "supportsOpenCursorsAcrossRollback supportsOpenStatementsAcrossCommit "
		+ "supportsOpenStatementsAcrossRollback maxBinaryLiteralLength maxCharLiteralLength "
		+ "maxColumnNameLength maxColumnsInGroupBy maxColumnsInIndex maxColumnsInOrderBy "
		+ "maxColumnsInSelect maxColumnsInTable maxConnections maxCursorNameLength maxIndexLength "
		+ "maxSchemaNameLength maxProcedureNameLength maxCatalogNameLength maxRowSize "
		+ "doesMaxRowSizeIncludeBlobs maxStatementLength maxStatements maxTableNameLength "
		+ "maxTablesInSelect maxUserNameLength defaultTransactionIsolation supportsTransactions "
		+ "supportsTransactionIsolationLevelReadCommited "
		+ "supportsTransactionIsolationLevelReadUncommited "
		+ "supportsTransactionIsolationLevelRepeatableRead "
		+ "supportsTransactionIsolationLevelSerializable "
		+ "supportsDataDefinitionAndDataManipulationTransactions "
		+ "supportsDataManipulationTransactionsOnly dataDefinitionCausesTransactionCommit "
		+ "dataDefinitionIgnoredInTransactions - supportsResultSetTypeScrollSensitive "
		+ "ownUpdatesAreVisibleForwardOnly ownUpdatesAreVisibleScrollInsensitive "
		+ "ownUpdatesAreVisibleScrollSensitive ownDeletesAreVisibleForwardOnly "
		+ "ownDeletesAreVisibleScrollInsensitive ownDeletesAreVisibleScrollSensitive "
		+ "ownInsertsAreVisibleForwardOnly ownInsertsAreVisibleScrollInsensitive "
		+ "ownInsertsAreVisibleScrollSensitive othersUpdatesAreVisibleForwardOnly "
		+ "othersUpdatesAreVisibleScrollInsensitive othersUpdatesAreVisibleScrollSensitive "
		+ "othersDeletesAreVisibleForwardOnly othersDeletesAreVisibleScrollInsensitive "
		+ "othersDeletesAreVisibleScrollSensitive othersInsertsAreVisibleForwardOnly "
		+ "othersInsertsAreVisibleScrollInsensitive othersInsertsAreVisibleScrollSensitive "
		+ "updatesAreDetectedForwardOnly updatesAreDetectedScrollInsensitive "
		+ "updatesAreDetectedScrollSensitive deletesAreDetectedForwardOnly "
		+ "deletesAreDetectedScrollInsensitive deletesAreDetectedScrollSensitive "
		+ "insertsAreDetectedForwardOnly insertsAreDetectedScrollInsensitive "
		+ "insertsAreDetectedScrollSensitive - locatorsUpdateCopy ").split(" ");

	// The java.sql.Types code of an INFORMATION_SCHEMA data type name in column %s.
	private static final String TYPE = "CASE %s WHEN 'CHARACTER VARYING' THEN 12 WHEN 'CHARACTER' THEN 1"
		+ " WHEN 'CHARACTER LARGE OBJECT' THEN 2005 WHEN 'BINARY VARYING' THEN -3 WHEN 'BINARY' THEN -2"
		+ " WHEN 'BINARY LARGE OBJECT' THEN 2004 WHEN 'BOOLEAN' THEN 16 WHEN 'TINYINT' THEN -6"
		+ " WHEN 'SMALLINT' THEN 5 WHEN 'INTEGER' THEN 4 WHEN 'BIGINT' THEN -5 WHEN 'NUMERIC' THEN 2"
		+ " WHEN 'DECIMAL' THEN 3 WHEN 'REAL' THEN 7 WHEN 'DOUBLE PRECISION' THEN 8 WHEN 'DATE' THEN 91"
		+ " WHEN 'TIME' THEN 92 WHEN 'TIMESTAMP' THEN 93 ELSE 1111 END";

	private static final String TABLE_TYPE = "CASE TABLE_TYPE WHEN 'BASE TABLE' THEN 'TABLE' ELSE TABLE_TYPE END";

	private static final String RULE = "CASE RC.%s WHEN 'CASCADE' THEN 0 WHEN 'RESTRICT' THEN 1"
		+ " WHEN 'SET NULL' THEN 2 WHEN 'SET DEFAULT' THEN 4 ELSE 3 END";

	private static final String KEYS = "SELECT PK.TABLE_CATALOG, PK.TABLE_SCHEMA, PK.TABLE_NAME, PK.COLUMN_NAME,"
		+ " FK.TABLE_CATALOG, FK.TABLE_SCHEMA, FK.TABLE_NAME, FK.COLUMN_NAME, FK.ORDINAL_POSITION, "
		+ String.format(RULE, "UPDATE_RULE") + ", " + String.format(RULE, "DELETE_RULE") + ","
		+ " RC.CONSTRAINT_NAME, RC.UNIQUE_CONSTRAINT_NAME, 7"
		+ " FROM INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS RC"
		+ " JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE FK ON FK.CONSTRAINT_SCHEMA = RC.CONSTRAINT_SCHEMA"
		+ " AND FK.CONSTRAINT_NAME = RC.CONSTRAINT_NAME"
		+ " JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE PK ON PK.CONSTRAINT_SCHEMA = RC.UNIQUE_CONSTRAINT_SCHEMA"
		+ " AND PK.CONSTRAINT_NAME = RC.UNIQUE_CONSTRAINT_NAME AND PK.ORDINAL_POSITION = FK.POSITION_IN_UNIQUE_CONSTRAINT";

	private static final String PRIMARY_KEY_COLUMNS = " FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE K"
		+ " JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS T ON T.CONSTRAINT_SCHEMA = K.CONSTRAINT_SCHEMA"
		+ " AND T.CONSTRAINT_NAME = K.CONSTRAINT_NAME AND T.CONSTRAINT_TYPE = 'PRIMARY KEY'";

	// By selector 1 to 18; selector 3 is answered by getTypeInfo.
	private static final String[] SQL = {
		null,
		"SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, " + TABLE_TYPE + ", REMARKS FROM INFORMATION_SCHEMA.TABLES",
		"SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, " + String.format(TYPE, "DATA_TYPE") + ", DATA_TYPE,"
			+ " COALESCE(CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, DATETIME_PRECISION), NULL, NUMERIC_SCALE,"
			+ " NUMERIC_PRECISION_RADIX, CASE IS_NULLABLE WHEN 'YES' THEN 1 ELSE 0 END, REMARKS, COLUMN_DEFAULT,"
			+ " NULL, NULL, CHARACTER_OCTET_LENGTH, ORDINAL_POSITION, IS_NULLABLE FROM INFORMATION_SCHEMA.COLUMNS",
		null,
		"SELECT DISTINCT " + TABLE_TYPE + " FROM INFORMATION_SCHEMA.TABLES ORDER BY 1",
		"SELECT ROUTINE_CATALOG, ROUTINE_SCHEMA, ROUTINE_NAME, NULL, NULL, NULL, REMARKS,"
			+ " CASE ROUTINE_TYPE WHEN 'FUNCTION' THEN 2 ELSE 1 END FROM INFORMATION_SCHEMA.ROUTINES",
		"SELECT R.ROUTINE_CATALOG, R.ROUTINE_SCHEMA, R.ROUTINE_NAME, P.PARAMETER_NAME, 1, "
			+ String.format(TYPE, "P.DATA_TYPE") + ", P.DATA_TYPE, COALESCE(P.CHARACTER_MAXIMUM_LENGTH, P.NUMERIC_PRECISION),"
			+ " P.CHARACTER_OCTET_LENGTH, P.NUMERIC_SCALE, P.NUMERIC_PRECISION_RADIX, 2, NULL, R.SPECIFIC_NAME, P.ORDINAL_POSITION"
			+ " FROM INFORMATION_SCHEMA.ROUTINES R JOIN INFORMATION_SCHEMA.PARAMETERS P"
			+ " ON P.SPECIFIC_SCHEMA = R.SPECIFIC_SCHEMA AND P.SPECIFIC_NAME = R.SPECIFIC_NAME"
			// the return value (position 0, COLUMN_TYPE 5), then the parameters in their order; the two
			// columns past the 13 read only order the rows
			+ " UNION ALL SELECT ROUTINE_CATALOG, ROUTINE_SCHEMA, ROUTINE_NAME, NULL, 5, " + String.format(TYPE, "DATA_TYPE") + ","
			+ " DATA_TYPE, COALESCE(CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION), CHARACTER_OCTET_LENGTH, NUMERIC_SCALE,"
			+ " NUMERIC_PRECISION_RADIX, 2, NULL, SPECIFIC_NAME, 0 FROM INFORMATION_SCHEMA.ROUTINES WHERE DATA_TYPE IS NOT NULL"
			+ " ORDER BY 14, 15",
		"SELECT 2, C.COLUMN_NAME, " + String.format(TYPE, "C.DATA_TYPE") + ", C.DATA_TYPE,"
			+ " COALESCE(C.CHARACTER_MAXIMUM_LENGTH, C.NUMERIC_PRECISION, C.DATETIME_PRECISION), NULL, C.NUMERIC_SCALE, 1,"
			+ " K.TABLE_CATALOG, K.TABLE_SCHEMA, K.TABLE_NAME, C.IS_NULLABLE = 'YES'" + PRIMARY_KEY_COLUMNS
			+ " JOIN INFORMATION_SCHEMA.COLUMNS C ON C.TABLE_SCHEMA = K.TABLE_SCHEMA AND C.TABLE_NAME = K.TABLE_NAME"
			+ " AND C.COLUMN_NAME = K.COLUMN_NAME",
		"SELECT CATALOG_NAME FROM INFORMATION_SCHEMA.INFORMATION_SCHEMA_CATALOG_NAME",
		"SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, GRANTOR, GRANTEE, PRIVILEGE_TYPE, IS_GRANTABLE"
			+ " FROM INFORMATION_SCHEMA.COLUMN_PRIVILEGES",
		KEYS,
		KEYS,
		KEYS,
		"SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, NOT IS_UNIQUE, INDEX_CATALOG, INDEX_NAME, 3, ORDINAL_POSITION,"
			+ " COLUMN_NAME, CASE ORDERING_SPECIFICATION WHEN 'DESC' THEN 'D' ELSE 'A' END, NULL, NULL, NULL, FALSE"
			+ " FROM INFORMATION_SCHEMA.INDEX_COLUMNS",
		"SELECT K.TABLE_CATALOG, K.TABLE_SCHEMA, K.TABLE_NAME, K.COLUMN_NAME, K.ORDINAL_POSITION, K.CONSTRAINT_NAME"
			+ PRIMARY_KEY_COLUMNS,
		"SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA",
		"SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, GRANTOR, GRANTEE, PRIVILEGE_TYPE, IS_GRANTABLE"
			+ " FROM INFORMATION_SCHEMA.TABLE_PRIVILEGES",
		"SELECT DOMAIN_CATALOG, DOMAIN_SCHEMA, DOMAIN_NAME, NULL, 2001, REMARKS FROM INFORMATION_SCHEMA.DOMAINS",
		"SELECT NULL, COLUMN_NAME, " + String.format(TYPE, "DATA_TYPE") + ", DATA_TYPE,"
			+ " COALESCE(CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, DATETIME_PRECISION), NULL, NUMERIC_SCALE, 1,"
			+ " TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE COLUMN_ON_UPDATE IS NOT NULL"
	};

	private Connection h2Connection;

	public H2ImplDatabaseMetaData(Connection h2Connection){
		this.h2Connection = h2Connection;
	}

	/**
	 * Asks H2's DatabaseMetaData the question behind the selector's field: the method of the
	 * field's name (with "get" in front for the names and limits), given the result-set type or
	 * isolation level that ends the field name.
	 */
	public void initializeNonResultSetMetaData(int selector)throws SQLException{
		String field = FIELDS[selector];
		String name = field;
		Object[] args = new Object[0];
		String[] suffixes = {"ForwardOnly", "ScrollInsensitive", "ScrollSensitive",
							 "ReadUncommited", "ReadCommited", "RepeatableRead", "Serializable"};
		int[] codes = {ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.TYPE_SCROLL_SENSITIVE,
					   Connection.TRANSACTION_READ_UNCOMMITTED, Connection.TRANSACTION_READ_COMMITTED,
					   Connection.TRANSACTION_REPEATABLE_READ, Connection.TRANSACTION_SERIALIZABLE};
		for (int i = 0; i < suffixes.length; i++){
			if (name.endsWith(suffixes[i])){
				name = name.substring(0, name.length() - suffixes[i].length());
				args = new Object[] {Integer.valueOf(codes[i])};
			}
		}
		try {
			Method method = null;
			Method[] methods = DatabaseMetaData.class.getMethods();
			for (int i = 0; i < methods.length; i++){
				String m = methods[i].getName();
				if ((m.equals(name) || m.equalsIgnoreCase("get" + name)) && (methods[i].getParameterCount() == args.length))
					method = methods[i];
			}
			BaseImplDatabaseMetaData.class.getField(field).set(this, method.invoke(h2Connection.getMetaData(), args));
		}
		catch (InvocationTargetException e){
			throw (SQLException )e.getTargetException();
		}
		catch (ReflectiveOperationException e){
			throw new SQLException(e.toString());
		}
	}

	public String getResultSetSQL(int selector,
									BaseResultSetFilterDescriptor filter,
									BaseResultSetSortDescriptor sort)throws SQLException{
		return SQL[selector];
	}

	public boolean supportsConvert(int fromType, int toType)throws SQLException{
		return h2Connection.getMetaData().supportsConvert(fromType, toType);
	}

	/**
	 * H2's INFORMATION_SCHEMA has no list of types, so they come as a list from H2's getTypeInfo.
	 */
	public BaseTypeInfos getTypeInfo()throws SQLException{
		BaseTypeInfos typeInfos = new BaseTypeInfos();
		ResultSet rs = h2Connection.getMetaData().getTypeInfo();
		while (rs.next()){
			Object[] row = new Object[18];
			for (int i = 0; i < 18; i++)
				row[i] = rs.getObject(i + 1);
			typeInfos.add(row);
		}
		rs.close();
		return typeInfos;
	}
}
