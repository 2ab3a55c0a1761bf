/*
 * Wraps a CallableStatement and forwards its callable-statement methods to it. The index-based
 * getters and the three index-based registerOutParameter overloads share one pattern. A
 * NullPointerException from the call, as happens once doClose has nulled realCallableStatement,
 * becomes the exception built by closedException. A SQLException whose SQLState is in class 08,
 * the SQL standard's connection-exception class, is first passed to connectionErrorOccurred on the
 * connection wrapper's pooled connection and then rethrown. The name-based and JDBC 4.x methods at
 * the end forward with no such handling.
 */
package com.microsoft.jdbcx.base;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

public class BaseCallableStatementWrapper extends BasePreparedStatementWrapper implements CallableStatement
{
    private static String footprint = "$Revision:   1.0.1.1  $";

    /**
     * The same statement handed to the superclass, held under its CallableStatement type so the
     * callable-only methods can be invoked on it. It is null once doClose has run, and that is how
     * the try-wrapped calls detect closure.
     */
    protected CallableStatement realCallableStatement;

    /**
     * Package-private, so only code in this package can create one. The statement goes both to the
     * superclass and to this field.
     */
    BaseCallableStatementWrapper(BaseConnectionWrapper conn, CallableStatement callableStatement) {
        super(conn, callableStatement);
        realCallableStatement = callableStatement;
    }


    /**
     * Clears this class's reference before running the superclass's doClose. After that, every
     * later call through the try-wrapped methods here ends in a NullPointerException, which is
     * turned into closedException's exception.
     */
    public void doClose() {
        realCallableStatement = null;
        super.doClose();
    }

