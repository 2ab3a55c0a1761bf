/*
 * Keeps one registered java.sql.Types code per parameter in outParameterTypes, where 0 means not
 * an out parameter. Every index-based getter goes through getOutParameter, which checks state
 * under the connection's lock, takes the BaseData from implStatement and records nullness for
 * wasNull. The conversion then happens on that BaseData after the lock is released. Registration
 * has to come before the read. Access by name and the newer JDBC value kinds throw the 6004
 * exception.
 */
package com.microsoft.jdbc.base;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * A prepared statement of a BaseConnection that calls a procedure or function. Out parameters are
 * registered with their java.sql.Types before execute; after it the database layer gives each
 * one's value as a BaseData, which the getXxx methods convert as BaseResultSet's do.
 */
public class BaseCallableStatement extends BasePreparedStatement implements CallableStatement
{
  static private String footprint = "$Revision:   1.0  $";

  // Whether the last out parameter read was SQL NULL.
  private boolean lastGetWasNull;

  /**
   * The super call has to come first because it sets up parameters. Each slot then starts at 0, so
   * no parameter counts as registered until registerOutParameter runs on it.
   */
  public BaseCallableStatement(BaseConnection connection, String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    super(connection, sql, resultSetType, resultSetConcurrency, true);
    outParameterTypes = new int[parameters.length];
  }

  /**
   * The value of a registered out parameter after execute; sets what wasNull answers.
   */
  private BaseData getOutParameter(int parameterIndex) throws SQLException {
    // Locking the connection, not the statement, puts this read in line with every other call made
    // on the same connection.
    synchronized (connection) {
      validateClosedState();
      validateParameterIndex(parameterIndex);
      // A slot still at 0 was never registered, so the read fails with 6003 and SQLState 07009
      // before implStatement is asked for a value.
      if (outParameterTypes[parameterIndex - 1] == 0)
        throw exceptions.getException(6003, new String[] {"parameterIndex " + parameterIndex + " (not an out parameter)"}, "07009");
      BaseData d = implStatement.getOutParameter(parameterIndex);
      // The flag is set before any conversion. If the caller's conversion then throws, wasNull
      // still describes this read. A BaseData whose type is 1019 counts as NULL.
      lastGetWasNull = d.type == 1019;
      return d;
    }
  }

