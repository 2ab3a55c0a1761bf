/*
 * Abstract per-connection source of database metadata, answering in three ways. Scalar properties
 * sit in public fields that initializeNonResultSetMetaData fills on demand. Result-set methods are
 * answered by SQL text from getResultSetSQL, and supportsConvert is answered per call. Subclasses
 * assign the fields directly, and may instead return prebuilt lists for type info and table types.
 * A reader asks for a field's selector before reading it, and can test the field for null to see
 * whether that call is still needed.
 */
package com.microsoft.jdbc.base;

import java.sql.SQLException;

/**
 * The database-specific side of BaseDatabaseMetaData, one per connection. The fields cache the
 * scalar answers; each stays null until initializeNonResultSetMetaData is called with the selector
 * noted beside it (more than one field may be filled by one call). A database's driver supplies
 * the subclass.
 */
public abstract class BaseImplDatabaseMetaData {

	/**
	 * Wrapper types Boolean, String and Integer let null mean not yet loaded, which a primitive
	 * could not express; a loaded false is Boolean.FALSE, distinct from null.
	 */
	public Boolean allProceduresAreCallable;	// 1
	public Boolean allTablesAreSelectable;	// 2
	/**
	 * Public and non-final with no setters, so a subclass assigns these fields itself inside
	 * initializeNonResultSetMetaData.
	 */
	public Boolean isReadOnly;	// 3
	public Boolean nullsAreSortedHigh;	// 4
	public Boolean nullsAreSortedLow;	// 5
	public Boolean nullsAreSortedAtStart;	// 6
	public Boolean nullsAreSortedAtEnd;	// 7
	/**
	 * For String fields too, null means the selector has not been asked; an empty answer stored as
	 * empty text stays distinct from not loaded.
	 */
	public String databaseProductName;	// 8
	public String databaseProductVersion;	// 9
	public Boolean usesLocalFiles;	// 10
	public Boolean usesLocalFilePerTable;	// 11
	public Boolean supportsMixedCaseIdentifiers;	// 12
	public Boolean storesUpperCaseIdentifiers;	// 13
	public Boolean storesLowerCaseIdentifiers;	// 14
	public Boolean storesMixedCaseIdentifiers;	// 15
	public Boolean supportsMixedCaseQuotedIdentifiers;	// 16
	public Boolean storesUpperCaseQuotedIdentifiers;	// 17
	public Boolean storesLowerCaseQuotedIdentifiers;	// 18
	public Boolean storesMixedCaseQuotedIdentifiers;	// 19
	public String identifierQuoteString;	// 20
	/**
	 * Selectors 21 to 25 each fill one String field of their own.
	 */
	public String SQLKeywords;	// 21
	public String numericFunctions;	// 22
	public String stringFunctions;	// 23
	public String systemFunctions;	// 24
	public String timeDateFunctions;	// 25
	public String searchStringEscape;	// 26
	public String extraNameCharacters;	// 27
	public Boolean supportsAlterTableWithAddColumn;	// 28
	public Boolean supportsAlterTableWithDropColumn;	// 29
	public Boolean supportsColumnAliasing;	// 30
	public Boolean nullPlusNonNullIsNull;	// 31
	public Boolean supportsConvert;	// 32
	public Boolean supportsTableCorrelationNames;	// 33
	public Boolean supportsDifferentTableCorrelationNames;	// 34
	public Boolean supportsExpressionsInOrderBy;	// 35
	public Boolean supportsOrderByUnrelated;	// 36
	public Boolean supportsGroupBy;	// 37
	public Boolean supportsGroupByUnrelated;	// 38
	public Boolean supportsGroupByBeyondSelect;	// 39
	public Boolean supportsLikeEscapeClause;	// 40
	public Boolean supportsMultipleResultSets;	// 41
	public Boolean supportsMultipleTransactions;	// 42
	public Boolean supportsNonNullableColumns;	// 43
	public Boolean supportsMinimumSQLGrammar;	// 44
	public Boolean supportsCoreSQLGrammar;	// 45
	public Boolean supportsExtendedSQLGrammar;	// 46
	public Boolean supportsANSI92EntryLevelSQL;	// 47
	public Boolean supportsANSI92IntermediateSQL;	// 48
	public Boolean supportsANSI92FullSQL;	// 49
	public Boolean supportsIntegrityEnhancementFacility;	// 50
	public Boolean supportsOuterJoins;	// 51
	public Boolean supportsFullOuterJoins;	// 52
	public Boolean supportsLimitedOuterJoins;	// 53
	public String schemaTerm;	// 54
	public String procedureTerm;	// 55
	public String catalogTerm;	// 56
	public Boolean isCatalogAtStart;	// 57
	public String catalogSeparator;	// 58
	public Boolean supportsSchemasInDataManipulation;	// 59
	public Boolean supportsSchemasInProcedureCalls;	// 60
	public Boolean supportsSchemasInTableDefinitions;	// 61
	public Boolean supportsSchemasInIndexDefinitions;	// 62
	public Boolean supportsSchemasInPrivilegeDefinitions;	// 63
	public Boolean supportsCatalogsInDataManipulation;	// 64
	public Boolean supportsCatalogsInProcedureCalls;	// 65
	public Boolean supportsCatalogsInTableDefinitions;	// 66
	public Boolean supportsCatalogsInIndexDefinitions;	// 67
	public Boolean supportsCatalogsInPrivilegeDefinitions;	// 68
	public Boolean supportsPositionedDelete;	// 69
	public Boolean supportsPositionedUpdate;	// 70
	public Boolean supportsSelectForUpdate;	// 71
	public Boolean supportsStoredProcedures;	// 72
	public Boolean supportsSubqueriesInComparisons;	// 73
	public Boolean supportsSubqueriesInExists;	// 74
	public Boolean supportsSubqueriesInIns;	// 75
	public Boolean supportsSubqueriesInQuantifieds;	// 76
	public Boolean supportsCorrelatedSubqueries;	// 77
	public Boolean supportsUnion;	// 78
	public Boolean supportsUnionAll;	// 79
	public Boolean supportsOpenCursorsAcrossCommit;	// 80
	public Boolean supportsOpenCursorsAcrossRollback;	// 81
	public Boolean supportsOpenStatementsAcrossCommit;	// 82
	public Boolean supportsOpenStatementsAcrossRollback;	// 83
	/**
	 * The numeric limits are Integer fields, null until loaded, so unboxing one before its
	 * selector's call throws NullPointerException.
	 */
	public Integer maxBinaryLiteralLength;	// 84
	public Integer maxCharLiteralLength;	// 85
	public Integer maxColumnNameLength;	// 86
	public Integer maxColumnsInGroupBy;	// 87
	public Integer maxColumnsInIndex;	// 88
	public Integer maxColumnsInOrderBy;	// 89
	public Integer maxColumnsInSelect;	// 90
	public Integer maxColumnsInTable;	// 91
	public Integer maxConnections;	// 92
	public Integer maxCursorNameLength;	// 93
	public Integer maxIndexLength;	// 94
	public Integer maxSchemaNameLength;	// 95
	public Integer maxProcedureNameLength;	// 96
	public Integer maxCatalogNameLength;	// 97
	public Integer maxRowSize;	// 98
	public Boolean doesMaxRowSizeIncludeBlobs;	// 99
	public Integer maxStatementLength;	// 100
	public Integer maxStatements;	// 101
	public Integer maxTableNameLength;	// 102
	public Integer maxTablesInSelect;	// 103
	public Integer maxUserNameLength;	// 104
	/**
	 * An Integer so it can stay null until selector 105 is asked, like the other fields.
	 */
	public Integer defaultTransactionIsolation;	// 105
	public Boolean supportsTransactions;	// 106
	public Boolean supportsTransactionIsolationLevelReadCommited;	// 107
	public Boolean supportsTransactionIsolationLevelReadUncommited;	// 108
	public Boolean supportsTransactionIsolationLevelRepeatableRead;	// 109
	public Boolean supportsTransactionIsolationLevelSerializable;	// 110
	public Boolean supportsDataDefinitionAndDataManipulationTransactions;	// 111
	public Boolean supportsDataManipulationTransactionsOnly;	// 112
	public Boolean dataDefinitionCausesTransactionCommit;	// 113
	public Boolean dataDefinitionIgnoredInTransactions;	// 114
	/**
	 * Selector numbers skip 115 here, so they are not field positions and no field answers 115.
	 */
	public Boolean supportsResultSetTypeScrollSensitive;	// 116
	/**
	 * Selectors 117 to 143 form nine groups of three consecutive numbers, one per result set type
	 * within each group, in the order forward-only, scroll-insensitive, scroll-sensitive.
	 */
	public Boolean ownUpdatesAreVisibleForwardOnly;	// 117
	public Boolean ownUpdatesAreVisibleScrollInsensitive;	// 118
	public Boolean ownUpdatesAreVisibleScrollSensitive;	// 119
	public Boolean ownDeletesAreVisibleForwardOnly;	// 120
	public Boolean ownDeletesAreVisibleScrollInsensitive;	// 121
	public Boolean ownDeletesAreVisibleScrollSensitive;	// 122
	public Boolean ownInsertsAreVisibleForwardOnly;	// 123
	public Boolean ownInsertsAreVisibleScrollInsensitive;	// 124
	public Boolean ownInsertsAreVisibleScrollSensitive;	// 125
	public Boolean othersUpdatesAreVisibleForwardOnly;	// 126
	public Boolean othersUpdatesAreVisibleScrollInsensitive;	// 127
	public Boolean othersUpdatesAreVisibleScrollSensitive;	// 128
	public Boolean othersDeletesAreVisibleForwardOnly;	// 129
	public Boolean othersDeletesAreVisibleScrollInsensitive;	// 130
	public Boolean othersDeletesAreVisibleScrollSensitive;	// 131
	public Boolean othersInsertsAreVisibleForwardOnly;	// 132
	public Boolean othersInsertsAreVisibleScrollInsensitive;	// 133
	public Boolean othersInsertsAreVisibleScrollSensitive;	// 134
	public Boolean updatesAreDetectedForwardOnly;	// 135
	public Boolean updatesAreDetectedScrollInsensitive;	// 136
	public Boolean updatesAreDetectedScrollSensitive;	// 137
	public Boolean deletesAreDetectedForwardOnly;	// 138
	public Boolean deletesAreDetectedScrollInsensitive;	// 139
	public Boolean deletesAreDetectedScrollSensitive;	// 140
	public Boolean insertsAreDetectedForwardOnly;	// 141
	public Boolean insertsAreDetectedScrollInsensitive;	// 142
	public Boolean insertsAreDetectedScrollSensitive;	// 143
	/**
	 * Selector 144 is also skipped, so no field answers it.
	 */
	public Boolean locatorsUpdateCopy;	// 145

