/*
 * Wraps a driver ResultSet so that each standard call is forwarded to it, and so that
 * connection-class failures met along the way are passed to the pooled connection held by the
 * owning connection wrapper. A wrapper is built either with a statement wrapper or without one;
 * without one it registers itself as a dependent of the connection wrapper, removes itself again
 * on close, and, if collected while still open, reports itself through notifyResultSetGarbage. The
 * older ResultSet methods each catch SQLException, hand it on when its SQLState begins with "08"
 * and a pooled connection is present, and then rethrow it unchanged. The JDBC 4.x methods at the
 * end forward directly with no such check. getStatement returns the statement wrapper instead of
 * the driver's statement.
 */
package com.microsoft.jdbcx.base;

import com.microsoft.jdbc.base.BaseExceptions;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.net.URL;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

/**
 * Implements both ResultSet and BaseDependent, and keeps no row or column data of its own: its
 * state is the three references and the isClosed flag, so every read reflects the driver's cursor
 * at the moment of the call. The driver object stays reachable through realObject and through the
 * package-visible realResultSet field, so code in this package can go past the wrapper when it
 * needs to.
 */
public class BaseResultSetWrapper implements ResultSet, BaseDependent
{
    //  Constructor
    //


    BaseResultSetWrapper(BaseStatementWrapper statementWrapper,
                         ResultSet realResultSet,
                         BaseConnectionWrapper connectionWrapper) throws SQLException
    {
        // Used when a statement wrapper owns this result set, and no dependent registration
        // happens here. close skips removeFromDependents and finalize skips notifyResultSetGarbage
        // whenever statementWrapper is non-null, so a caller of this constructor must pass a real
        // statement wrapper for that bookkeeping to stay consistent; a null here would make those
        // two methods treat the wrapper as connection-owned although it was never added as a
        // dependent.
        this.realResultSet = realResultSet;
        this.connectionWrapper = connectionWrapper;
        this.statementWrapper = statementWrapper;
    }

    //  Constructor for result sets without a statement wrapper;
    //  these register themselves as dependents of the connection
    //

    BaseResultSetWrapper(ResultSet realResultSet,
                         BaseConnectionWrapper connectionWrapper) throws SQLException
    {
        // statementWrapper keeps its default null, and that null is the marker close, finalize and
        // getStatement use to treat this wrapper as owned by the connection; getStatement will
        // therefore return null for wrappers made here.
        this.realResultSet = realResultSet;
        this.connectionWrapper = connectionWrapper;
        // Registration comes last, after both fields are assigned, so anything addDependent reads
        // from this object is already set. connectionWrapper must be non-null, since this line
        // dereferences it at once and every later catch block reads its pooledConnection field.
        connectionWrapper.addDependent(this);
    }





    //
    //  ResultSet interface
    //

    public boolean absolute(int row) throws SQLException
    {
        try
        {
            // JDBC absolute takes a 1-based row number, and negative values count back from the
            // end: on a result set of 10 rows, absolute(3) moves to row 3, absolute(-1) to row 10
            // and absolute(0) to before the first row. The boolean comes from the driver and is
            // false when the target lies outside the rows; a forward-only cursor may refuse the
            // move with an exception instead.
            return realResultSet.absolute(row);
        }
        catch (SQLException e)
        {
            // The three tests run left to right with short-circuit &&, so a wrapper with no pooled
            // connection never reads the state, and a null SQLState never reaches startsWith.
            // Class "08" is the standard SQLState class for connection exceptions. Example: state
            // "08S01" starts with "08", so with a pooled connection present,
            // connectionErrorOccurred receives the exception before the rethrow; state "42S02"
            // fails the prefix test and is only rethrown.
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            // The same exception object is rethrown, so the caller sees the driver's SQLState,
            // message and vendor code exactly as produced, whether or not the pooled connection
            // was told first.
            throw e;
        }
    }

