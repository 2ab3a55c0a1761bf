/*
 * Tracks the statements it hands out in a Vector so that close can close them first. Auto-commit
 * and read-only are kept as local flags, updated only after the database layer accepts a change;
 * isolation, catalog, commit and rollback are always forwarded. Pooled use calls resetXA between
 * users and closeXA at the end, both depending on whether a global transaction owns the work. Most
 * methods added in JDBC 3.0 and later throw the 6004 exception.
 */
package com.microsoft.jdbc.base;

import com.microsoft.jdbc.extensions.ExtEmbeddedConnection;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Executor;

/**
 * A connection to a database, opened by BaseDataSource over the database layer
 * (BaseImplConnection). Statements, transactions and warnings are handed to that layer. Every
 * public method locks this object.
 */
public class BaseConnection implements Connection, ExtEmbeddedConnection
{
  static private String footprint = "$Revision:   1.0  $";

  // Produces the SQLExceptions of this connection and of everything made from it.
  public BaseExceptions exceptions;

  // Name of the database's driver, e.g. in the URL DatabaseMetaData reports.
  public String driverName;

  // The properties the connection was opened with.
  public BaseConnectionProperties connectProps;

  // The database layer's connection.
  public BaseImplConnection implConnection;

  /**
   * Created in the constructor and shared with implConnection through setWarnings. getWarnings and
   * clearWarnings read and empty it.
   */
  private BaseWarnings warnings;

  // The open statements, closed with the connection.
  private Vector statements = new Vector();

  /**
   * closed becomes true only inside close, and only after every statement has closed without
   * error.
   */
  private boolean closed = false;
  /**
   * autoCommit starts true and readOnly false; they change only through setAutoCommit and
   * setReadOnly.
   */
  private boolean autoCommit = true;
  private boolean readOnly = false;

  // The isolation level the connection was opened with; resetXA restores it.
  private int initialTransactionIsolation;

  public BaseConnection(BaseImplConnection implConnection, BaseConnectionProperties connectProps,
      String driverName, BaseExceptions exceptions) throws SQLException {
    this.implConnection = implConnection;
    this.connectProps = connectProps;
    this.driverName = driverName;
    this.exceptions = exceptions;
    this.warnings = new BaseWarnings(driverName);
    // Warnings are attached before open so that anything raised while opening can land in them.
    // The isolation level is read only once the connection is open.
    implConnection.setWarnings(warnings);
    implConnection.open(connectProps);
    initialTransactionIsolation = implConnection.getTransactionIsolation();
  }

  /**
   * Callers hold this object's lock when they call this; close sets the flag under the same lock.
   */
  void validateClosedState() throws SQLException {
    if (closed)
      throw exceptions.getException(6010);
  }

  /**
   * Called by a statement when it is closed.
   */
  void statementClosed(BaseStatement statement) {
    // removeElement changes nothing when the statement is no longer listed, so a repeated close of
    // one statement leaves the Vector as it is.
    statements.removeElement(statement);
  }

  private void closeStatements() throws SQLException {
    // The loop runs over a copy because each close calls back into statementClosed and removes
    // itself. On the live Vector with three statements, closing index 0 would shift the second
    // statement to index 0, and the loop would skip it.
    Vector open = (Vector) statements.clone();
    for (int i = 0; i < open.size(); i++) {
      ((BaseStatement) open.elementAt(i)).close();
    }
  }

  public void clearWarnings() throws SQLException {
    synchronized (this) {
      validateClosedState();
      warnings.clear();
    }
  }

  public void close() throws SQLException {
    synchronized (this) {
      // A second close returns at once. If a statement's close throws, closed stays false and
      // implConnection is not closed, so close can be called again.
      if (closed)
        return;
      closeStatements();
      closed = true;
      implConnection.close();
    }
  }

  /**
   * Closes the physical connection of a pooled (XA) connection. Local work that is not committed
   * is rolled back unless a global transaction owns it.
   */
  public void closeXA(boolean inGlobalTransaction) throws SQLException {
    synchronized (this) {
      // With auto-commit on there is no open local work, and a closed connection has nothing to
      // roll back, so rollback runs only in the remaining case.
      if (!closed && !inGlobalTransaction && !autoCommit)
        implConnection.rollback();
      close();
    }
  }

