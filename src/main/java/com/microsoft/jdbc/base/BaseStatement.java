/*
 * Keeps one current result at a time: each execute or getMoreResults first closes the previous
 * result set through closeResults, then asks the database layer, and setupResult stores either a
 * BaseResultSet or an update count. Warnings are shared with the layer's statement, so both add to
 * the list getWarnings returns. Database metadata queries take another path:
 * setupForDatabaseMetaData arms the next executeQuery, which gathers the rows itself, filters and
 * sorts them, and serves them from memory. Once the statement is closed, every method that calls
 * validateClosedState raises 6010.
 */
package com.microsoft.jdbc.base;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

/**
 * A statement of a BaseConnection. SQL runs through the database layer (BaseImplStatement):
 * escapes are first turned into the database's SQL (processSQL), then each result the layer gives
 * is offered as a BaseResultSet or an update count. Every public method locks the connection.
 */
public class BaseStatement implements Statement
{
  static private String footprint = "$Revision:   1.0  $";

  public BaseExceptions exceptions;

  public BaseConnection connection;

  // The row limit of the result sets; 0 means none.
  int maxRows = 0;

  // The database layer's statement.
  BaseImplStatement implStatement;

  BaseWarnings warnings;

  /**
   * The type and concurrency asked for; createResultSet compares each new result set against them.
   */
  int resultSetType;
  int resultSetConcurrency;
  private int fetchSize = 0;
  /**
   * fetchDirection is only stored and reported; it is never passed to the database layer.
   */
  private int fetchDirection = ResultSet.FETCH_FORWARD;
  /**
   * maxFieldSize is given to each result set as createResultSet makes it, so a change reaches only
   * result sets made later.
   */
  private int maxFieldSize = 0;
  private int queryTimeout = 0;
  /**
   * Read by processSQL each time execute(String) runs; BasePreparedStatement reads it once, at
   * construction.
   */
  boolean escapeProcessing = true;
  private boolean closed = false;

  // The current result: a result set, or an update count (-1 when there is none).
  private BaseResultSet currentResultSet;
  /**
   * -1 means no count, which is always the case while currentResultSet is set by setupResult.
   */
  private int updateCount = -1;

  // Set by setupForDatabaseMetaData for the next executeQuery only: the columns of the database
  // metadata result set, the restrictions and sort the framework applies, and a prebuilt list
  // (BaseTableTypes or BaseTypeInfos) that stands in for the SQL.
  private BaseColumns metaDataColumns;
  private BaseResultSetFilterDescriptor metaDataFilter;
  private BaseResultSetSortDescriptor metaDataSort;
  private Object metaDataList;

  public BaseStatement(BaseConnection connection, int resultSetType, int resultSetConcurrency) throws SQLException {
    this.connection = connection;
    this.exceptions = connection.exceptions;
    this.resultSetType = resultSetType;
    this.resultSetConcurrency = resultSetConcurrency;
    this.warnings = new BaseWarnings(connection.driverName);
    this.implStatement = connection.implConnection.createImplStatement(resultSetType, resultSetConcurrency);
    // Passing the same warnings object lets the layer's warnings appear in getWarnings and be
    // cleared with it.
    implStatement.setWarnings(warnings);
  }

  void validateClosedState() throws SQLException {
    if (closed)
      throw exceptions.getException(6010);
  }

  /**
   * Called by a result set of this statement when it is closed.
   */
  void resultSetClosed(BaseResultSet resultSet) {
    // Only the current set is forgotten, so closeResults does not close a set that its user has
    // already closed.
    if (resultSet == currentResultSet)
      currentResultSet = null;
  }

  /**
   * Closes the current result set and forgets the current result.
   */
  void closeResults() throws SQLException {
    if (currentResultSet != null)
      currentResultSet.close();
    // Both fields are reset even when no set was open, so getUpdateCount reports -1 until the next
    // result arrives.
    currentResultSet = null;
    updateCount = -1;
  }

  /**
   * The SQL given to the database layer: with escape processing on, escapes become the
   * database's SQL.
   */
  String processSQL(String sql) throws SQLException {
    return escapeProcessing ? connection.nativeSQL(sql) : sql;
  }

  /**
   * Makes the BaseResultSet over a result of the database layer. A result set whose type or
   * concurrency is not the one asked for adds a warning to this statement.
   */
  BaseResultSet createResultSet(BaseImplResultSet implResultSet) throws SQLException {
    BaseResultSet resultSet = new BaseResultSet(this, implResultSet.getColumns(), implResultSet);
    resultSet.setMaxFieldSize(maxFieldSize);
    // Example: asking for TYPE_SCROLL_SENSITIVE and getting TYPE_FORWARD_ONLY still returns the
    // set but adds warning 01S02.
    if (resultSet.getType() != resultSetType || resultSet.getConcurrency() != resultSetConcurrency)
      warnings.add("The result set type or concurrency asked for is not available; another was used.", "01S02");
    return resultSet;
  }

