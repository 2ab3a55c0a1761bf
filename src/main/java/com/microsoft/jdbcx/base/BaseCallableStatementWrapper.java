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

/**
 * Passes every CallableStatement call to the wrapped statement and maps two failures. After
 * doClose the null delegate surfaces as closedException(). An SQLException of SQLState class "08",
 * a connection exception, is reported to the pooled connection before it is rethrown.
 */
public class BaseCallableStatementWrapper extends BasePreparedStatementWrapper implements CallableStatement
{
    private static String footprint = "$Revision:   1.0.1.1  $";

    protected CallableStatement realCallableStatement;

    /**
     * Keeps its own typed reference to the statement besides the one handed to the superclass, so
     * CallableStatement methods can be called without a cast.
     */
    BaseCallableStatementWrapper(BaseConnectionWrapper conn, CallableStatement callableStatement) {
        super(conn, callableStatement);
        realCallableStatement = callableStatement;
    }


    /**
     * Clearing the reference makes later calls here take the NullPointerException branch and throw
     * closedException() instead of reaching the closed statement.
     */
    public void doClose() {
        realCallableStatement = null;
        super.doClose();
    }

    public Array getArray(int i)
            throws SQLException {
        try {
            return realCallableStatement.getArray(i);
        } catch(NullPointerException npe) {
            // A NullPointerException here is treated as the statement being closed, since doClose
            // sets realCallableStatement to null.
            throw closedException();
        } catch(SQLException ex) {
            // Only SQLState class "08" is passed to the pooled connection, and only when one is
            // set. In every case the caller still gets the same SQLException.
            if((connectionWrapper.pooledConnection != null) &&
                (ex.getSQLState() != null) &&
                (ex.getSQLState().startsWith("08"))) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }
    public java.math.BigDecimal getBigDecimal(int i)
            throws SQLException {
        try {
            return realCallableStatement.getBigDecimal(i);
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
     * The second argument is passed through as the scale.
     */
    public java.math.BigDecimal getBigDecimal(int i, int i1)
            throws SQLException {
        try {
            return realCallableStatement.getBigDecimal(i, i1);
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
    public Blob getBlob(int i)
            throws SQLException {
        try {
            return realCallableStatement.getBlob(i);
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
    public boolean getBoolean(int i)
            throws SQLException {
        try {
            return realCallableStatement.getBoolean(i);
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
    public byte getByte(int i)
            throws SQLException {
        try {
            return realCallableStatement.getByte(i);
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
    public byte[] getBytes(int i)
            throws SQLException {
        try {
            return realCallableStatement.getBytes(i);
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
    public Clob getClob(int i)
            throws SQLException {
        try {
            return realCallableStatement.getClob(i);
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
    public Date getDate(int i)
            throws SQLException {
        try {
            return realCallableStatement.getDate(i);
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
     * The calendar is passed through unchanged to the wrapped statement.
     */
    public Date getDate(int i, Calendar calendar)
            throws SQLException {
        try {
            return realCallableStatement.getDate(i, calendar);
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
    public double getDouble(int i)
            throws SQLException {
        try {
            return realCallableStatement.getDouble(i);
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
    public float getFloat(int i)
            throws SQLException {
        try {
            return realCallableStatement.getFloat(i);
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
    public int getInt(int i)
            throws SQLException {
        try {
            return realCallableStatement.getInt(i);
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
    public long getLong(int i)
            throws SQLException {
        try {
            return realCallableStatement.getLong(i);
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
    public Object getObject(int i)
            throws SQLException {
        try {
            return realCallableStatement.getObject(i);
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
     * The map is passed through as the type map for the conversion.
     */
    public Object getObject(int i, Map map)
            throws SQLException {
        try {
            return realCallableStatement.getObject(i, map);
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
    public Ref getRef(int i)
            throws SQLException {
        try {
            return realCallableStatement.getRef(i);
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
    public short getShort(int i)
            throws SQLException {
        try {
            return realCallableStatement.getShort(i);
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
    public String getString(int i)
            throws SQLException {
        try {
            return realCallableStatement.getString(i);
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
    public Time getTime(int i)
            throws SQLException {
        try {
            return realCallableStatement.getTime(i);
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
    public Time getTime(int i, Calendar calendar)
            throws SQLException {
        try {
            return realCallableStatement.getTime(i, calendar);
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
    public Timestamp getTimestamp(int i)
            throws SQLException {
        try {
            return realCallableStatement.getTimestamp(i);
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
    public Timestamp getTimestamp(int i, Calendar calendar)
            throws SQLException {
        try {
            return realCallableStatement.getTimestamp(i, calendar);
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
     * Parameter indexes are 1-based as in JDBC. i1 is a java.sql.Types code.
     */
    public void registerOutParameter(int i, int i1)
            throws SQLException {
        try {
            realCallableStatement.registerOutParameter(i, i1);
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
     * i2 is passed through as the scale.
     */
    public void registerOutParameter(int i, int i1, int i2)
            throws SQLException {
        try {
            realCallableStatement.registerOutParameter(i, i1, i2);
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
     * s is passed through as the SQL type name.
     */
    public void registerOutParameter(int i, int i1, String s)
            throws SQLException {
        try {
            realCallableStatement.registerOutParameter(i, i1, s);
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
     * The answer refers to the last value read through one of the get methods on the wrapped
     * statement.
     */
    public boolean wasNull()
            throws SQLException {
        try {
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
  public Array getArray(String a0) throws SQLException { return realCallableStatement.getArray(a0); }
  public BigDecimal getBigDecimal(String a0) throws SQLException { return realCallableStatement.getBigDecimal(a0); }
  public Blob getBlob(String a0) throws SQLException { return realCallableStatement.getBlob(a0); }
  public boolean getBoolean(String a0) throws SQLException { return realCallableStatement.getBoolean(a0); }
  public byte getByte(String a0) throws SQLException { return realCallableStatement.getByte(a0); }
  public byte[] getBytes(String a0) throws SQLException { return realCallableStatement.getBytes(a0); }
  public Reader getCharacterStream(String a0) throws SQLException { return realCallableStatement.getCharacterStream(a0); }
  public Reader getCharacterStream(int a0) throws SQLException { return realCallableStatement.getCharacterStream(a0); }
  public Clob getClob(String a0) throws SQLException { return realCallableStatement.getClob(a0); }
  public Date getDate(String a0, Calendar a1) throws SQLException { return realCallableStatement.getDate(a0, a1); }
  public Date getDate(String a0) throws SQLException { return realCallableStatement.getDate(a0); }
  public double getDouble(String a0) throws SQLException { return realCallableStatement.getDouble(a0); }
  public float getFloat(String a0) throws SQLException { return realCallableStatement.getFloat(a0); }
  public int getInt(String a0) throws SQLException { return realCallableStatement.getInt(a0); }
  public long getLong(String a0) throws SQLException { return realCallableStatement.getLong(a0); }
  public Reader getNCharacterStream(String a0) throws SQLException { return realCallableStatement.getNCharacterStream(a0); }
  public Reader getNCharacterStream(int a0) throws SQLException { return realCallableStatement.getNCharacterStream(a0); }
  public NClob getNClob(String a0) throws SQLException { return realCallableStatement.getNClob(a0); }
  public NClob getNClob(int a0) throws SQLException { return realCallableStatement.getNClob(a0); }
  public String getNString(String a0) throws SQLException { return realCallableStatement.getNString(a0); }
  public String getNString(int a0) throws SQLException { return realCallableStatement.getNString(a0); }
  public <T> T getObject(String a0, Class<T> a1) throws SQLException { return realCallableStatement.getObject(a0, a1); }
  public Object getObject(String a0, Map<String, Class<?>> a1) throws SQLException { return realCallableStatement.getObject(a0, a1); }
  public Object getObject(String a0) throws SQLException { return realCallableStatement.getObject(a0); }
  public <T> T getObject(int a0, Class<T> a1) throws SQLException { return realCallableStatement.getObject(a0, a1); }
  public Ref getRef(String a0) throws SQLException { return realCallableStatement.getRef(a0); }
  public RowId getRowId(String a0) throws SQLException { return realCallableStatement.getRowId(a0); }
  public RowId getRowId(int a0) throws SQLException { return realCallableStatement.getRowId(a0); }
  public SQLXML getSQLXML(String a0) throws SQLException { return realCallableStatement.getSQLXML(a0); }
  public SQLXML getSQLXML(int a0) throws SQLException { return realCallableStatement.getSQLXML(a0); }
  public short getShort(String a0) throws SQLException { return realCallableStatement.getShort(a0); }
  public String getString(String a0) throws SQLException { return realCallableStatement.getString(a0); }
  public Time getTime(String a0, Calendar a1) throws SQLException { return realCallableStatement.getTime(a0, a1); }
  public Time getTime(String a0) throws SQLException { return realCallableStatement.getTime(a0); }
  public Timestamp getTimestamp(String a0, Calendar a1) throws SQLException { return realCallableStatement.getTimestamp(a0, a1); }
  public Timestamp getTimestamp(String a0) throws SQLException { return realCallableStatement.getTimestamp(a0); }
  public URL getURL(String a0) throws SQLException { return realCallableStatement.getURL(a0); }
  public URL getURL(int a0) throws SQLException { return realCallableStatement.getURL(a0); }
  public void registerOutParameter(String a0, int a1, String a2) throws SQLException { realCallableStatement.registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(String a0, int a1, int a2) throws SQLException { realCallableStatement.registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(String a0, int a1) throws SQLException { realCallableStatement.registerOutParameter(a0, a1); }
  public void setAsciiStream(String a0, InputStream a1, int a2) throws SQLException { realCallableStatement.setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(String a0, InputStream a1, long a2) throws SQLException { realCallableStatement.setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(String a0, InputStream a1) throws SQLException { realCallableStatement.setAsciiStream(a0, a1); }
  public void setBigDecimal(String a0, BigDecimal a1) throws SQLException { realCallableStatement.setBigDecimal(a0, a1); }
  public void setBinaryStream(String a0, InputStream a1, int a2) throws SQLException { realCallableStatement.setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(String a0, InputStream a1, long a2) throws SQLException { realCallableStatement.setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(String a0, InputStream a1) throws SQLException { realCallableStatement.setBinaryStream(a0, a1); }
  public void setBlob(String a0, InputStream a1, long a2) throws SQLException { realCallableStatement.setBlob(a0, a1, a2); }
  public void setBlob(String a0, InputStream a1) throws SQLException { realCallableStatement.setBlob(a0, a1); }
  public void setBlob(String a0, Blob a1) throws SQLException { realCallableStatement.setBlob(a0, a1); }
  public void setBoolean(String a0, boolean a1) throws SQLException { realCallableStatement.setBoolean(a0, a1); }
  public void setByte(String a0, byte a1) throws SQLException { realCallableStatement.setByte(a0, a1); }
  public void setBytes(String a0, byte[] a1) throws SQLException { realCallableStatement.setBytes(a0, a1); }
  public void setCharacterStream(String a0, Reader a1, int a2) throws SQLException { realCallableStatement.setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(String a0, Reader a1, long a2) throws SQLException { realCallableStatement.setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(String a0, Reader a1) throws SQLException { realCallableStatement.setCharacterStream(a0, a1); }
  public void setClob(String a0, Reader a1, long a2) throws SQLException { realCallableStatement.setClob(a0, a1, a2); }
  public void setClob(String a0, Reader a1) throws SQLException { realCallableStatement.setClob(a0, a1); }
  public void setClob(String a0, Clob a1) throws SQLException { realCallableStatement.setClob(a0, a1); }
  public void setDate(String a0, Date a1, Calendar a2) throws SQLException { realCallableStatement.setDate(a0, a1, a2); }
  public void setDate(String a0, Date a1) throws SQLException { realCallableStatement.setDate(a0, a1); }
  public void setDouble(String a0, double a1) throws SQLException { realCallableStatement.setDouble(a0, a1); }
  public void setFloat(String a0, float a1) throws SQLException { realCallableStatement.setFloat(a0, a1); }
  public void setInt(String a0, int a1) throws SQLException { realCallableStatement.setInt(a0, a1); }
  public void setLong(String a0, long a1) throws SQLException { realCallableStatement.setLong(a0, a1); }
  public void setNCharacterStream(String a0, Reader a1, long a2) throws SQLException { realCallableStatement.setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(String a0, Reader a1) throws SQLException { realCallableStatement.setNCharacterStream(a0, a1); }
  public void setNClob(String a0, Reader a1, long a2) throws SQLException { realCallableStatement.setNClob(a0, a1, a2); }
  public void setNClob(String a0, Reader a1) throws SQLException { realCallableStatement.setNClob(a0, a1); }
  public void setNClob(String a0, NClob a1) throws SQLException { realCallableStatement.setNClob(a0, a1); }
  public void setNString(String a0, String a1) throws SQLException { realCallableStatement.setNString(a0, a1); }
  public void setNull(String a0, int a1, String a2) throws SQLException { realCallableStatement.setNull(a0, a1, a2); }
  public void setNull(String a0, int a1) throws SQLException { realCallableStatement.setNull(a0, a1); }
  public void setObject(String a0, Object a1, int a2, int a3) throws SQLException { realCallableStatement.setObject(a0, a1, a2, a3); }
  public void setObject(String a0, Object a1, int a2) throws SQLException { realCallableStatement.setObject(a0, a1, a2); }
  public void setObject(String a0, Object a1) throws SQLException { realCallableStatement.setObject(a0, a1); }
  public void setRowId(String a0, RowId a1) throws SQLException { realCallableStatement.setRowId(a0, a1); }
  public void setSQLXML(String a0, SQLXML a1) throws SQLException { realCallableStatement.setSQLXML(a0, a1); }
  public void setShort(String a0, short a1) throws SQLException { realCallableStatement.setShort(a0, a1); }
  public void setString(String a0, String a1) throws SQLException { realCallableStatement.setString(a0, a1); }
  public void setTime(String a0, Time a1, Calendar a2) throws SQLException { realCallableStatement.setTime(a0, a1, a2); }
  public void setTime(String a0, Time a1) throws SQLException { realCallableStatement.setTime(a0, a1); }
  public void setTimestamp(String a0, Timestamp a1, Calendar a2) throws SQLException { realCallableStatement.setTimestamp(a0, a1, a2); }
  public void setTimestamp(String a0, Timestamp a1) throws SQLException { realCallableStatement.setTimestamp(a0, a1); }
  public void setURL(String a0, URL a1) throws SQLException { realCallableStatement.setURL(a0, a1); }
}