  /**
   * Makes a pooled (XA) connection ready for its next user: its statements are closed, its
   * warnings cleared, and, unless a global transaction owns it, local work is rolled back and
   * auto-commit, read-only and the isolation level get back their initial values.
   */
  public void resetXA(boolean inGlobalTransaction) throws SQLException {
    synchronized (this) {
      validateClosedState();
      // Statements are closed and warnings cleared even inside a global transaction; only the
      // transaction state is left alone then.
      closeStatements();
      warnings.clear();
      if (!inGlobalTransaction) {
        // The rollback must come before setAutoCommit(true), because switching auto-commit on in
        // JDBC commits a pending transaction.
        if (!autoCommit) {
          implConnection.rollback();
          setAutoCommit(true);
        }
        // These nested calls re-enter this object's lock, which Java allows, and they update the
        // local flags as well as the database layer.
        if (readOnly)
          setReadOnly(false);
        // The levels are compared first so the database layer is called only when they differ.
        if (implConnection.getTransactionIsolation() != initialTransactionIsolation)
          implConnection.setTransactionIsolation(initialTransactionIsolation);
      }
    }
  }

  public void commit() throws SQLException {
    synchronized (this) {
      validateClosedState();
      implConnection.commit();
    }
  }

  public Statement createStatement() throws SQLException {
    return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }

