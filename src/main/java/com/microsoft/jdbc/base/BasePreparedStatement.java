/*
 * Prepares its SQL once, at construction and after escape processing, and sizes the parameter
 * array from the marker count the database layer returns. Each setter wraps its value in a
 * BaseData and stores it under the connection lock through setParameter, which checks that the
 * statement is open and the index is in range. execute sends the whole array, unset entries
 * included, with outParameterTypes; executeQuery and executeUpdate build on execute and require a
 * result set or an update count. The Calendar setters keep the wall-clock fields the value has in
 * the calendar's zone, re-read in the JVM's default zone.
 */
package com.microsoft.jdbc.base;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * A statement of a BaseConnection whose SQL is prepared once by the database layer and run with
 * parameters. The setXxx methods hold each parameter as a BaseData with the type codes
 * BaseResultSet uses (1019 for SQL NULL); execute hands them to the database layer.
 */
public class BasePreparedStatement extends BaseStatement implements PreparedStatement
{
  static private String footprint = "$Revision:   1.0  $";

  // The parameter values, index 0 for parameter 1; null where no value is set.
  BaseData[] parameters;

  // The java.sql.Types of the out parameters of a callable statement, 0 where none; null here.
  int[] outParameterTypes;

  public BasePreparedStatement(BaseConnection connection, String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    this(connection, sql, resultSetType, resultSetConcurrency, false);
  }

  /**
   * With call true the database layer prepares the SQL as a call (BaseCallableStatement).
   */
  BasePreparedStatement(BaseConnection connection, String sql, int resultSetType, int resultSetConcurrency, boolean call) throws SQLException {
    // super creates implStatement before prepare runs. escapeProcessing still holds its initial
    // true at this point, so escapes in a prepared statement's SQL are always processed, and a
    // later setEscapeProcessing call cannot change this statement's SQL.
    super(connection, resultSetType, resultSetConcurrency);
    // The layer tells how many parameter markers the SQL has.
    parameters = new BaseData[implStatement.prepare(processSQL(sql), call)];
  }

  /**
   * The index must be one of the SQL's parameter markers.
   */
  void validateParameterIndex(int parameterIndex) throws SQLException {
    // Example: with 3 markers, indexes 1 to 3 pass and 0 or 4 raise 6003 with SQLState 07009; with
    // no markers, every index fails.
    if (parameterIndex < 1 || parameterIndex > parameters.length)
      throw exceptions.getException(6003, new String[] {"parameterIndex " + parameterIndex}, "07009");
  }

  /**
   * Holds the value of a parameter.
   */
  void setParameter(int parameterIndex, BaseData data) throws SQLException {
    // The connection lock orders this write against an execute running on another thread; a later
    // set for the same index replaces the earlier value.
    synchronized (connection) {
      validateClosedState();
      validateParameterIndex(parameterIndex);
      parameters[parameterIndex - 1] = data;
    }
  }

