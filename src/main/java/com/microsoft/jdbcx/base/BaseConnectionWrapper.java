/*
 * Wraps a driver Connection and forwards each call to realConnection, handing back statement and
 * metadata wrappers that hold a reference back to this wrapper. The methods up to unlock share one
 * error path. A NullPointerException, as when realConnection is null, becomes the
 * closed-connection exception from closedException, except that the warning calls and isClosed
 * fall back to local values instead. An SQLException whose SQLState begins with "08" is first
 * reported to pooledConnection and then rethrown. Statement, result set and metadata wrappers are
 * kept in three BaseDependents sets that wrappers update through the add, remove and notify
 * methods. The JDBC 4.x methods at the end forward directly, with neither translation.
 */
package com.microsoft.jdbcx.base;

import com.microsoft.jdbc.base.BaseExceptions;
import com.microsoft.jdbc.extensions.ExtEmbeddedConnection;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Map;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
  Wrapper for the standard JDBC Connection object.
  
        A ConnectionWrapper object is a wrapper or facade for a standard
        Connection object implemented by the JDBC driver. It forwards method
        calls to the real Connection object and keeps track of the
        StatementWrapper, ResultSetWrapper and DatabaseMetaDataWrapper
        objects that depend on it.

*/
public abstract class BaseConnectionWrapper implements Connection,
		ExtEmbeddedConnection
{


	/** RCS/SCCS identifier: $Revision:   1.0.1.1  $ */
    private static String footprint = "$Revision:   1.0.1.1  $";

  /**
   * Local warning chain. clearWarnings resets it to null, and getWarnings returns it, only when
   * the call on realConnection throws NullPointerException.
   */
  protected SQLWarning warnings;

  /**
    Responsibility to execute all non-closing methods in a DBMS
    specific manner.
  */
  protected Connection realConnection;

  /**
   * Supplies the exception that closedException builds.
   */
  BaseExceptions exceptions;

  /**
   * Gets the wrappers made by the createStatement(), prepareCall(sql) and prepareStatement(sql)
   * forms. Callable and prepared wrappers share this set with plain statement wrappers.
   */
  protected BaseDependents statementDependents;
  /**
   * No result set wrapper is created in this class. Entries arrive only through addDependent.
   */
  protected BaseDependents resultSetDependents;
  /**
   * Lets getMetaData hand back the same wrapper for the same real metadata object instead of
   * building a new one per call.
   */
  protected BaseDependents databaseMetaDataDependents;

  /**
   * Non-null only when realConnection is itself a BasePooledConnection. The guarded methods send
   * it connection-class SQLExceptions before rethrowing them.
   */
  protected BasePooledConnection pooledConnection;

  /**
   * A null a_realConnection is accepted here, since nothing is dereferenced and instanceof on null
   * is false. Later calls then take the NullPointerException path.
   */
  protected BaseConnectionWrapper(Connection a_realConnection,
										  BaseExceptions a_exceptions)
  {    
    realConnection = a_realConnection;
    exceptions = a_exceptions;
    statementDependents = new BaseDependents();
    resultSetDependents = new BaseDependents();
    databaseMetaDataDependents = new BaseDependents();

	  // When the real connection is a BasePooledConnection, connection errors are reported to it;
	  // any other real connection, or none, gives a null pooledConnection, which every error path
	  // checks for.
	  pooledConnection = (realConnection instanceof BasePooledConnection) ? (BasePooledConnection)realConnection : null;
  }
  
  /**
   * Registers a result set wrapper so that later notifyResultSetGarbage and removeFromDependents
   * calls on this connection reach it.
   */
  void addDependent(BaseResultSetWrapper p_dependent)
  {
    resultSetDependents.add(p_dependent);
  }
  
  public void clearWarnings() throws SQLException
  {
	  try {
		  realConnection.clearWarnings();
	  } catch (NullPointerException e) {
      // With no real connection, clearing falls back to the local chain and succeeds instead of
      // raising the closed exception.
      warnings = null;
	  } catch (SQLException e) 
    {
      // SQLState class "08" signals a connection exception
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      // The driver's own exception is rethrown after the pool is told, so the caller sees its
      // SQLState and message unchanged.
      throw e;
    }
  }
  
  /**
   * Subclasses supply closing. Nothing in this class reassigns realConnection after construction,
   * so any closed state the other methods see comes from realConnection itself or from subclass
   * code.
   */
  public abstract void
  close() throws SQLException;
  
  /**
   * Looks up code 6010 in exceptions. The result is thrown in place of a NullPointerException by
   * the guarded methods.
   */
  protected SQLException closedException() {
    return exceptions.getException(6010); 
  }
  
  public void commit() throws SQLException
  {
	  try {
		  realConnection.commit();
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      // Same reporting rule in every guarded method. For example, SQLState 08003 goes to
      // pooledConnection and is then rethrown, 40001 is only rethrown, and a null SQLState is
      // never reported.
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
  
  public Statement createStatement() throws java.sql.SQLException
  {
	  Statement aStatement;
	  aStatement = null;
	  try {
		// The real statement is created first, so a driver failure throws before anything is added
		// to statementDependents.
		aStatement = realConnection.createStatement();
   		BaseStatementWrapper newStatement 
		= new BaseStatementWrapper(this, aStatement);
   		statementDependents.add(newStatement);
		// The wrapper replaces the real statement, so callers of this form never receive the
		// driver's object directly.
		aStatement = newStatement;
	  } catch (NullPointerException e) {
   	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
	// Reached only when no exception was thrown, so aStatement is the registered wrapper by this
	// point.
	return aStatement;
  }

  
  public Statement createStatement(int resultSetType, 
		int resultSetConcurrency) throws SQLException {

	  try {
		  // Because this wrapper is not registered, notifyStatementGarbage and
		  // removeFromDependents have no entry for it.
		  Statement aStatement = realConnection.createStatement(
		  resultSetType, resultSetConcurrency);
		  BaseStatementWrapper newStatement 
			  = new BaseStatementWrapper(this, aStatement);
		  // statementDependents.add() is not called in this case
		  return(newStatement);
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
  
  public boolean getAutoCommit() throws SQLException
  {
	  try {
		  // Read straight from the driver. The wrapper caches no connection settings, so each
		  // getter reflects the real connection's current state.
		  return realConnection.getAutoCommit();
	  } catch (NullPointerException e) {
	  	throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }

  
  public String getCatalog() throws SQLException
  {
	  try {
		  return realConnection.getCatalog();
	  } catch (NullPointerException e) {
      throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }

public DatabaseMetaData
	 getMetaData() throws SQLException
  {
	  try {
		  DatabaseMetaData realMetaData = realConnection.getMetaData();
		  // The lookup is keyed by the real metadata object. Repeated calls get one wrapper as
		  // long as the driver returns the same object and the entry has not been dropped through
		  // removeFromDependents.
		  BaseDatabaseMetaDataWrapper wrapper
		  = (BaseDatabaseMetaDataWrapper)databaseMetaDataDependents.getDependent(realMetaData);
		  if (wrapper == null) {
			  // The new wrapper is registered before returning so that the next call finds it
			  // instead of creating another.
			  wrapper = new BaseDatabaseMetaDataWrapper(realMetaData, this);
			  databaseMetaDataDependents.add(wrapper);
		  }		  
		  return wrapper;
	  } catch (NullPointerException e) {
      throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }


  public int getTransactionIsolation() throws SQLException {
	  try {
		  return realConnection.getTransactionIsolation();
	  } catch (NullPointerException e) {
      throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
  
  public Map getTypeMap() throws SQLException {
	  try {
		  return realConnection.getTypeMap();
	  } catch (NullPointerException e) {
      throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
    
  public SQLWarning getWarnings() throws SQLException
  {
    try {
      return realConnection.getWarnings();
    } catch (NullPointerException e) {
      // Any NullPointerException returns the local chain rather than the closed exception, so
      // reading warnings does not fail just because the real connection is gone.
      return warnings;
    } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
  
  public boolean isClosed() throws SQLException { 
	  // Starting at true lets the NullPointerException branch report a closed connection without
	  // assigning anything.
	  boolean isClosed = true;
	  try {
		  isClosed = realConnection.isClosed();
	  } catch (NullPointerException e) {
      // no real connection any more: report it as closed
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
	  return isClosed;
  }
    
  public boolean isReadOnly() throws SQLException
  {
	  try {
		  return realConnection.isReadOnly();
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
    
  public String nativeSQL(String sql) throws SQLException
  {
	  try {
		  // The SQL text goes to the driver unchanged. Any translation is the driver's.
		  return realConnection.nativeSQL(sql);
	  } catch (NullPointerException e) {
      throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
  
  /**
   * Each notify method forwards to the set for one wrapper kind only. A statement notice, for
   * example, leaves result set and metadata entries untouched.
   */
  void notifyMetaDataGarbage() {
    databaseMetaDataDependents.notifyGarbage();
  }
  

  void notifyResultSetGarbage() {
    resultSetDependents.notifyGarbage();
  }
  
  void notifyStatementGarbage() {
    statementDependents.notifyGarbage();
  }
  
  public CallableStatement
  prepareCall(String sql) throws SQLException        
  {
	  CallableStatement newStatement = null;
	  try {
		  // Same order as createStatement(): the real object first, then a
		  // BaseCallableStatementWrapper registered in statementDependents.
		  CallableStatement realCallableStatement = realConnection.prepareCall(sql);
		  newStatement 
			  = new BaseCallableStatementWrapper(this, realCallableStatement);
		  statementDependents.add(newStatement);
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
    return newStatement;
  }

  public CallableStatement 
  prepareCall(String sql, int resultSetType, int resultSetConcurrency) 
         throws SQLException {
	  try {
		  // As with the two-argument createStatement, the wrapper is returned without being
		  // registered in statementDependents.
		  return new BaseCallableStatementWrapper(this, 
			  realConnection.prepareCall(sql, resultSetType, resultSetConcurrency));
	  } catch (NullPointerException e) {
      throw closedException();
 	} catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
}
  
  public PreparedStatement
  prepareStatement(String sql) throws SQLException
  {
	  PreparedStatement newStatement = null;
	  try {
		  // A failing prepare throws before the wrapper exists, so the null initial value never
		  // reaches the return statement.
		  PreparedStatement statement = realConnection.prepareStatement(sql);
		  newStatement 
			  = new BasePreparedStatementWrapper(this, statement);
		  statementDependents.add(newStatement);
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
    return newStatement;
  }
  
  public PreparedStatement 
  prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
         throws SQLException
  {
	  try {
		  // Also returned unregistered, unlike prepareStatement(sql).
		  return new BasePreparedStatementWrapper(this, 
			  realConnection.prepareStatement(sql, resultSetType, resultSetConcurrency));
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }

  }
  
  
  /**
   * These overloads choose the set by the argument's static type, so the caller's declared type
   * decides which set is searched.
   */
  void removeFromDependents(BaseDatabaseMetaDataWrapper p_dependent) {
    databaseMetaDataDependents.remove(p_dependent);
  }
  
  void removeFromDependents(BaseResultSetWrapper p_dependent) {
  	resultSetDependents.remove(p_dependent);
  }

  void removeFromDependents(BaseStatementWrapper p_dependent) {
  	statementDependents.remove(p_dependent);
  }
  
  public void rollback() throws SQLException        
  {
	  try {
		  // Both commit and rollback act on whatever transaction the real connection holds. The
		  // wrapper tracks no transaction state of its own.
		  realConnection.rollback();
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
  

  public void setAutoCommit(boolean autoCommit) throws SQLException
  {
	  try {
		  // A failing setter leaves the real connection's setting as the driver left it, because
		  // the wrapper keeps no copy to restore.
		  realConnection.setAutoCommit(autoCommit);
	  } catch (NullPointerException e) {
  	  throw closedException();
	  } catch (SQLException e) 
    {
      if (pooledConnection != null)
        if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
        pooledConnection.connectionErrorOccurred(e);
      throw e;
    }
  }
    
  public void setCatalog(String catalog) throws SQLException
	{
		try {
		  realConnection.setCatalog(catalog);
		} catch (NullPointerException e) {
		throw closedException();
		} catch (SQLException e) 
      {
        if (pooledConnection != null)
          if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
          pooledConnection.connectionErrorOccurred(e);
        throw e;
      }	  
	}
  
  public void setReadOnly(boolean readOnly) throws SQLException {
	  try {
		  realConnection.setReadOnly(readOnly);
	  } catch (NullPointerException e) {
	  	throw closedException();
	  } catch (SQLException e) 
      {
        if (pooledConnection != null)
          if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
          pooledConnection.connectionErrorOccurred(e);
        throw e;
      }
  }
    
  public void setTransactionIsolation(int level) throws SQLException {
	  try {
		  realConnection.setTransactionIsolation(level);
	  } catch (NullPointerException e) {
	  	throw closedException();
	  } catch (SQLException e) 
      {
        if (pooledConnection != null)
          if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
          pooledConnection.connectionErrorOccurred(e);
        throw e;
      }
	}
    
  public void setTypeMap(Map map) throws SQLException {
	  try {
		  // The raw Map is handed to the driver as given, and this wrapper keeps no reference to
		  // it.
		  realConnection.setTypeMap(map);
	  } catch (NullPointerException e) {
	  	throw closedException();
  	  } catch (SQLException e) 
      {
        if (pooledConnection != null)
          if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
          pooledConnection.connectionErrorOccurred(e);
        throw e;
      }

  }

public boolean unlock(String p_serial) throws SQLException{
	try {
			// Requires realConnection to implement ExtEmbeddedConnection. Otherwise the cast
			// throws ClassCastException, which neither catch clause handles. p_serial is passed
			// through untouched.
			return ((ExtEmbeddedConnection) realConnection).unlock(p_serial);
	} catch (NullPointerException e) {
			throw closedException();
	} catch (SQLException e) 
      {
        if (pooledConnection != null)
          if (e.getSQLState() != null && e.getSQLState().startsWith("08"))
          pooledConnection.connectionErrorOccurred(e);
        throw e;
      }
}

  // JDBC 4.x, forwarded to the real object.
  public void abort(Executor executor) throws SQLException { realConnection.abort(executor); }
  /**
   * In these JDBC 4.x forwards, a null realConnection surfaces as a bare NullPointerException, and
   * SQLExceptions reach the caller without pooledConnection being told.
   */
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException { return realConnection.createArrayOf(typeName, elements); }
  public Blob createBlob() throws SQLException { return realConnection.createBlob(); }
  public Clob createClob() throws SQLException { return realConnection.createClob(); }
  public NClob createNClob() throws SQLException { return realConnection.createNClob(); }
  public SQLXML createSQLXML() throws SQLException { return realConnection.createSQLXML(); }
  /**
   * Unlike the two-argument form, this returns the driver's Statement unwrapped and registers
   * nothing in statementDependents.
   */
  public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return realConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability); }
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException { return realConnection.createStruct(typeName, attributes); }
  public Properties getClientInfo() throws SQLException { return realConnection.getClientInfo(); }
  public String getClientInfo(String name) throws SQLException { return realConnection.getClientInfo(name); }
  public int getHoldability() throws SQLException { return realConnection.getHoldability(); }
  public int getNetworkTimeout() throws SQLException { return realConnection.getNetworkTimeout(); }
  public String getSchema() throws SQLException { return realConnection.getSchema(); }
  public boolean isValid(int timeout) throws SQLException { return realConnection.isValid(timeout); }
  /**
   * isWrapperFor and unwrap ask the real connection, so they answer for its type rather than for
   * this wrapper class.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return realConnection.isWrapperFor(iface); }
  /**
   * The holdability, generated-key and column variants likewise return unwrapped driver statements
   * with no dependent registration.
   */
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return realConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability); }
  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { return realConnection.prepareStatement(sql, columnIndexes); }
  public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { return realConnection.prepareStatement(sql, columnNames); }
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return realConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability); }
  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { return realConnection.prepareStatement(sql, autoGeneratedKeys); }
  /**
   * Savepoints come straight from the driver through setSavepoint and are handed back to it the
   * same way here and in rollback(Savepoint).
   */
  public void releaseSavepoint(Savepoint savepoint) throws SQLException { realConnection.releaseSavepoint(savepoint); }
  public void rollback(Savepoint savepoint) throws SQLException { realConnection.rollback(savepoint); }
  /**
   * Declared with SQLClientInfoException only, so the forwarded call can throw nothing broader.
   */
  public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException { realConnection.setClientInfo(name, value); }
  public void setClientInfo(Properties properties) throws java.sql.SQLClientInfoException { realConnection.setClientInfo(properties); }
  public void setHoldability(int holdability) throws SQLException { realConnection.setHoldability(holdability); }
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { realConnection.setNetworkTimeout(executor, milliseconds); }
  public Savepoint setSavepoint() throws SQLException { return realConnection.setSavepoint(); }
  public Savepoint setSavepoint(String name) throws SQLException { return realConnection.setSavepoint(name); }
  public void setSchema(String schema) throws SQLException { realConnection.setSchema(schema); }
  public <T> T unwrap(Class<T> iface) throws SQLException { return realConnection.unwrap(iface); }
}