    /**
     * Moves the driver cursor past the last row; from there previous() steps back onto row n, and
     * column getters fail until the cursor sits on a row again.
     */
    public void afterLast() throws SQLException
    {
        try
        {
            realResultSet.afterLast();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Puts the cursor where a fresh result set starts, so the following next() lands on row 1;
     * JDBC expects a forward-only result set to refuse this with an exception.
     */
    public void beforeFirst() throws SQLException
    {
        try
        {
            realResultSet.beforeFirst();
        }
        catch (SQLException e)
        {
            // When getSQLState() returns null the second test stops the chain, so startsWith is
            // never called on null and the exception is simply rethrown without the pooled
            // connection hearing of it.
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Discards column changes made through the update methods on the current row as long as
     * updateRow has not yet run; once updateRow has written them there is nothing left here to
     * undo.
     */
    public void cancelRowUpdates() throws SQLException
    {
        try
        {
            realResultSet.cancelRowUpdates();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void clearWarnings() throws SQLException
    {
        try
        {
            realResultSet.clearWarnings();
        }
        catch (SQLException e)
        {
            // When connectionWrapper.pooledConnection is null the whole condition is false at its
            // first test, and the catch block reduces to a plain rethrow.
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The order matters: the driver's result set is closed first, and only after that succeeds is
     * a connection-owned wrapper removed from the connection's dependents. If the driver's close
     * throws, removeFromDependents is skipped, the exception goes through the connection-state
     * check and is rethrown, and the finally block still marks the wrapper closed.
     */
    public void close() throws SQLException
    {
        try
        {
            realResultSet.close();
            // Statement-owned wrappers were never added by their constructor, so removal is done
            // only for the wrapper built without a statement wrapper, which is the one that called
            // addDependent.
            if (statementWrapper == null) connectionWrapper.removeFromDependents(this);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
        finally
        {
            // Set on success and on failure alike. finalize reads this flag, so a wrapper whose
            // close threw will not later report itself through notifyResultSetGarbage. It is a
            // separate thing from isClosed(), which asks the driver and never reads this field.
            isClosed = true;
        }
    }

    /**
     * Removes the current row through the driver, both from the result set and from the underlying
     * table; JDBC does not allow it while the cursor is on the insert row.
     */
    public void deleteRow() throws SQLException
    {
        try
        {
            realResultSet.deleteRow();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void doClose()
    {
    }

    /**
     * Runs only when the garbage collector reclaims the wrapper. Only a connection-owned wrapper
     * on which close was never called tells the connection wrapper through notifyResultSetGarbage;
     * statement-owned or closed wrappers go straight to super.finalize(). If
     * notifyResultSetGarbage throws, super.finalize() is skipped.
     */
    protected void finalize() throws Throwable
    {
        if ((statementWrapper == null) && (!isClosed)) connectionWrapper.notifyResultSetGarbage();
        super.finalize();
    }

    /**
     * Maps a column label to the driver's 1-based column index, so the first selected column gives
     * 1; a label that matches no column makes the driver throw, and that exception passes the same
     * connection-state check as any other.
     */
    public int findColumn(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.findColumn(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Moves to row 1 and returns true, or returns false when the result set holds no rows, so an
     * empty set is answered by the return value rather than an exception.
     */
    public boolean first() throws SQLException
    {
        try
        {
            return realResultSet.first();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The Array is returned as the driver made it, not wrapped, so calls made later on the Array
     * object go directly to the driver and never pass this class's connection-state check.
     */
    public Array getArray(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getArray(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Array getArray(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getArray(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The stream belongs to the driver; JDBC expects it to be read fully before the next getter
     * call on the same row, because reading another column may close it.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getAsciiStream(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public InputStream getAsciiStream(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getAsciiStream(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns null for SQL NULL, unlike the primitive getters such as getInt, which return 0 and
     * need wasNull to tell a stored zero from a missing value.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getBigDecimal(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The scale overload is the deprecated JDBC form; the scale is passed to the driver unchanged,
     * so a scale of 2 asks for a value with two digits after the decimal point.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
    {
        try
        {
            return realResultSet.getBigDecimal(columnIndex, scale);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public BigDecimal getBigDecimal(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getBigDecimal(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException
    {
        try
        {
            return realResultSet.getBigDecimal(columnLabel, scale);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The InputStream is the driver's; reading it later goes straight to the driver object, and
     * failures there surface as IOException from read, never as SQLException through this class.
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getBinaryStream(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public InputStream getBinaryStream(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getBinaryStream(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Calls on the returned Blob, such as reading its bytes, go to the driver's object directly,
     * so a connection failure raised there never reaches the catch below.
     */
    public Blob getBlob(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getBlob(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Blob getBlob(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getBlob(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * For SQL NULL the driver returns false; only wasNull, called right after this getter, tells a
     * stored false from a NULL column.
     */
    public boolean getBoolean(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getBoolean(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public boolean getBoolean(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getBoolean(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public byte getByte(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getByte(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public byte getByte(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getByte(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns the driver's byte array, which is null when the column holds SQL NULL.
     */
    public byte[] getBytes(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getBytes(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public byte[] getBytes(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getBytes(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns the driver's Reader; the same rule as for the byte streams holds, so it should be
     * read before moving on to another column or row.
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getCharacterStream(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Reader getCharacterStream(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getCharacterStream(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Clob getClob(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getClob(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Clob getClob(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getClob(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Reports the driver's concurrency mode; the update and insert methods further down only work
     * when this is ResultSet.CONCUR_UPDATABLE.
     */
    public int getConcurrency() throws SQLException
    {
        try
        {
            return realResultSet.getConcurrency();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public String getCursorName() throws SQLException
    {
        try
        {
            return realResultSet.getCursorName();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Without a Calendar the driver builds the Date using the JVM's default time zone.
     */
    public Date getDate(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getDate(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The Calendar overload lets the driver interpret the stored value in the calendar's time zone
     * instead of the default one, which matters when the database stores dates without a zone.
     */
    public Date getDate(int columnIndex, Calendar calendar) throws SQLException
    {
        try
        {
            return realResultSet.getDate(columnIndex, calendar);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Date getDate(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getDate(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Date getDate(String columnLabel, Calendar calendar) throws SQLException
    {
        try
        {
            return realResultSet.getDate(columnLabel, calendar);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns 0 for SQL NULL, like the other numeric primitive getters, so wasNull is needed to
     * tell the two apart.
     */
    public double getDouble(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getDouble(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public double getDouble(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getDouble(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public int getFetchDirection() throws SQLException
    {
        try
        {
            return realResultSet.getFetchDirection();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Reports the driver's current fetch-size hint, which setFetchSize changes.
     */
    public int getFetchSize() throws SQLException
    {
        try
        {
            return realResultSet.getFetchSize();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public float getFloat(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getFloat(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public float getFloat(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getFloat(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * A column holding NULL yields 0 here and wasNull() then returns true; a column storing 0 also
     * yields 0 but wasNull() returns false.
     */
    public int getInt(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getInt(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public int getInt(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getInt(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public long getLong(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getLong(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public long getLong(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getLong(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The metadata object is the driver's own and is not wrapped, so calls on it skip the
     * connection-state check.
     */
    public ResultSetMetaData getMetaData() throws SQLException
    {
        try
        {
            return realResultSet.getMetaData();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The Java type of the returned object is chosen by the driver from the column's SQL type.
     */
    public Object getObject(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getObject(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The raw Map is the JDBC type map from SQL type names to Java classes, used for user-defined
     * types; it is passed through to the driver unchecked.
     */
    public Object getObject(int columnIndex, Map map) throws SQLException
    {
        try
        {
            return realResultSet.getObject(columnIndex, map);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Object getObject(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getObject(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Object getObject(String columnLabel, Map map) throws SQLException
    {
        try
        {
            return realResultSet.getObject(columnLabel, map);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Ref getRef(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getRef(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Ref getRef(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getRef(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns 0 when there is no current row, for example before the first next() or once the
     * cursor has moved past the last row.
     */
    public int getRow() throws SQLException
    {
        try
        {
            return realResultSet.getRow();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public short getShort(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getShort(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public short getShort(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getShort(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The driver's getStatement is called only so that a driver failure, for example on a closed
     * result set, still surfaces and passes through the connection-state check; its result is
     * dropped. The value handed back is the statement wrapper, so callers never receive the
     * driver's statement, and for a wrapper built without a statement wrapper the result is null.
     */
    public Statement getStatement() throws SQLException
    {
        try
        {
            realResultSet.getStatement();
            return statementWrapper;
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns null for SQL NULL; other column types are converted to text by the driver.
     */
    public String getString(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getString(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public String getString(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getString(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Like getDate, the no-Calendar form leaves the time zone choice to the driver's default.
     */
    public Time getTime(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getTime(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Time getTime(int columnIndex, Calendar calendar) throws SQLException
    {
        try
        {
            return realResultSet.getTime(columnIndex, calendar);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Time getTime(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getTime(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Time getTime(String columnLabel, Calendar calendar) throws SQLException
    {
        try
        {
            return realResultSet.getTime(columnLabel, calendar);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns null for SQL NULL; fractional seconds are carried in the Timestamp's nanos field as
     * the driver fills it.
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getTimestamp(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Timestamp getTimestamp(int columnIndex, Calendar calendar) throws SQLException
    {
        try
        {
            return realResultSet.getTimestamp(columnIndex, calendar);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Timestamp getTimestamp(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getTimestamp(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public Timestamp getTimestamp(String columnLabel, Calendar calendar) throws SQLException
    {
        try
        {
            return realResultSet.getTimestamp(columnLabel, calendar);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Reports ResultSet.TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE or TYPE_SCROLL_SENSITIVE as the
     * driver reports it; absolute, relative, previous, first, last, beforeFirst and afterLast need
     * one of the scroll types.
     */
    public int getType() throws SQLException
    {
        try
        {
            return realResultSet.getType();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Deprecated in JDBC in favour of getCharacterStream; the wrapper still forwards it so older
     * callers keep working.
     */
    public java.io.InputStream getUnicodeStream(int columnIndex) throws SQLException
    {
        try
        {
            return realResultSet.getUnicodeStream(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public java.io.InputStream getUnicodeStream(String columnLabel) throws SQLException
    {
        try
        {
            return realResultSet.getUnicodeStream(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The warning chain is the driver's own. clearWarnings() clears the same chain, because
     * this wrapper stores no warnings.
     */
    public SQLWarning getWarnings() throws SQLException
    {
        try
        {
            return realResultSet.getWarnings();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Must be called while the cursor is on the insert row, after moveToInsertRow and after the
     * update methods have set its columns; the driver enforces that order and throws otherwise.
     */
    public void insertRow() throws SQLException
    {
        try
        {
            realResultSet.insertRow();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * For a result set with no rows JDBC has both isAfterLast and isBeforeFirst return false, so
     * neither alone tells whether rows exist.
     */
    public boolean isAfterLast() throws SQLException
    {
        try
        {
            return realResultSet.isAfterLast();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public boolean isBeforeFirst() throws SQLException
    {
        try
        {
            return realResultSet.isBeforeFirst();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * True only while the cursor is on row 1; on an empty result set it is false.
     */
    public boolean isFirst() throws SQLException
    {
        try
        {
            return realResultSet.isFirst();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public boolean isLast() throws SQLException
    {
        try
        {
            return realResultSet.isLast();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Moves to the final row and returns true, or returns false when there are no rows; after it,
     * getRow gives the row count.
     */
    public boolean last() throws SQLException
    {
        try
        {
            return realResultSet.last();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Returns from the insert row to the row that was current before moveToInsertRow, and has no
     * effect when the cursor is not on the insert row.
     */
    public void moveToCurrentRow() throws SQLException
    {
        try
        {
            realResultSet.moveToCurrentRow();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Moves to a staging row where update methods set column values for a new row; insertRow then
     * writes it, and moveToCurrentRow leaves it.
     */
    public void moveToInsertRow() throws SQLException
    {
        try
        {
            realResultSet.moveToInsertRow();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The usual loop is while (next()); false means the cursor has moved past the last row, and on
     * an empty result set the first call already returns false.
     */
    public boolean next() throws SQLException
    {
        try
        {
            return realResultSet.next();
        }
        catch (SQLException e)
        {
            // Example for this path: next() failing with state "08003" starts with "08", so with a
            // pooled connection present the error is passed on before the rethrow; state "HY000"
            // fails the prefix test.
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Moves back one row and returns false once the cursor goes before the first row; forward-only
     * cursors may refuse it.
     */
    public boolean previous() throws SQLException
    {
        try
        {
            return realResultSet.previous();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Gives the unwrapped driver result set to BaseDependent callers; calls made on it skip both
     * the connection-state check and the dependent bookkeeping done by close.
     */
    public Object realObject()
    {
        return realResultSet;
    }

    /**
     * Reloads the current row's values from the database through the driver, which discards
     * pending update-method changes on that row; it is not allowed on the insert row.
     */
    public void refreshRow() throws SQLException
    {
        try
        {
            realResultSet.refreshRow();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Moves by a signed count from the current row: relative(2) from row 3 goes to row 5,
     * relative(-1) from row 5 to row 4, and relative(0) leaves the cursor where it is. The result
     * is false when the move lands outside the rows.
     */
    public boolean relative(int rows) throws SQLException
    {
        try
        {
            return realResultSet.relative(rows);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Whether a deleted row is still visible, and so whether this can ever be true, depends on the
     * driver and cursor type.
     */
    public boolean rowDeleted() throws SQLException
    {
        try
        {
            return realResultSet.rowDeleted();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public boolean rowInserted() throws SQLException
    {
        try
        {
            return realResultSet.rowInserted();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public boolean rowUpdated() throws SQLException
    {
        try
        {
            return realResultSet.rowUpdated();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Takes ResultSet.FETCH_FORWARD, FETCH_REVERSE or FETCH_UNKNOWN; the driver may reject a
     * direction its cursor type does not allow.
     */
    public void setFetchDirection(int direction) throws SQLException
    {
        try
        {
            realResultSet.setFetchDirection(direction);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * A hint of rows to fetch per round trip; 0 leaves the choice to the driver, and JDBC has the
     * driver reject a negative value.
     */
    public void setFetchSize(int rows) throws SQLException
    {
        try
        {
            realResultSet.setFetchSize(rows);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The int length is the number of bytes the driver reads from the stream; the long-length and
     * no-length forms appear among the JDBC 4.x methods at the end.
     */
    public void updateAsciiStream(int columnIndex, InputStream stream, int length ) throws SQLException
    {
        try
        {
            realResultSet.updateAsciiStream(columnIndex, stream, length);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateAsciiStream(String columnLabel, InputStream stream, int length ) throws SQLException
    {
        try
        {
            realResultSet.updateAsciiStream(columnLabel, stream, length);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Update methods change only the current row or the insert row held by the driver; nothing
     * reaches the database until updateRow or insertRow runs, and cancelRowUpdates or a cursor
     * move before then drops the change.
     */
    public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException
    {
        try
        {
            realResultSet.updateBigDecimal(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateBigDecimal(String columnLabel, BigDecimal value) throws SQLException
    {
        try
        {
            realResultSet.updateBigDecimal(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The driver reads length bytes from x; a stream shorter than length may make the driver
     * throw.
     */
    public void updateBinaryStream(int columnIndex,
                                   InputStream x,
                                   int length ) throws SQLException
    {
        try
        {
            realResultSet.updateBinaryStream(columnIndex, x, length);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateBinaryStream(String columnLabel,
                                   InputStream x,
                                   int length ) throws SQLException
    {
        try
        {
            realResultSet.updateBinaryStream(columnLabel, x, length);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Like every update method, this needs an updatable result set; on a read-only one the driver
     * throws.
     */
    public void updateBoolean(int columnIndex, boolean value) throws SQLException
    {
        try
        {
            realResultSet.updateBoolean(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateBoolean(String columnLabel, boolean columnValue ) throws SQLException
    {
        try
        {
            realResultSet.updateBoolean(columnLabel, columnValue);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateByte(int columnIndex, byte value) throws SQLException
    {
        try
        {
            realResultSet.updateByte(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateByte(String columnLabel, byte value) throws SQLException
    {
        try
        {
            realResultSet.updateByte(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * A null array is passed to the driver as is; updateNull is the explicit way to store SQL
     * NULL.
     */
    public void updateBytes(int columnIndex, byte[] value) throws SQLException
    {
        try
        {
            realResultSet.updateBytes(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateBytes(String columnLabel, byte[] value) throws SQLException
    {
        try
        {
            realResultSet.updateBytes(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Here length counts characters read from the Reader, not bytes.
     */
    public void updateCharacterStream(int columnIndex,
                                      Reader x,
                                      int length) throws SQLException
    {
        try
        {
            realResultSet.updateCharacterStream(columnIndex, x, length);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateCharacterStream(String columnLabel,
                                      Reader x,
                                      int length) throws SQLException
    {
        try
        {
            realResultSet.updateCharacterStream(columnLabel, x, length);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Stores the Date in the pending row; the value is written only by updateRow or insertRow.
     */
    public void updateDate(int columnIndex, Date value) throws SQLException
    {
        try
        {
            realResultSet.updateDate(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateDate(String columnLabel, Date x) throws SQLException
    {
        try
        {
            realResultSet.updateDate(columnLabel, x);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateDouble(int columnIndex, double value) throws SQLException
    {
        try
        {
            realResultSet.updateDouble(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateDouble(String columnLabel, double value) throws SQLException
    {
        try
        {
            realResultSet.updateDouble(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateFloat(int columnIndex, float value) throws SQLException
    {
        try
        {
            realResultSet.updateFloat(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateFloat(String columnLabel, float value) throws SQLException
    {
        try
        {
            realResultSet.updateFloat(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Stores an int in the pending row; updateInt cannot express NULL, which needs updateNull.
     */
    public void updateInt(int columnIndex, int value) throws SQLException
    {
        try
        {
            realResultSet.updateInt(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateInt(String columnLabel, int value) throws SQLException
    {
        try
        {
            realResultSet.updateInt(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateLong(int columnIndex, long value) throws SQLException
    {
        try
        {
            realResultSet.updateLong(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateLong(String columnLabel, long value) throws SQLException
    {
        try
        {
            realResultSet.updateLong(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Sets the column to SQL NULL, the only way to store NULL in a column whose update method
     * takes a primitive, such as updateInt.
     */
    public void updateNull(int columnIndex) throws SQLException
    {
        try
        {
            realResultSet.updateNull(columnIndex);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateNull(String columnLabel) throws SQLException
    {
        try
        {
            realResultSet.updateNull(columnLabel);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * The driver maps the object's Java class to a SQL type; the scaleOrLength overload below
     * controls precision for decimal values.
     */
    public void updateObject(int columnIndex, Object value) throws SQLException
    {
        try
        {
            realResultSet.updateObject(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * scaleOrLength is a scale for DECIMAL and NUMERIC values, so 2 keeps two digits after the
     * decimal point, and a length for stream or reader values; JDBC has other types ignore it.
     */
    public void updateObject(int columnIndex, Object x, int scaleOrLength ) throws SQLException
    {
        try
        {
            realResultSet.updateObject(columnIndex, x, scaleOrLength);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateObject(String columnLabel, Object value) throws SQLException
    {
        try
        {
            realResultSet.updateObject(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateObject(String columnLabel, Object x, int scaleOrLength ) throws SQLException
    {
        try
        {
            realResultSet.updateObject(columnLabel, x, scaleOrLength);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Writes the pending column changes of the current row to the database; it throws when the
     * cursor is on the insert row, where insertRow is used instead.
     */
    public void updateRow() throws SQLException
    {
        try
        {
            realResultSet.updateRow();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateShort(int columnIndex, short value) throws SQLException
    {
        try
        {
            realResultSet.updateShort(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateShort(String columnLabel, short value) throws SQLException
    {
        try
        {
            realResultSet.updateShort(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Stores the String in the pending row; the driver converts it to the column's SQL type when
     * the row is written.
     */
    public void updateString(int columnIndex, String value) throws SQLException
    {
        try
        {
            realResultSet.updateString(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateString(String columnLabel, String value) throws SQLException
    {
        try
        {
            realResultSet.updateString(columnLabel, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Stores the Time in the pending row; no Calendar overload is forwarded here, so the driver's
     * default time zone handling applies.
     */
    public void updateTime(int columnIndex, Time value) throws SQLException
    {
        try
        {
            realResultSet.updateTime(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateTime(String columnLabel, Time x) throws SQLException
    {
        try
        {
            realResultSet.updateTime(columnLabel, x);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    /**
     * Stores the Timestamp, with its nanos, in the pending row.
     */
    public void updateTimestamp(int columnIndex, Timestamp value) throws SQLException
    {
        try
        {
            realResultSet.updateTimestamp(columnIndex, value);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }

    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException
    {
        try
        {
            realResultSet.updateTimestamp(columnLabel, x);
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }



    /**
     * Reports on the column read by the most recent getter; since each getter is forwarded to the
     * driver in call order, calling this right after a getter answers for that column, and any
     * getter called in between changes the answer.
     */
    public boolean wasNull() throws SQLException
    {
        try
        {
            return realResultSet.wasNull();
        }
        catch (SQLException e)
        {
            if ((connectionWrapper.pooledConnection != null) && (e.getSQLState() != null) && (e.getSQLState().startsWith("08"))) connectionWrapper.pooledConnection.connectionErrorOccurred(e);
            throw e;
        }
    }




    //
    // BaseResultSetWrapper fields
    //

    private static String footprint = "$Revision:   1.0.1.1  $";

    /**
     * Package-visible driver result set to which every method forwards; set once by either
     * constructor and never reassigned.
     */
    ResultSet realResultSet;

    /**
     * Owning connection wrapper; every catch block reads its pooledConnection field, and the
     * two-argument constructor registers the wrapper with it.
     */
    private BaseConnectionWrapper   connectionWrapper;
    /**
     * Null marks a wrapper built by the two-argument constructor; close, finalize and getStatement
     * all branch on that.
     */
    private BaseStatementWrapper    statementWrapper;

    /**
     * Written only by close, in its finally block, and read only by finalize.
     */
    private boolean isClosed;

    private BaseExceptions exceptions;

  // JDBC 4.x, forwarded to the real object.
  public int getHoldability() throws SQLException { return realResultSet.getHoldability(); }
  /**
   * From here on each method forwards in a single expression with no try block, so a SQLException
   * from these calls, even one with an "08" state, propagates without connectionErrorOccurred
   * being called.
   */
  public Reader getNCharacterStream(String columnLabel) throws SQLException { return realResultSet.getNCharacterStream(columnLabel); }
  public Reader getNCharacterStream(int columnIndex) throws SQLException { return realResultSet.getNCharacterStream(columnIndex); }
  /**
   * The NClob is the driver's object, returned without wrapping.
   */
  public NClob getNClob(String columnLabel) throws SQLException { return realResultSet.getNClob(columnLabel); }
  public NClob getNClob(int columnIndex) throws SQLException { return realResultSet.getNClob(columnIndex); }
  /**
   * Returns null for SQL NULL, like getString, but reads national character columns such as NCHAR
   * and NVARCHAR.
   */
  public String getNString(String columnLabel) throws SQLException { return realResultSet.getNString(columnLabel); }
  public String getNString(int columnIndex) throws SQLException { return realResultSet.getNString(columnIndex); }
  /**
   * Asks the driver to convert the column to the given class, for example Integer.class; the
   * driver throws if it does not support that conversion.
   */
  public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { return realResultSet.getObject(columnLabel, type); }
  public <T> T getObject(int columnIndex, Class<T> type) throws SQLException { return realResultSet.getObject(columnIndex, type); }
  /**
   * The RowId is the driver's own object for the row's locator and is returned without wrapping.
   */
  public RowId getRowId(String columnLabel) throws SQLException { return realResultSet.getRowId(columnLabel); }
  public RowId getRowId(int columnIndex) throws SQLException { return realResultSet.getRowId(columnIndex); }
  /**
   * The SQLXML object comes from the driver; reading it goes to the driver directly.
   */
  public SQLXML getSQLXML(String columnLabel) throws SQLException { return realResultSet.getSQLXML(columnLabel); }
  public SQLXML getSQLXML(int columnIndex) throws SQLException { return realResultSet.getSQLXML(columnIndex); }
  /**
   * The driver builds the URL from the column value, and a value that is not a valid URL makes it
   * throw SQLException.
   */
  public URL getURL(String columnLabel) throws SQLException { return realResultSet.getURL(columnLabel); }
  public URL getURL(int columnIndex) throws SQLException { return realResultSet.getURL(columnIndex); }
  /**
   * Asks the driver instead of reading the isClosed field, so a result set closed through
   * realObject reports true here although the field stays false.
   */
  public boolean isClosed() throws SQLException { return realResultSet.isClosed(); }
  /**
   * Both isWrapperFor and unwrap are answered by the driver object, so this wrapper answers them
   * as the driver's result set would, and unwrap returns whatever the driver gives.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return realResultSet.isWrapperFor(iface); }
  public <T> T unwrap(Class<T> iface) throws SQLException { return realResultSet.unwrap(iface); }
  /**
   * Stores a driver Array in the pending row; like all update methods it takes effect through
   * updateRow or insertRow.
   */
  public void updateArray(String columnLabel, Array x) throws SQLException { realResultSet.updateArray(columnLabel, x); }
  public void updateArray(int columnIndex, Array x) throws SQLException { realResultSet.updateArray(columnIndex, x); }
  /**
   * Long-length overload for streams longer than an int can count; the no-length overload on the
   * next line leaves the driver to read until the end of the stream.
   */
  public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { realResultSet.updateAsciiStream(columnLabel, x, length); }
  public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { realResultSet.updateAsciiStream(columnLabel, x); }
  public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { realResultSet.updateAsciiStream(columnIndex, x, length); }
  public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { realResultSet.updateAsciiStream(columnIndex, x); }
  /**
   * Same pattern as the ASCII stream overloads: long length for large inputs, no length to read to
   * the end of the stream.
   */
  public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { realResultSet.updateBinaryStream(columnLabel, x, length); }
  public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { realResultSet.updateBinaryStream(columnLabel, x); }
  public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { realResultSet.updateBinaryStream(columnIndex, x, length); }
  public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { realResultSet.updateBinaryStream(columnIndex, x); }
  /**
   * Streams the Blob's bytes from inputStream; the length form reads exactly length bytes, the
   * form on the next line reads to the end.
   */
  public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { realResultSet.updateBlob(columnLabel, inputStream, length); }
  public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { realResultSet.updateBlob(columnLabel, inputStream); }
  /**
   * Stores an existing Blob object rather than stream content.
   */
  public void updateBlob(String columnLabel, Blob x) throws SQLException { realResultSet.updateBlob(columnLabel, x); }
  public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { realResultSet.updateBlob(columnIndex, inputStream, length); }
  public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { realResultSet.updateBlob(columnIndex, inputStream); }
  public void updateBlob(int columnIndex, Blob x) throws SQLException { realResultSet.updateBlob(columnIndex, x); }
  /**
   * Character counts here, as in the int-length form above, are in characters rather than bytes.
   */
  public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { realResultSet.updateCharacterStream(columnLabel, reader, length); }
  public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException { realResultSet.updateCharacterStream(columnLabel, reader); }
  public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { realResultSet.updateCharacterStream(columnIndex, x, length); }
  public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { realResultSet.updateCharacterStream(columnIndex, x); }
  /**
   * Clob updates follow the Blob layout: a Reader with or without a length, or an existing Clob
   * object.
   */
  public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { realResultSet.updateClob(columnLabel, reader, length); }
  public void updateClob(String columnLabel, Reader reader) throws SQLException { realResultSet.updateClob(columnLabel, reader); }
  public void updateClob(String columnLabel, Clob x) throws SQLException { realResultSet.updateClob(columnLabel, x); }
  public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { realResultSet.updateClob(columnIndex, reader, length); }
  public void updateClob(int columnIndex, Reader reader) throws SQLException { realResultSet.updateClob(columnIndex, reader); }
  public void updateClob(int columnIndex, Clob x) throws SQLException { realResultSet.updateClob(columnIndex, x); }
  /**
   * The N variants are for national character columns such as NCHAR, NVARCHAR and NCLOB.
   */
  public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { realResultSet.updateNCharacterStream(columnLabel, reader, length); }
  public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException { realResultSet.updateNCharacterStream(columnLabel, reader); }
  public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { realResultSet.updateNCharacterStream(columnIndex, x, length); }
  public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { realResultSet.updateNCharacterStream(columnIndex, x); }
  public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { realResultSet.updateNClob(columnLabel, reader, length); }
  public void updateNClob(String columnLabel, Reader reader) throws SQLException { realResultSet.updateNClob(columnLabel, reader); }
  /**
   * Stores an existing NClob object in the pending row.
   */
  public void updateNClob(String columnLabel, NClob nClob) throws SQLException { realResultSet.updateNClob(columnLabel, nClob); }
  public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { realResultSet.updateNClob(columnIndex, reader, length); }
  public void updateNClob(int columnIndex, Reader reader) throws SQLException { realResultSet.updateNClob(columnIndex, reader); }
  public void updateNClob(int columnIndex, NClob nClob) throws SQLException { realResultSet.updateNClob(columnIndex, nClob); }
  /**
   * Stores the String in a national character column of the pending row.
   */
  public void updateNString(String columnLabel, String nString) throws SQLException { realResultSet.updateNString(columnLabel, nString); }
  public void updateNString(int columnIndex, String nString) throws SQLException { realResultSet.updateNString(columnIndex, nString); }
  /**
   * Stores a driver Ref in the pending row.
   */
  public void updateRef(String columnLabel, Ref x) throws SQLException { realResultSet.updateRef(columnLabel, x); }
  public void updateRef(int columnIndex, Ref x) throws SQLException { realResultSet.updateRef(columnIndex, x); }
  /**
   * Stores a RowId in the pending row; whether a driver allows updating such a column is its own
   * decision.
   */
  public void updateRowId(String columnLabel, RowId x) throws SQLException { realResultSet.updateRowId(columnLabel, x); }
  public void updateRowId(int columnIndex, RowId x) throws SQLException { realResultSet.updateRowId(columnIndex, x); }
  /**
   * Stores a SQLXML value in the pending row; both overloads forward without the connection-state
   * check, like the rest of this block.
   */
  public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException { realResultSet.updateSQLXML(columnLabel, xmlObject); }
  public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException { realResultSet.updateSQLXML(columnIndex, xmlObject); }
}