  /**
   * Takes the current result from the database layer; true if it is a result set.
   */
  boolean setupResult() throws SQLException {
    BaseImplResultSet implResultSet = implStatement.getResultSet();
    if (implResultSet != null) {
      currentResultSet = createResultSet(implResultSet);
      // Clearing the count keeps the two kinds of result exclusive.
      updateCount = -1;
      return true;
    }
    // With no result set, the layer's count becomes the current result; currentResultSet stays
    // null from the earlier closeResults.
    updateCount = implStatement.getUpdateCount();
    return false;
  }

  public void cancel() throws SQLException {
    // cancel takes no lock on the connection, unlike the other methods here.
    validateClosedState();
    implStatement.cancel();
  }

  public void clearWarnings() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      warnings.clear();
    }
  }

  public void close() throws SQLException {
    synchronized (connection) {
      // A second close returns at once, so close may be called any number of times.
      if (closed)
        return;
      closeResults();
      // Results are closed before closed is set; the layer's statement is closed next, and the
      // connection is told last.
      closed = true;
      implStatement.close();
      connection.statementClosed(this);
    }
  }

  public boolean execute(String sql) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // Earlier results are closed and warnings cleared first, so getWarnings reports only this
      // run.
      closeResults();
      warnings.clear();
      implStatement.execute(processSQL(sql));
      return setupResult();
    }
  }

  public ResultSet executeQuery(String sql) throws SQLException {
    synchronized (connection) {
      // An armed metadata query is served from the collected rows instead of running sql as a
      // normal query.
      if (metaDataColumns != null)
        return executeDatabaseMetaDataQuery(sql);
      if (!execute(sql))
        throw exceptions.getException(6011);
      return currentResultSet;
    }
  }

  /**
   * Makes the next executeQuery build a database metadata result set over the given columns
   * (selector is the BaseImplDatabaseMetaData selector the SQL came from).
   */
  void setupForDatabaseMetaData(BaseColumns columns, int selector, BaseResultSetFilterDescriptor filter,
      BaseResultSetSortDescriptor sort, Object prebuiltList) {
    // These are held until the next executeQuery; the SQL text for that call comes from its own
    // argument.
    metaDataColumns = columns;
    metaDataFilter = filter;
    metaDataSort = sort;
    metaDataList = prebuiltList;
  }

  /**
   * Takes the rows from the prebuilt list, or runs sql and reads as many columns as the metadata
   * column list has; drops the rows that fail a restriction the SQL left unsatisfied, sorts them,
   * and serves them as a read-only result set whose getStatement is null.
   */
  private ResultSet executeDatabaseMetaDataQuery(String sql) throws SQLException {
    BaseColumns columns = metaDataColumns;
    // The query is disarmed before sql runs: executeQuery below checks metaDataColumns again, and
    // clearing it first sends that call down the normal path instead of back here.
    metaDataColumns = null;
    Vector rows = new Vector();
    // A prebuilt list replaces the SQL entirely; its rows are added into a new Vector, so removing
    // rows below leaves the list itself unchanged.
    if (metaDataList instanceof BaseTableTypes)
      rows.addAll(((BaseTableTypes) metaDataList).rows);
    else if (metaDataList instanceof BaseTypeInfos)
      rows.addAll(((BaseTypeInfos) metaDataList).rows);
    else {
      ResultSet resultSet = executeQuery(sql);
      while (resultSet.next()) {
        // Only the first columns.size() columns are read, so any further columns the SQL returns
        // are dropped.
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++)
          row[i] = resultSet.getObject(i + 1);
        rows.addElement(row);
      }
      // Closing the intermediate set also clears currentResultSet through resultSetClosed before
      // the new set takes its place.
      resultSet.close();
    }
    // The escape is fetched before any row is matched, because like needs it for pattern
    // restrictions.
    if (metaDataFilter != null)
      metaDataFilter.escape = connection.getMetaData().getSearchStringEscape();
    // Walking backwards lets removeElementAt drop a row without shifting any row not yet checked.
    for (int i = rows.size() - 1; i >= 0; i--) {
      if ((metaDataFilter != null) && !metaDataFilter.matches((Object[]) rows.elementAt(i)))
        rows.removeElementAt(i);
    }
    // Collections.sort is stable, so rows equal on every sort position keep their collected order.
    if (metaDataSort != null)
      Collections.sort(rows, metaDataSort);
    currentResultSet = new BaseResultSet(this, columns, new BaseImplDatabaseMetaDataResultSet(exceptions, columns, rows));
    currentResultSet.databaseMetaDataResultSet = true;
    return currentResultSet;
  }

  public int executeUpdate(String sql) throws SQLException {
    synchronized (connection) {
      if (execute(sql)) {
        closeResults();
        throw exceptions.getException(6012);
      }
      return updateCount;
    }
  }

  public Connection getConnection() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return connection;
    }
  }

  public int getFetchDirection() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return fetchDirection;
    }
  }

  public int getFetchSize() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return fetchSize;
    }
  }

  public int getMaxFieldSize() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return maxFieldSize;
    }
  }

  public int getMaxRows() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return maxRows;
    }
  }

  public boolean getMoreResults() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // The current set is closed before moving on, so a ResultSet from the previous result can no
      // longer be read.
      closeResults();
      implStatement.getMoreResults();
      return setupResult();
    }
  }

  public int getQueryTimeout() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return queryTimeout;
    }
  }

  public ResultSet getResultSet() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return currentResultSet;
    }
  }

  public int getResultSetConcurrency() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return resultSetConcurrency;
    }
  }

  public int getResultSetType() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return resultSetType;
    }
  }

  public int getUpdateCount() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return updateCount;
    }
  }

  public SQLWarning getWarnings() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return warnings.get();
    }
  }

  public void setCursorName(String name) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // The closed check runs first, so a closed statement raises 6010 and an open one raises
      // 6004.
      throw exceptions.getException(6004, new String[] {"Statement.setCursorName"});
    }
  }

  public void setEscapeProcessing(boolean enable) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // The flag affects later execute(String) calls; prepared statements keep the SQL processed
      // when they were made.
      escapeProcessing = enable;
    }
  }

  public void setFetchDirection(int direction) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      if (direction != ResultSet.FETCH_FORWARD && direction != ResultSet.FETCH_REVERSE
          && direction != ResultSet.FETCH_UNKNOWN)
        throw exceptions.getException(6003, new String[] {"setFetchDirection"});
      fetchDirection = direction;
    }
  }

  public void setFetchSize(int rows) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // Example: with maxRows 100, a fetch size of 200 raises 6003; with maxRows 0, any
      // non-negative size is accepted.
      if (rows < 0 || (maxRows > 0 && rows > maxRows))
        throw exceptions.getException(6003, new String[] {"setFetchSize"});
      fetchSize = rows;
      implStatement.setFetchSize(rows);
    }
  }

  public void setMaxFieldSize(int max) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      if (max < 0)
        throw exceptions.getException(6003, new String[] {"setMaxFieldSize"});
      maxFieldSize = max;
    }
  }

  public void setMaxRows(int max) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      if (max < 0)
        throw exceptions.getException(6003, new String[] {"setMaxRows"});
      maxRows = max;
      implStatement.setMaxRows(max);
    }
  }

  public void setQueryTimeout(int seconds) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      if (seconds < 0)
        throw exceptions.getException(6003, new String[] {"setQueryTimeout"});
      queryTimeout = seconds;
      implStatement.setQueryTimeout(seconds);
    }
  }

  // JDBC 2.0, 3.0 and 4.x methods, most of them not supported.
  public void addBatch(String sql) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.addBatch"}); }
  public void clearBatch() throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.clearBatch"}); }
  public int[] executeBatch() throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.executeBatch"}); }
  public boolean getMoreResults(int current) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.getMoreResults"}); }
  public ResultSet getGeneratedKeys() throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.getGeneratedKeys"}); }
  public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.executeUpdate"}); }
  public int executeUpdate(String sql, int[] columnIndexes) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.executeUpdate"}); }
  public int executeUpdate(String sql, String[] columnNames) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.executeUpdate"}); }
  public boolean execute(String sql, int autoGeneratedKeys) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.execute"}); }
  public boolean execute(String sql, int[] columnIndexes) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.execute"}); }
  public boolean execute(String sql, String[] columnNames) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.execute"}); }
  public int getResultSetHoldability() throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.getResultSetHoldability"}); }
  /**
   * Reads the flag without locking or checking, so it also works after close.
   */
  public boolean isClosed() throws SQLException { return closed; }
  public void setPoolable(boolean poolable) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.setPoolable"}); }
  public boolean isPoolable() throws SQLException { return false; }
  public void closeOnCompletion() throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.closeOnCompletion"}); }
  public boolean isCloseOnCompletion() throws SQLException { return false; }
  public Object unwrap(Class iface) throws SQLException { throw exceptions.getException(6004, new String[] {"Statement.unwrap"}); }
  public boolean isWrapperFor(Class iface) throws SQLException { return false; }
}