	/**
	 * Fills at least the field that selector names (see the numbers above).
	 */
	public abstract void initializeNonResultSetMetaData(int selector)throws SQLException;

	/**
	 * The SQL for one result-set method, selector 1 to 18 as BaseDatabaseMetaData passes it. It
	 * returns the columns BaseDatabaseMetaData lists for that method, in that order, including the
	 * optional ones unless every restriction is satisfied. Restrictions the SQL applies are marked
	 * with filter.setSatisfied; the framework applies the others and the sort.
	 */
	public abstract String getResultSetSQL(int selector,
											BaseResultSetFilterDescriptor filter,
											BaseResultSetSortDescriptor sort)throws SQLException;

	/**
	 * Answered per call rather than cached, since the answer depends on the pair of types; no
	 * field or selector stands for it.
	 */
	public abstract boolean supportsConvert(int fromType, int toType)throws SQLException;

	/**
	 * A prebuilt list for getTypeInfo, or null to have selector 3 run as SQL.
	 */
	public BaseTypeInfos getTypeInfo()throws SQLException{
		// The default null leaves type info to the SQL that getResultSetSQL returns for selector
		// 3; a subclass returns a fixed list to skip that SQL.
		return null;
	}

	/**
	 * A prebuilt list for getTableTypes, or null to have selector 4 run as SQL.
	 */
	public BaseTableTypes getTableTypes()throws SQLException{
		// As getTypeInfo, for table types and selector 4.
		return null;
	}
}