  /**
   * The time whose local fields are those of x read in the calendar's time zone.
   */
  private static long fromCalendar(java.util.Date x, Calendar cal) {
    // Mutates the caller's calendar, which is left set to x.
    cal.setTime(x);
    // local uses the JVM default zone; clear drops leftover fields, so only the fields set below
    // count.
    Calendar local = Calendar.getInstance();
    local.clear();
    local.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
        cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
    local.set(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));
    // Example: x is 12:00 UTC, cal is in UTC and the default zone is UTC+2. The fields read 12:00
    // and are rebuilt as 12:00 in UTC+2, which gives 10:00 UTC.
    return local.getTimeInMillis();
  }

  public void clearParameters() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // Afterwards every entry is null again, as before any setter ran, and execute sends those
      // nulls as they are.
      for (int i = 0; i < parameters.length; i++)
        parameters[i] = null;
    }
  }

  public boolean execute() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // The previous result set is closed before the new run, so a ResultSet from an earlier
      // execute cannot be read after this call.
      closeResults();
      warnings.clear();
      // outParameterTypes is only passed through; this class never assigns it.
      implStatement.execute(parameters, outParameterTypes);
      // setupResult turns the layer's first result into currentResultSet or updateCount and
      // reports which of the two it was.
      return setupResult();
    }
  }

  public ResultSet executeQuery() throws SQLException {
    synchronized (connection) {
      // The lock is reentrant, so execute can take it again; an update result raises 6011, and
      // otherwise the new result set is returned.
      if (!execute())
        throw exceptions.getException(6011);
      return getResultSet();
    }
  }

  public int executeUpdate() throws SQLException {
    synchronized (connection) {
      if (execute()) {
        // The unexpected result set is closed before 6012 is raised, so it is not left open on the
        // statement.
        closeResults();
        throw exceptions.getException(6012);
      }
      // Returns the count setupResult stored during execute.
      return getUpdateCount();
    }
  }

  public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
    // A null stream is stored as SQL NULL (1019), not as a stream; setBinaryStream (1014) and
    // setCharacterStream (1018) follow the same rule.
    setParameter(parameterIndex, (x == null) ? new BaseData(1019, null)
        : new BaseData(1015, new BaseInputStreamWrapper(x, length, connection, exceptions)));
  }

  public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
    // The object setters hand the value to the one-argument BaseData constructor, which assigns
    // the type code itself.
    setParameter(parameterIndex, new BaseData(x));
  }

  public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
    setParameter(parameterIndex, (x == null) ? new BaseData(1019, null)
        : new BaseData(1014, new BaseInputStreamWrapper(x, length, connection, exceptions)));
  }

  public void setBlob(int parameterIndex, Blob x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  /**
   * Primitive setters box the value and tag it with a fixed code: 1009 boolean, 1001 byte, 1003
   * short, 1004 int, 1005 long, 1006 float, 1007 double.
   */
  public void setBoolean(int parameterIndex, boolean x) throws SQLException {
    setParameter(parameterIndex, new BaseData(1009, Boolean.valueOf(x)));
  }

  public void setByte(int parameterIndex, byte x) throws SQLException {
    setParameter(parameterIndex, new BaseData(1001, new Byte(x)));
  }

  public void setBytes(int parameterIndex, byte[] x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
    setParameter(parameterIndex, (reader == null) ? new BaseData(1019, null)
        : new BaseData(1018, new BaseCharacterStreamWrapper(reader, length, connection, exceptions)));
  }

  public void setClob(int parameterIndex, Clob x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  public void setDate(int parameterIndex, Date x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
    // The shift applies only when both values are given; a null cal leaves x unshifted, and a null
    // x is passed on as null.
    setDate(parameterIndex, (x == null || cal == null) ? x : new Date(fromCalendar(x, cal)));
  }

  public void setDouble(int parameterIndex, double x) throws SQLException {
    setParameter(parameterIndex, new BaseData(1007, new Double(x)));
  }

  public void setFloat(int parameterIndex, float x) throws SQLException {
    setParameter(parameterIndex, new BaseData(1006, new Float(x)));
  }

  public void setInt(int parameterIndex, int x) throws SQLException {
    setParameter(parameterIndex, new BaseData(1004, new Integer(x)));
  }

  public void setLong(int parameterIndex, long x) throws SQLException {
    setParameter(parameterIndex, new BaseData(1005, new Long(x)));
  }

  public void setNull(int parameterIndex, int sqlType) throws SQLException {
    // The SQL type is not kept: every null parameter is stored with code 1019, and the typeName
    // overload drops its name too.
    setParameter(parameterIndex, new BaseData(1019, null));
  }

  public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
    setNull(parameterIndex, sqlType);
  }

  public void setObject(int parameterIndex, Object x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  /**
   * The value is converted with BaseData's conversions to the Java type of the SQL type.
   */
  public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
    setObject(parameterIndex, x, targetSqlType, -1);
  }

  /**
   * A scale of -1 leaves a decimal value's scale as it is.
   */
  public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
    // d starts with the code BaseData assigns to x; that code is replaced by the target's code
    // only when the value is converted.
    BaseData d = new BaseData(x);
    int type = BaseData.mapJDBCTypeToJavaObjectType(targetSqlType);
    // A null value (1019) stays NULL whatever the target, and a target that maps to 1017 keeps x
    // unconverted in its own type.
    if (d.type != 1019 && type != 1017) {
      // Example: for a target that maps to 1008 (BigDecimal in BaseResultSetMetaData) with scale
      // 2, getBigDecimal sets scale 2; with scale -1, from the three-argument form, the value goes
      // through getObject like every other target.
      d.data = (type == 1008 && scale != -1) ? d.getBigDecimal(scale, exceptions)
          : d.getObject(type, Integer.MAX_VALUE, connection, exceptions);
      d.type = type;
    }
    // A conversion that throws does so before setParameter, so the parameter keeps its earlier
    // value.
    setParameter(parameterIndex, d);
  }

  public void setShort(int parameterIndex, short x) throws SQLException {
    setParameter(parameterIndex, new BaseData(1003, new Short(x)));
  }

  public void setString(int parameterIndex, String x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  public void setTime(int parameterIndex, Time x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
    setTime(parameterIndex, (x == null || cal == null) ? x : new Time(fromCalendar(x, cal)));
  }

  public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
    setParameter(parameterIndex, new BaseData(x));
  }

  public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
    if (x != null && cal != null) {
      Timestamp t = new Timestamp(fromCalendar(x, cal));
      // fromCalendar keeps only milliseconds, so the nanos of x are set back afterwards;
      // 10:00:00.123456789 keeps 123456789 after the shift.
      t.setNanos(x.getNanos());
      x = t;
    }
    setTimestamp(parameterIndex, x);
  }

  // JDBC 2.0, 3.0 and 4.x methods, not supported.
  public void addBatch() throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.addBatch"}); }
  /**
   * Each of these raises 6004 naming itself, without first checking whether the statement is
   * closed.
   */
  public ResultSetMetaData getMetaData() throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.getMetaData"}); }
  public ParameterMetaData getParameterMetaData() throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.getParameterMetaData"}); }
  public void setArray(int parameterIndex, Array x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setArray"}); }
  public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setAsciiStream"}); }
  public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setAsciiStream"}); }
  public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setBinaryStream"}); }
  public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setBinaryStream"}); }
  public void setBlob(int parameterIndex, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setBlob"}); }
  public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setBlob"}); }
  public void setCharacterStream(int parameterIndex, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setCharacterStream"}); }
  public void setCharacterStream(int parameterIndex, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setCharacterStream"}); }
  public void setClob(int parameterIndex, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setClob"}); }
  public void setClob(int parameterIndex, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setClob"}); }
  public void setNCharacterStream(int parameterIndex, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setNCharacterStream"}); }
  public void setNCharacterStream(int parameterIndex, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setNCharacterStream"}); }
  public void setNClob(int parameterIndex, NClob x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setNClob"}); }
  public void setNClob(int parameterIndex, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setNClob"}); }
  public void setNClob(int parameterIndex, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setNClob"}); }
  public void setNString(int parameterIndex, String x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setNString"}); }
  public void setRef(int parameterIndex, Ref x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setRef"}); }
  public void setRowId(int parameterIndex, RowId x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setRowId"}); }
  public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setSQLXML"}); }
  public void setURL(int parameterIndex, URL x) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setURL"}); }
  public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException { throw exceptions.getException(6004, new String[] {"PreparedStatement.setUnicodeStream"}); }
}