  /**
   * Registering the same index again overwrites the earlier type, and the last registration
   * decides what getObject maps to. sqlType itself is stored without any check.
   */
  public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateParameterIndex(parameterIndex);
      outParameterTypes[parameterIndex - 1] = sqlType;
    }
  }

  /**
   * The scale is dropped here; getBigDecimal(int, int) is the way to apply a scale, at read time.
   */
  public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
    registerOutParameter(parameterIndex, sqlType);
  }

  /**
   * The type name is dropped, so only the sqlType code is kept for the parameter.
   */
  public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
    registerOutParameter(parameterIndex, sqlType);
  }

  /**
   * This is false before any out parameter has been read. After that it describes the latest
   * getXxx(int) call, whichever parameter that call was for.
   */
  public boolean wasNull() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return lastGetWasNull;
    }
  }

  /**
   * The conversion runs after getOutParameter has released the connection lock, on the BaseData it
   * returned. Conversion errors are built from this statement's exceptions.
   */
  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getBigDecimal(exceptions);
  }

  /**
   * The scale travels with the value to BaseData; JDBC deprecates this form in favour of
   * getBigDecimal(int).
   */
  public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
    return getOutParameter(parameterIndex).getBigDecimal(scale, exceptions);
  }

  /**
   * The connection is passed to BaseData along with the value, as getClob and getObject also do.
   */
  public Blob getBlob(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getBlob(connection, exceptions);
  }

  /**
   * A SQL NULL can't show in a primitive return value, so callers must ask wasNull right after
   * this call to tell NULL from false. The same holds for the byte, int, long, short, float and
   * double getters.
   */
  public boolean getBoolean(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getBoolean(exceptions);
  }

  public byte getByte(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getByte(exceptions);
  }

  public byte[] getBytes(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getBytes(Integer.MAX_VALUE, null, exceptions);
  }

  public Clob getClob(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getClob(connection, exceptions);
  }

  public Date getDate(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getDate(exceptions);
  }

  /**
   * The calendar is handed to BaseData with the value. The overload without one leaves that choice
   * to BaseData.
   */
  public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
    return getOutParameter(parameterIndex).getDate(cal, exceptions);
  }

  public double getDouble(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getDouble(exceptions);
  }

  public float getFloat(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getFloat(exceptions);
  }

  /**
   * The int comes from BaseData.getInteger.
   */
  public int getInt(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getInteger(exceptions);
  }

  public long getLong(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getLong(exceptions);
  }

  /**
   * The value as the Java object of the type the parameter was registered with.
   */
  public Object getObject(int parameterIndex) throws SQLException {
    // getOutParameter runs first, because Java evaluates the call target before the arguments. So
    // the index has been validated and found registered before outParameterTypes is read for the
    // mapping. The Java type asked of BaseData is whatever mapJDBCTypeToJavaObjectType returns for
    // the registered code.
    return getOutParameter(parameterIndex).getObject(BaseData.mapJDBCTypeToJavaObjectType(outParameterTypes[parameterIndex - 1]),
        Integer.MAX_VALUE, connection, exceptions);
  }

  /**
   * The map is ignored.
   */
  public Object getObject(int parameterIndex, Map map) throws SQLException {
    return getObject(parameterIndex);
  }

  public short getShort(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getShort(exceptions);
  }

  /**
   * getString, getBytes and getObject all pass Integer.MAX_VALUE as their first argument to
   * BaseData.
   */
  public String getString(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getString(Integer.MAX_VALUE, exceptions);
  }

  /**
   * Time and Timestamp readers without a Calendar leave the time zone to BaseData, as getDate
   * does.
   */
  public Time getTime(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getTime(exceptions);
  }

  public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
    return getOutParameter(parameterIndex).getTime(cal, exceptions);
  }

  public Timestamp getTimestamp(int parameterIndex) throws SQLException {
    return getOutParameter(parameterIndex).getTimestamp(exceptions);
  }

  public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
    return getOutParameter(parameterIndex).getTimestamp(cal, exceptions);
  }

  // JDBC 2.0, 3.0 and 4.x methods, not supported.
  public Array getArray(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getArray"}); }
  /**
   * Index forms in this block throw too, even for a registered out parameter. A registered out
   * parameter can be reached only through the int getters declared above.
   */
  public Array getArray(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getArray"}); }
  /**
   * None of these methods checks whether the statement is closed, so a closed statement still
   * reports the unsupported method rather than closure.
   */
  public BigDecimal getBigDecimal(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getBigDecimal"}); }
  public Blob getBlob(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getBlob"}); }
  public boolean getBoolean(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getBoolean"}); }
  public byte getByte(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getByte"}); }
  public byte[] getBytes(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getBytes"}); }
  /**
   * Out parameters can't be read as character streams; getString(int) gives the whole value
   * instead.
   */
  public Reader getCharacterStream(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getCharacterStream"}); }
  public Reader getCharacterStream(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getCharacterStream"}); }
  public Clob getClob(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getClob"}); }
  public Date getDate(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getDate"}); }
  public Date getDate(String parameterName, Calendar cal) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getDate"}); }
  public double getDouble(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getDouble"}); }
  public float getFloat(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getFloat"}); }
  public int getInt(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getInt"}); }
  public long getLong(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getLong"}); }
  public Reader getNCharacterStream(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getNCharacterStream"}); }
  public Reader getNCharacterStream(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getNCharacterStream"}); }
  public NClob getNClob(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getNClob"}); }
  public NClob getNClob(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getNClob"}); }
  public String getNString(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getNString"}); }
  public String getNString(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getNString"}); }
  public Object getObject(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getObject"}); }
  /**
   * getObject with a Class target throws for index and name alike. The untyped getObject(int) is
   * the form that converts by the registered type.
   */
  public <T> T getObject(String parameterName, Class<T> type) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getObject"}); }
  public Object getObject(String parameterName, Map map) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getObject"}); }
  public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getObject"}); }
  public Ref getRef(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getRef"}); }
  public Ref getRef(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getRef"}); }
  public RowId getRowId(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getRowId"}); }
  public RowId getRowId(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getRowId"}); }
  public SQLXML getSQLXML(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getSQLXML"}); }
  public SQLXML getSQLXML(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getSQLXML"}); }
  public short getShort(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getShort"}); }
  public String getString(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getString"}); }
  public Time getTime(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getTime"}); }
  public Time getTime(String parameterName, Calendar cal) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getTime"}); }
  public Timestamp getTimestamp(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getTimestamp"}); }
  public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getTimestamp"}); }
  public URL getURL(String parameterName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getURL"}); }
  public URL getURL(int parameterIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.getURL"}); }
  /**
   * Registration by name throws, so outParameterTypes is filled only through the int overloads.
   */
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.registerOutParameter"}); }
  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.registerOutParameter"}); }
  public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.registerOutParameter"}); }
  /**
   * Every named setter throws the 6004 exception carrying its own CallableStatement method name,
   * so no input can be bound by name.
   */
  public void setAsciiStream(String parameterName, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setAsciiStream"}); }
  public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setAsciiStream"}); }
  public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setAsciiStream"}); }
  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBigDecimal"}); }
  public void setBinaryStream(String parameterName, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBinaryStream"}); }
  public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBinaryStream"}); }
  public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBinaryStream"}); }
  public void setBlob(String parameterName, Blob x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBlob"}); }
  public void setBlob(String parameterName, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBlob"}); }
  public void setBlob(String parameterName, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBlob"}); }
  public void setBoolean(String parameterName, boolean x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBoolean"}); }
  public void setByte(String parameterName, byte x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setByte"}); }
  public void setBytes(String parameterName, byte[] x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setBytes"}); }
  public void setCharacterStream(String parameterName, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setCharacterStream"}); }
  public void setCharacterStream(String parameterName, Reader x, int length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setCharacterStream"}); }
  public void setCharacterStream(String parameterName, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setCharacterStream"}); }
  public void setClob(String parameterName, Clob x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setClob"}); }
  public void setClob(String parameterName, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setClob"}); }
  public void setClob(String parameterName, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setClob"}); }
  public void setDate(String parameterName, Date x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setDate"}); }
  public void setDate(String parameterName, Date x, Calendar cal) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setDate"}); }
  public void setDouble(String parameterName, double x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setDouble"}); }
  public void setFloat(String parameterName, float x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setFloat"}); }
  public void setInt(String parameterName, int x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setInt"}); }
  public void setLong(String parameterName, long x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setLong"}); }
  public void setNCharacterStream(String parameterName, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNCharacterStream"}); }
  public void setNCharacterStream(String parameterName, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNCharacterStream"}); }
  public void setNClob(String parameterName, NClob x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNClob"}); }
  public void setNClob(String parameterName, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNClob"}); }
  public void setNClob(String parameterName, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNClob"}); }
  public void setNString(String parameterName, String x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNString"}); }
  public void setNull(String parameterName, int sqlType) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNull"}); }
  public void setNull(String parameterName, int sqlType, String typeName) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setNull"}); }
  public void setObject(String parameterName, Object x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setObject"}); }
  public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setObject"}); }
  public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setObject"}); }
  public void setRowId(String parameterName, RowId x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setRowId"}); }
  public void setSQLXML(String parameterName, SQLXML x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setSQLXML"}); }
  public void setShort(String parameterName, short x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setShort"}); }
  public void setString(String parameterName, String x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setString"}); }
  public void setTime(String parameterName, Time x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setTime"}); }
  public void setTime(String parameterName, Time x, Calendar cal) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setTime"}); }
  public void setTimestamp(String parameterName, Timestamp x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setTimestamp"}); }
  public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setTimestamp"}); }
  public void setURL(String parameterName, URL x) throws SQLException { throw exceptions.getException(6004, new String[] {"CallableStatement.setURL"}); }
}