  public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
    synchronized (this) {
      validateClosedState();
      // Each new statement is listed so that close and resetXA can close it.
      BaseStatement statement = new BaseStatement(this, resultSetType, resultSetConcurrency);
      statements.addElement(statement);
      return statement;
    }
  }

  public boolean getAutoCommit() throws SQLException {
    synchronized (this) {
      validateClosedState();
      // This returns the local flag; it does not ask the database layer.
      return autoCommit;
    }
  }

  public String getCatalog() throws SQLException {
    synchronized (this) {
      validateClosedState();
      return implConnection.getCatalog();
    }
  }

  // Made on the first getMetaData and kept for the life of the connection, with its cache.
  private BaseDatabaseMetaData databaseMetaData;

  /**
   * One BaseDatabaseMetaData per connection, over the database layer's BaseImplDatabaseMetaData.
   */
  public DatabaseMetaData getMetaData() throws SQLException {
    synchronized (this) {
      validateClosedState();
      // Built once and reused, so later getMetaData calls return the same object and its cache.
      if (databaseMetaData == null)
        databaseMetaData = new BaseDatabaseMetaData(this, implConnection.createImplDatabaseMetaData());
      return databaseMetaData;
    }
  }

  public int getTransactionIsolation() throws SQLException {
    synchronized (this) {
      validateClosedState();
      return implConnection.getTransactionIsolation();
    }
  }

  public Map getTypeMap() throws SQLException {
    synchronized (this) {
      validateClosedState();
      // A new empty map is returned each time, so changes a caller makes to it have no effect;
      // setTypeMap throws.
      return new HashMap();
    }
  }

  public SQLWarning getWarnings() throws SQLException {
    synchronized (this) {
      validateClosedState();
      return warnings.get();
    }
  }

  public boolean isClosed() throws SQLException {
    synchronized (this) {
      // This answers even on a closed connection, where the other getters throw.
      return closed;
    }
  }

  public boolean isReadOnly() throws SQLException {
    synchronized (this) {
      validateClosedState();
      return readOnly;
    }
  }

  /**
   * Turns the escapes in sql into the database's SQL, through the database layer's escape
   * translation.
   */
  public String nativeSQL(String sql) throws SQLException {
    synchronized (this) {
      validateClosedState();
      // Translation is delegated to the static BaseEscapeTranslator.translate, using this
      // connection's translator from the database layer.
      return BaseEscapeTranslator.translate(sql, implConnection.getEscapeTranslator());
    }
  }

  public CallableStatement prepareCall(String sql) throws SQLException {
    return prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }

  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    synchronized (this) {
      validateClosedState();
      // The callable statement builds its out-parameter slots in its constructor, before it is
      // listed here.
      BaseCallableStatement statement = new BaseCallableStatement(this, sql, resultSetType, resultSetConcurrency);
      statements.addElement(statement);
      return statement;
    }
  }

  public PreparedStatement prepareStatement(String sql) throws SQLException {
    return prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
  }

  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    synchronized (this) {
      validateClosedState();
      BasePreparedStatement statement = new BasePreparedStatement(this, sql, resultSetType, resultSetConcurrency);
      statements.addElement(statement);
      return statement;
    }
  }

  public void rollback() throws SQLException {
    synchronized (this) {
      validateClosedState();
      implConnection.rollback();
    }
  }

  public void setAutoCommit(boolean autoCommit) throws SQLException {
    synchronized (this) {
      validateClosedState();
      // The flag is set only after the database layer accepts the change, so a failure keeps the
      // old value. setReadOnly follows the same order.
      implConnection.setAutoCommit(autoCommit);
      this.autoCommit = autoCommit;
    }
  }

  public void setCatalog(String catalog) throws SQLException {
    synchronized (this) {
      validateClosedState();
      implConnection.setCatalog(catalog);
    }
  }

  public void setReadOnly(boolean readOnly) throws SQLException {
    synchronized (this) {
      validateClosedState();
      implConnection.setReadOnly(readOnly);
      this.readOnly = readOnly;
    }
  }

  public void setTransactionIsolation(int level) throws SQLException {
    synchronized (this) {
      validateClosedState();
      // The level is not cached; getTransactionIsolation asks the database layer each time.
      implConnection.setTransactionIsolation(level);
    }
  }

  public void setTypeMap(Map map) throws SQLException {
    synchronized (this) {
      // The closed check runs first, so a closed connection reports closure rather than the
      // unsupported method.
      validateClosedState();
      throw exceptions.getException(6004, new String[] {"Connection.setTypeMap"});
    }
  }

  /**
   * The licence check: the database layer decides whether the serial is accepted.
   */
  public boolean unlock(String serial) throws SQLException {
    synchronized (this) {
      validateClosedState();
      return implConnection.unlock(serial);
    }
  }

  // JDBC 3.0 and 4.x methods, most of them not supported.
  public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.createStatement"}); }
  /**
   * The holdability and generated-key forms throw, even though the shorter prepareStatement and
   * createStatement forms work. None of these checks the closed state.
   */
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.prepareStatement"}); }
  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.prepareStatement"}); }
  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.prepareStatement"}); }
  public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.prepareStatement"}); }
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.prepareCall"}); }
  public void setHoldability(int holdability) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.setHoldability"}); }
  public int getHoldability() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.getHoldability"}); }
  public Savepoint setSavepoint() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.setSavepoint"}); }
  public Savepoint setSavepoint(String name) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.setSavepoint"}); }
  public void rollback(Savepoint savepoint) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.rollback"}); }
  public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.releaseSavepoint"}); }
  public Clob createClob() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.createClob"}); }
  public Blob createBlob() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.createBlob"}); }
  public NClob createNClob() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.createNClob"}); }
  public SQLXML createSQLXML() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.createSQLXML"}); }
  /**
   * isValid ignores the timeout and makes no call to the database. It reports only whether close
   * has run.
   */
  public boolean isValid(int timeout) throws SQLException { return !closed; }
  /**
   * SQLClientInfoException is thrown directly because these two signatures declare only that type.
   */
  public void setClientInfo(String name, String value) throws SQLClientInfoException { throw new SQLClientInfoException(); }
  public void setClientInfo(Properties properties) throws SQLClientInfoException { throw new SQLClientInfoException(); }
  public String getClientInfo(String name) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.getClientInfo"}); }
  public Properties getClientInfo() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.getClientInfo"}); }
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.createArrayOf"}); }
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.createStruct"}); }
  public void setSchema(String schema) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.setSchema"}); }
  public String getSchema() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.getSchema"}); }
  public void abort(Executor executor) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.abort"}); }
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.setNetworkTimeout"}); }
  public int getNetworkTimeout() throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.getNetworkTimeout"}); }
  public Object unwrap(Class iface) throws SQLException { throw exceptions.getException(6004, new String[] {"Connection.unwrap"}); }
  /**
   * isWrapperFor always answers false, matching unwrap, which always throws.
   */
  public boolean isWrapperFor(Class iface) throws SQLException { return false; }
}
