/*
 * Answers every per-column question by looking the column up through getColumn, which first calls
 * the result set's validateClosedState and then checks the ordinal, raising 6007 for one the
 * column list rejects. Each value is read straight from the BaseColumn field at the time of the
 * call, so it reflects what the result set's column list holds then. getColumnClassName maps the
 * column's JDBC type through BaseData's code table to a class name. getColumnLabel falls back to
 * the name.
 */
package com.microsoft.jdbc.base;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The description of the columns of a BaseResultSet, read from its BaseColumns.
 */
public class BaseResultSetMetaData implements ResultSetMetaData
{
  static private String footprint = "$Revision:   1.0  $";

  private BaseResultSet resultSet;
  private BaseExceptions exceptions;

  public BaseResultSetMetaData(BaseResultSet resultSet, BaseExceptions exceptions) {
    this.resultSet = resultSet;
    this.exceptions = exceptions;
  }

  /**
   * The column at the given ordinal; the result set must be open.
   */
  private BaseColumn getColumn(int column) throws SQLException {
    resultSet.validateClosedState();
    // The ordinal is checked against the column list before get, so get is only reached with an
    // ordinal the list accepts; 6007 carries the ordinal as text.
    if (!resultSet.columns.isValidColumnOrdinal(column))
      throw exceptions.getException(6007, new String[] {Integer.toString(column)});
    return resultSet.columns.get(column);
  }

  public String getCatalogName(int column) throws SQLException {
    return getColumn(column).catalogName;
  }

  public String getColumnClassName(int column) throws SQLException {
    // The JDBC type is first mapped to a BaseData code; these are the codes BasePreparedStatement
    // tags values with, such as 1004 for Integer. Any code not listed gives java.lang.Object.
    switch (BaseData.mapJDBCTypeToJavaObjectType(getColumn(column).type)) {
      case 1004: return "java.lang.Integer";
      case 1005: return "java.lang.Long";
      case 1006: return "java.lang.Float";
      case 1007: return "java.lang.Double";
      case 1008: return "java.math.BigDecimal";
      case 1009: return "java.lang.Boolean";
      case 1010: return "java.lang.String";
      // [B is the runtime class name of byte[].
      case 1002: return "[B";
      case 1011: return "java.sql.Date";
      case 1012: return "java.sql.Time";
      case 1013: return "java.sql.Timestamp";
      case 1020: return "java.sql.Blob";
      case 1021: return "java.sql.Clob";
      default: return "java.lang.Object";
    }
  }

  public int getColumnCount() throws SQLException {
    // Counting still requires an open result set but needs no ordinal check.
    resultSet.validateClosedState();
    return resultSet.columns.size();
  }

  public int getColumnDisplaySize(int column) throws SQLException {
    return getColumn(column).displaySize;
  }

  public String getColumnLabel(int column) throws SQLException {
    BaseColumn c = getColumn(column);
    // The label is null only when both label and name are null.
    return (c.label != null) ? c.label : c.name;
  }

  public String getColumnName(int column) throws SQLException {
    return getColumn(column).name;
  }

  public int getColumnType(int column) throws SQLException {
    // The JDBC type is returned as stored, without the mapping getColumnClassName applies.
    return getColumn(column).type;
  }

  public String getColumnTypeName(int column) throws SQLException {
    return getColumn(column).typeName;
  }

  public int getPrecision(int column) throws SQLException {
    return getColumn(column).precision;
  }

  public int getScale(int column) throws SQLException {
    return getColumn(column).scale;
  }

  public String getSchemaName(int column) throws SQLException {
    return getColumn(column).schemaName;
  }

  public String getTableName(int column) throws SQLException {
    return getColumn(column).tableName;
  }

  public boolean isAutoIncrement(int column) throws SQLException {
    return getColumn(column).isAutoIncrement;
  }

  public boolean isCaseSensitive(int column) throws SQLException {
    return getColumn(column).isCaseSensitive;
  }

  public boolean isCurrency(int column) throws SQLException {
    return getColumn(column).isCurrency;
  }

  public boolean isDefinitelyWritable(int column) throws SQLException {
    return getColumn(column).isDefinitelyWritable;
  }

  public int isNullable(int column) throws SQLException {
    return getColumn(column).isNullable;
  }

  public boolean isReadOnly(int column) throws SQLException {
    return getColumn(column).isReadOnly;
  }

  public boolean isSearchable(int column) throws SQLException {
    return getColumn(column).isSearchable;
  }

  public boolean isSigned(int column) throws SQLException {
    return getColumn(column).isSigned;
  }

  public boolean isWritable(int column) throws SQLException {
    return getColumn(column).isWritable;
  }

  // JDBC 4.x methods, not supported.
  public Object unwrap(Class iface) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSetMetaData.unwrap"}); }
  /**
   * Always false whatever iface is, consistent with unwrap, which always raises 6004.
   */
  public boolean isWrapperFor(Class iface) throws SQLException { return false; }
}
