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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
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
                (ex.getSQLState().charAt(0) == '0') &&
                (ex.getSQLState().charAt(1) == '8')) {
                connectionWrapper.pooledConnection.connectionErrorOccurred(ex);
            }
            throw ex;
        }
    }

}