    public Array getArray(int parameterIndex)
            throws SQLException {
        // The try covers only the forwarded call. Any NullPointerException from it, whether from
        // the cleared field or from inside the driver, is reported as closure.
        try {
            return realCallableStatement.getArray(parameterIndex);
        } catch(NullPointerException npe) {
            // closedException only builds the exception and this throw ends the call; the original
            // NullPointerException is not passed along.
            throw closedException();
        } catch(SQLException ex) {
            // Notify only when this wrapper has a pooled connection and the state is non-null; the
            // null check keeps startsWith from failing on exceptions that carry no SQLState.
            // Example: state 08001 triggers the notice, while 42S02 does not.
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                // The notice is sent before the rethrow, so connectionErrorOccurred has run by the
                // time the caller sees the exception.
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            // The driver's own exception is rethrown unchanged, so callers still see its SQLState
            // and message.
            throw ex;
        }
    }
    public java.math.BigDecimal getBigDecimal(int parameterIndex)
            throws SQLException {
        try {
            // Returned as the delegate gives it; under JDBC a SQL NULL comes back as null rather
            // than as zero.
            return realCallableStatement.getBigDecimal(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public java.math.BigDecimal getBigDecimal(int parameterIndex, int scale)
            throws SQLException {
        try {
            // The scale is passed on untouched, so any rounding to it is done by the delegate, not
            // here.
            return realCallableStatement.getBigDecimal(parameterIndex, scale);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Blob getBlob(int parameterIndex)
            throws SQLException {
        try {
            // The Blob is handed back as the delegate returned it and is not wrapped by this
            // class.
            return realCallableStatement.getBlob(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public boolean getBoolean(int parameterIndex)
            throws SQLException {
        try {
            // For primitive results a SQL NULL arrives as the JDBC default, false here and 0 for
            // the numeric getters, so callers must check wasNull straight after.
            return realCallableStatement.getBoolean(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public byte getByte(int parameterIndex)
            throws SQLException {
        try {
            // Any conversion of the stored value to a byte is left to the delegate.
            return realCallableStatement.getByte(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public byte[] getBytes(int parameterIndex)
            throws SQLException {
        try {
            // The array is the delegate's result passed straight through. A SQL NULL gives null,
            // so the result itself shows the null.
            return realCallableStatement.getBytes(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Clob getClob(int parameterIndex)
            throws SQLException {
        try {
            // Like getBlob, the Clob is returned unwrapped.
            return realCallableStatement.getClob(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Date getDate(int parameterIndex)
            throws SQLException {
        try {
            // With no Calendar, the delegate builds the date in the JVM's default time zone, as
            // JDBC specifies.
            return realCallableStatement.getDate(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Date getDate(int parameterIndex, Calendar calendar)
            throws SQLException {
        try {
            // The Calendar is passed on so the delegate can interpret the stored value in that
            // calendar's time zone.
            return realCallableStatement.getDate(parameterIndex, calendar);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public double getDouble(int parameterIndex)
            throws SQLException {
        try {
            // A SQL NULL reads as 0.0 here, and only wasNull tells it apart from a real zero.
            return realCallableStatement.getDouble(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public float getFloat(int parameterIndex)
            throws SQLException {
        try {
            // Same null rule as getDouble: 0.0 for SQL NULL.
            return realCallableStatement.getFloat(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public int getInt(int parameterIndex)
            throws SQLException {
        try {
            // A SQL NULL reads as 0, so a caller that stores the result must check wasNull to keep
            // the null.
            return realCallableStatement.getInt(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public long getLong(int parameterIndex)
            throws SQLException {
        try {
            // Same null rule as getInt.
            return realCallableStatement.getLong(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Object getObject(int parameterIndex)
            throws SQLException {
        try {
            // The delegate chooses the Java class from the SQL type registered for this parameter,
            // so registerOutParameter must have named it first.
            return realCallableStatement.getObject(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Object getObject(int parameterIndex, Map map)
            throws SQLException {
        try {
            // The raw Map is handed on as is for the delegate to resolve user-defined types; this
            // class never reads it.
            return realCallableStatement.getObject(parameterIndex, map);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Ref getRef(int parameterIndex)
            throws SQLException {
        try {
            // The Ref is returned as the delegate produced it.
            return realCallableStatement.getRef(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public short getShort(int parameterIndex)
            throws SQLException {
        try {
            // Returns 0 for SQL NULL, like the other numeric getters.
            return realCallableStatement.getShort(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public String getString(int parameterIndex)
            throws SQLException {
        try {
            // Returns null for SQL NULL, so the result itself shows the null.
            return realCallableStatement.getString(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Time getTime(int parameterIndex)
            throws SQLException {
        try {
            // The default time zone applies, as with getDate without a Calendar.
            return realCallableStatement.getTime(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Time getTime(int parameterIndex, Calendar calendar)
            throws SQLException {
        try {
            // The Calendar supplies the time zone that the delegate uses to build the Time.
            return realCallableStatement.getTime(parameterIndex, calendar);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Timestamp getTimestamp(int parameterIndex)
            throws SQLException {
        try {
            // Fractional seconds and time zone handling belong to the delegate; this layer only
            // forwards.
            return realCallableStatement.getTimestamp(parameterIndex);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public Timestamp getTimestamp(int parameterIndex, Calendar calendar)
            throws SQLException {
        try {
            // Calendar variant of getTimestamp; the delegate applies the calendar's time zone.
            return realCallableStatement.getTimestamp(parameterIndex, calendar);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    /**
     * Parameter indexes are 1-based as in JDBC. sqlType is a java.sql.Types code.
     */
    public void registerOutParameter(int parameterIndex, int sqlType)
            throws SQLException {
        try {
            // Under JDBC an OUT parameter must be registered before execute for its value to be
            // readable. Errors here get the same closed and class-08 handling as the getters.
            realCallableStatement.registerOutParameter(parameterIndex, sqlType);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    /**
     * The scale is passed through unchanged.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, int scale)
            throws SQLException {
        try {
            // Under JDBC the scale matters for DECIMAL and NUMERIC OUT parameters, and it is left
            // for the delegate to apply.
            realCallableStatement.registerOutParameter(parameterIndex, sqlType, scale);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    /**
     * typeName is passed through as the SQL type name.
     */
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName)
            throws SQLException {
        try {
            // Under JDBC this form serves user-defined and REF types, whose type name the delegate
            // needs to resolve them.
            realCallableStatement.registerOutParameter(parameterIndex, sqlType, typeName);
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public boolean wasNull()
            throws SQLException {
        try {
            // Answers for the last getter read on the real statement. Every getter in this class,
            // by index or by name, reads from that same statement, so it matches the last value
            // read through this wrapper.
            return realCallableStatement.wasNull();
        } catch(NullPointerException npe) {
            throw closedException();
        } catch(SQLException ex) {
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }

  // JDBC 4.x, forwarded to the real object.
  public Array getArray(String parameterName) throws SQLException { return realCallableStatement.getArray(parameterName); }
  /**
   * Each method from here on calls realCallableStatement directly with no try. After doClose a
   * call throws a plain NullPointerException rather than closedException's exception. A class-08
   * SQLException also reaches the caller without connectionErrorOccurred being called.
   */
  public BigDecimal getBigDecimal(String parameterName) throws SQLException { return realCallableStatement.getBigDecimal(parameterName); }
  public Blob getBlob(String parameterName) throws SQLException { return realCallableStatement.getBlob(parameterName); }
  /**
   * By-name getters follow the JDBC null rules of their index twins, so getBoolean by name also
   * returns false for SQL NULL.
   */
  public boolean getBoolean(String parameterName) throws SQLException { return realCallableStatement.getBoolean(parameterName); }
  public byte getByte(String parameterName) throws SQLException { return realCallableStatement.getByte(parameterName); }
  public byte[] getBytes(String parameterName) throws SQLException { return realCallableStatement.getBytes(parameterName); }
  /**
   * Character streams come back from the delegate unwrapped.
   */
  public Reader getCharacterStream(String parameterName) throws SQLException { return realCallableStatement.getCharacterStream(parameterName); }
  /**
   * This index-based getter belongs to the direct-forwarding group, so it lacks the closed and
   * class-08 handling that getString by index has.
   */
  public Reader getCharacterStream(int parameterIndex) throws SQLException { return realCallableStatement.getCharacterStream(parameterIndex); }
  public Clob getClob(String parameterName) throws SQLException { return realCallableStatement.getClob(parameterName); }
  public Date getDate(String parameterName, Calendar cal) throws SQLException { return realCallableStatement.getDate(parameterName, cal); }
  public Date getDate(String parameterName) throws SQLException { return realCallableStatement.getDate(parameterName); }
  public double getDouble(String parameterName) throws SQLException { return realCallableStatement.getDouble(parameterName); }
  public float getFloat(String parameterName) throws SQLException { return realCallableStatement.getFloat(parameterName); }
  public int getInt(String parameterName) throws SQLException { return realCallableStatement.getInt(parameterName); }
  public long getLong(String parameterName) throws SQLException { return realCallableStatement.getLong(parameterName); }
  /**
   * The N forms are the JDBC national-character variants and go straight to the delegate.
   */
  public Reader getNCharacterStream(String parameterName) throws SQLException { return realCallableStatement.getNCharacterStream(parameterName); }
  public Reader getNCharacterStream(int parameterIndex) throws SQLException { return realCallableStatement.getNCharacterStream(parameterIndex); }
  public NClob getNClob(String parameterName) throws SQLException { return realCallableStatement.getNClob(parameterName); }
  public NClob getNClob(int parameterIndex) throws SQLException { return realCallableStatement.getNClob(parameterIndex); }
  public String getNString(String parameterName) throws SQLException { return realCallableStatement.getNString(parameterName); }
  public String getNString(int parameterIndex) throws SQLException { return realCallableStatement.getNString(parameterIndex); }
  /**
   * The generic form returns an instance of the requested class, and any conversion is done by the
   * delegate.
   */
  public <T> T getObject(String parameterName, Class<T> type) throws SQLException { return realCallableStatement.getObject(parameterName, type); }
  /**
   * Unlike getObject by index with a Map, this overload takes a typed Map, which is passed through
   * unchanged.
   */
  public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException { return realCallableStatement.getObject(parameterName, map); }
  public Object getObject(String parameterName) throws SQLException { return realCallableStatement.getObject(parameterName); }
  /**
   * Index-based yet direct: there is no closed or class-08 handling here, unlike getObject(int).
   */
  public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException { return realCallableStatement.getObject(parameterIndex, type); }
  public Ref getRef(String parameterName) throws SQLException { return realCallableStatement.getRef(parameterName); }
  /**
   * RowId values come back from the delegate as they are.
   */
  public RowId getRowId(String parameterName) throws SQLException { return realCallableStatement.getRowId(parameterName); }
  public RowId getRowId(int parameterIndex) throws SQLException { return realCallableStatement.getRowId(parameterIndex); }
  public SQLXML getSQLXML(String parameterName) throws SQLException { return realCallableStatement.getSQLXML(parameterName); }
  public SQLXML getSQLXML(int parameterIndex) throws SQLException { return realCallableStatement.getSQLXML(parameterIndex); }
  /**
   * getShort by name returns 0 for SQL NULL like its index form, but its errors are not passed to
   * the pooled connection.
   */
  public short getShort(String parameterName) throws SQLException { return realCallableStatement.getShort(parameterName); }
  public String getString(String parameterName) throws SQLException { return realCallableStatement.getString(parameterName); }
  public Time getTime(String parameterName, Calendar cal) throws SQLException { return realCallableStatement.getTime(parameterName, cal); }
  public Time getTime(String parameterName) throws SQLException { return realCallableStatement.getTime(parameterName); }
  public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException { return realCallableStatement.getTimestamp(parameterName, cal); }
  public Timestamp getTimestamp(String parameterName) throws SQLException { return realCallableStatement.getTimestamp(parameterName); }
  /**
   * URL getters exist only in this direct group, both by name and by index.
   */
  public URL getURL(String parameterName) throws SQLException { return realCallableStatement.getURL(parameterName); }
  public URL getURL(int parameterIndex) throws SQLException { return realCallableStatement.getURL(parameterIndex); }
  /**
   * Name-based registration reaches the delegate without the error handling given to the
   * index-based overloads above.
   */
  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException { realCallableStatement.registerOutParameter(parameterName, sqlType, typeName); }
  public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException { realCallableStatement.registerOutParameter(parameterName, sqlType, scale); }
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException { realCallableStatement.registerOutParameter(parameterName, sqlType); }
  /**
   * The int-length overload and the long-length one below are separate JDBC signatures, and each
   * goes to the matching delegate method.
   */
  public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException { realCallableStatement.setAsciiStream(parameterName, x, length); }
  public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException { realCallableStatement.setAsciiStream(parameterName, x, length); }
  /**
   * With no length given, JDBC has the delegate read the stream until its end.
   */
  public void setAsciiStream(String parameterName, InputStream x) throws SQLException { realCallableStatement.setAsciiStream(parameterName, x); }
  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException { realCallableStatement.setBigDecimal(parameterName, x); }
  public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException { realCallableStatement.setBinaryStream(parameterName, x, length); }
  public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException { realCallableStatement.setBinaryStream(parameterName, x, length); }
  public void setBinaryStream(String parameterName, InputStream x) throws SQLException { realCallableStatement.setBinaryStream(parameterName, x); }
  /**
   * A stream-based Blob setter; the length tells the delegate how many bytes to send.
   */
  public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException { realCallableStatement.setBlob(parameterName, inputStream, length); }
  public void setBlob(String parameterName, InputStream inputStream) throws SQLException { realCallableStatement.setBlob(parameterName, inputStream); }
  /**
   * This overload takes an existing Blob object rather than a stream.
   */
  public void setBlob(String parameterName, Blob x) throws SQLException { realCallableStatement.setBlob(parameterName, x); }
  /**
   * Setters by name change only the delegate's parameters; this class keeps no record of them.
   */
  public void setBoolean(String parameterName, boolean x) throws SQLException { realCallableStatement.setBoolean(parameterName, x); }
  public void setByte(String parameterName, byte x) throws SQLException { realCallableStatement.setByte(parameterName, x); }
  public void setBytes(String parameterName, byte[] x) throws SQLException { realCallableStatement.setBytes(parameterName, x); }
  public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException { realCallableStatement.setCharacterStream(parameterName, reader, length); }
  public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException { realCallableStatement.setCharacterStream(parameterName, reader, length); }
  public void setCharacterStream(String parameterName, Reader reader) throws SQLException { realCallableStatement.setCharacterStream(parameterName, reader); }
  public void setClob(String parameterName, Reader reader, long length) throws SQLException { realCallableStatement.setClob(parameterName, reader, length); }
  public void setClob(String parameterName, Reader reader) throws SQLException { realCallableStatement.setClob(parameterName, reader); }
  public void setClob(String parameterName, Clob x) throws SQLException { realCallableStatement.setClob(parameterName, x); }
  /**
   * As with the getters, the Calendar is forwarded for the delegate's time zone handling.
   */
  public void setDate(String parameterName, Date x, Calendar cal) throws SQLException { realCallableStatement.setDate(parameterName, x, cal); }
  public void setDate(String parameterName, Date x) throws SQLException { realCallableStatement.setDate(parameterName, x); }
  public void setDouble(String parameterName, double x) throws SQLException { realCallableStatement.setDouble(parameterName, x); }
  public void setFloat(String parameterName, float x) throws SQLException { realCallableStatement.setFloat(parameterName, x); }
  public void setInt(String parameterName, int x) throws SQLException { realCallableStatement.setInt(parameterName, x); }
  public void setLong(String parameterName, long x) throws SQLException { realCallableStatement.setLong(parameterName, x); }
  public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException { realCallableStatement.setNCharacterStream(parameterName, value, length); }
  public void setNCharacterStream(String parameterName, Reader value) throws SQLException { realCallableStatement.setNCharacterStream(parameterName, value); }
  /**
   * The NClob setters mirror the Clob ones above, with the same length and no-length forms.
   */
  public void setNClob(String parameterName, Reader reader, long length) throws SQLException { realCallableStatement.setNClob(parameterName, reader, length); }
  public void setNClob(String parameterName, Reader reader) throws SQLException { realCallableStatement.setNClob(parameterName, reader); }
  public void setNClob(String parameterName, NClob value) throws SQLException { realCallableStatement.setNClob(parameterName, value); }
  public void setNString(String parameterName, String value) throws SQLException { realCallableStatement.setNString(parameterName, value); }
  /**
   * Under JDBC, the typeName form of setNull is for user-defined and REF parameters.
   */
  public void setNull(String parameterName, int sqlType, String typeName) throws SQLException { realCallableStatement.setNull(parameterName, sqlType, typeName); }
  public void setNull(String parameterName, int sqlType) throws SQLException { realCallableStatement.setNull(parameterName, sqlType); }
  /**
   * targetSqlType and scale are passed through, and this layer performs no conversion of x.
   */
  public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException { realCallableStatement.setObject(parameterName, x, targetSqlType, scale); }
  public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException { realCallableStatement.setObject(parameterName, x, targetSqlType); }
  public void setObject(String parameterName, Object x) throws SQLException { realCallableStatement.setObject(parameterName, x); }
  public void setRowId(String parameterName, RowId x) throws SQLException { realCallableStatement.setRowId(parameterName, x); }
  public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException { realCallableStatement.setSQLXML(parameterName, xmlObject); }
  public void setShort(String parameterName, short x) throws SQLException { realCallableStatement.setShort(parameterName, x); }
  public void setString(String parameterName, String x) throws SQLException { realCallableStatement.setString(parameterName, x); }
  public void setTime(String parameterName, Time x, Calendar cal) throws SQLException { realCallableStatement.setTime(parameterName, x, cal); }
  public void setTime(String parameterName, Time x) throws SQLException { realCallableStatement.setTime(parameterName, x); }
  public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException { realCallableStatement.setTimestamp(parameterName, x, cal); }
  public void setTimestamp(String parameterName, Timestamp x) throws SQLException { realCallableStatement.setTimestamp(parameterName, x); }
  /**
   * The last of the direct forwards; like the rest of this group, it sends no connection error to
   * the pooled connection.
   */
  public void setURL(String parameterName, URL val) throws SQLException { realCallableStatement.setURL(parameterName, val); }
}
