package com.microsoft.jdbc.base;

import java.io.IOException;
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
import java.util.Vector;

/**
 * The result table of data returned by a query.
 * <p>Most of the methods in ResultSet, etc. throw SQLExceptions when SQL errors occur.
 * <p>
 * Cursor movement other than <code>next()</code> requires a
 * <code>TYPE_SCROLL_INSENSITIVE</code> result set, and the update methods require a
 * <code>CONCUR_UPDATABLE</code> result set.
 * 
 * @see ResultSet
 */
public final class BaseResultSet implements
    ResultSet,
    BaseImplResultSetNotificationSink {

  static private String footprint = "$Revision:   1.57.1.1.1.0  $";

  // Whether the last data retrieval method called has found a SQL NULL.
  private boolean lastGetWasNull;

  // Whether the cursor is on a deleted row.
  private boolean onDeletedRow;

  // Whether the cursor is on the insert row and rows being accessed are those of
  // the insert row
  private boolean onInsertRow;

  /**
   * When true, getStatement returns null instead of the creating statement.
   */
  boolean databaseMetaDataResultSet = false;
  
  // The default direction in which rows will be processed in this result set.
  // FETCH_FORWARD, FETCH_REVERSE, FETCH_UNKNOWN
  private int fetchDirection = ResultSet.FETCH_UNKNOWN;

  // The current maximum size of any returned values, in bytes.
  // Setting 0 through setMaxFieldSize means unlimited.
  private int maxFieldSize = Integer.MAX_VALUE;

  /**
   * Set by close() and never cleared; validateClosedState throws once it is true.
   */
  private boolean closed = false;      

  // ----------------------------------------------------------------------
  // Prexisting State
  // ----------------------------------------------------------------------

  // Pointer to the Exceptions class for producing SQLExceptions.
  private BaseExceptions exceptions;

  // Pointer to the Statement that created this ResultSet.
  private BaseStatement statement;

  // Track column names and metadata
  BaseColumns columns;

  // Where we'll put any SQLWarnings that occur.
  private BaseWarnings warnings;

  // Pointer to the implementation level resultset.
  BaseImplResultSet implResultSet;

  // ----------------------------------------------------------------------
  // Constructed State
  // ----------------------------------------------------------------------

  // The current cursor position. This is an integer value >= 0. If it is 0,
  // the cursor is before the first row. If it is >= 1, the cursor is at the
  // corresponding row. There may be no rows in the result, in which case
  // cursorPosition will be 0.
  private int cursorPosition;

  // The highest position so far known to be available in this resultset. It is a non-negative
  // number, or is set to the value -1 if it is unknown.
  private int maxCursorPosition;

  // The hint on the number of rows to fetch at one time.
  private int rowsFetchSize;

  // The type of this ResultSet (Forward only, Scroll sensitive, etc.).
  private int resultSetType;

  // The concurrency of this ResultSet (read only, read/write).
  private int resultSetConcurrency;

  // The number of the column last accessed by getXXX(). Used to disallow multiple
  // reference to columns > forward intent.
  private int lastColumnAccessed;

  // Table of the InputStreams and Readers returned by this ResultSet.
  // These streams are closed when the cursor moves or the ResultSet is closed.
  private Vector streamsReturned;

  // Pointer to the Connection that this BaseResultSet belongs to; used to
  // synchronize access.
  private BaseConnection connection;


    //----------------------------------------------------------------------
    // Constructor
    //----------------------------------------------------------------------

    /**
     * Constructor
     * 
     * @param statement
     *          The statement to which this ResultSet belongs
     * @param columns
     *          The columns of this ResultSet
     * @param implResultSet
     *          The implementation level resultset
     * @exception SQLException
     */
    public BaseResultSet(BaseStatement statement, BaseColumns columns, BaseImplResultSet implResultSet) throws SQLException {

        this.exceptions = statement.exceptions;

        this.statement = statement;
        
        this.columns = columns;
        // Each result set gets its own warning collector. The implementation writes into it after
        // setWarnings below, and every cursor move clears it.
        this.warnings = new BaseWarnings(statement.connection.driverName);
        this.implResultSet = implResultSet;

        // Initialize result state.
        cursorPosition = 0;
        // With a statement row limit the end counts as known from the start. Example: maxRows 100
        // makes next() stop after row 100 without asking the implementation. If fewer rows exist,
        // a failed positionCursor lowers maxCursorPosition. Zero or a negative value leaves the
        // end unknown (-1).
        maxCursorPosition = statement.maxRows > 0 ? statement.maxRows : -1;
        // Starts from the statement's fetch size; setFetchSize may change it later within the
        // maxRows bound.
        rowsFetchSize = statement.getFetchSize();

        // Type and concurrency come from the implementation result set, not the statement. The
        // scroll and update checks test these values.
        this.resultSetType = implResultSet.getScrollType();
        implResultSet.setWarnings(warnings);

        // From here the implementation result set can call endOfResultSetReached and onDeletedRow
        // on this object.
        implResultSet.setNotificationSink(this);
        this.resultSetConcurrency = implResultSet.getConcurrency();
        lastColumnAccessed = 0;
        // Replaces the field default of 1002 (ResultSet.FETCH_UNKNOWN) with the statement's
        // direction.
        this.fetchDirection = statement.getFetchDirection();
        this.streamsReturned = new Vector();
        // Every public method here locks this connection, so calls on this result set are
        // serialized with any other code holding the same lock.
        this.connection = statement.connection;
        
        // Kept last: warnings and the notification sink are both attached before this call.
        implResultSet.postSetupInitialize();
    }

  // ----------------------------------------------------------------------
  // Utility methods
  // ----------------------------------------------------------------------

  /**
   * Closes and forgets all streams returned by this resultset. Streams returned by this resultset
   * may not be used after this call.
   */
  private void closeStreams(boolean triggerGet) {
    // On a getXXX call (triggerGet true), streams are closed only when getColumnAccess() is 1, the
    // mode where columns must be read in increasing order. Otherwise earlier streams stay usable
    // until the cursor moves or the result set closes.
    if ((triggerGet == false) || (implResultSet.getColumnAccess() == 1)) {
      int streamsSize = streamsReturned.size();
      for (int i = 0; i < streamsSize; i++) {
        // Entries are only the InputStreams and Readers added by the stream getters.
        Object current = streamsReturned.elementAt(i);
        try {
          if (current instanceof InputStream) {
            ((InputStream) current).close();
          } else {
            ((Reader) current).close();
          }
        } catch (IOException ioe) {
          // Failures while closing a stream are ignored.
        }
      }
      // The Vector is replaced only when something was closed, so the usual empty case allocates
      // nothing.
      if (streamsSize > 0)
        streamsReturned = new Vector();

    }
  }

     
  /**
   * Common code for all the cursor movement methods: validates the state, clears warnings,
   * closes returned streams and resets the column and deleted row tracking.
   */
  private void commonFetchInitialize() throws SQLException {
    // Every cursor move runs this, so a closed result set or closed statement fails here before
    // any position changes.
    validateClosedState();
    clearWarnings();
    // false forces closing whatever the column access mode, so no stream from the previous row
    // survives a move.
    closeStreams(false);
    // Resetting to 0 lets the new row be read from column 1 again under the increasing-order rule
    // in validateColumnIndex.
    lastColumnAccessed = 0;
    // The deleted-row flag belongs to the row being left.
    this.onDeletedRow = false;
  }

  /**
   * Gets if the cursor is past the last row in this <code>ResultSet</code> object without
   * validating scrollability.
   */
  private boolean isAfterLastInternal() {
    // Needs a positive known end: with maxCursorPosition 0 (empty) or -1 (unknown) this is always
    // false. Example: 10 rows and cursor 11 gives true.
    return maxCursorPosition > 0 && cursorPosition > maxCursorPosition;
  }

  /**
   * Gets if the cursor is pointing at the start of the <code>ResultSet</code> object without
   * validating scrollability.
   */
  private boolean isBeforeFirstInternal() {
    // An unknown end (-1) counts as possibly non-empty, so cursor 0 reports before first. Only a
    // result set known to be empty (0) reports false.
    return maxCursorPosition != 0 && cursorPosition == 0;
  }

  // ----------------------------------------------------------------------
  // Public Methods
  // ----------------------------------------------------------------------

  /**
   * Moves the cursor to the given row number in this <code>ResultSet</code> object.
   * <p>
   * If the row number is positive, the cursor is moved to the given row number with respect to the
   * beginning of the result set. The first row is row 1, the second is row 2, etc. <p> If the row
   * number is negative, the cursor is moved to an absolute row position with respect to the end of
   * the result set. For example, calling the method <code>absolute(-1)</code> positions the cursor
   * on the last row, <code>absolute(-2)</code> indicates the next-to-last row, etc. <p> An
   * attempt to position the cursor beyond the first/last row in the result set leaves the cursor
   * before the first row or after the last row. <p><B>Note:</B> Calling <code>absolute(1)></code> is the same as
   * calling <code>first()</code>. Calling <code>absolute(-1)</code> is the same as calling
   * <code>last()</code>.
   * 
   * @param row
   *          the position to which the cursor is to be moved.
   * @return <code>true</code> if the new cursor position is on the result set; <code>false</code>
   *         otherwise.
   * @exception SQLException
   *              if a database access error occurs, the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>, or the row number specified is zero.
   */
  public boolean absolute(int row) throws SQLException {
    synchronized (connection) {
      // Free any pending updates
      cancelPendingUpdates();
  
      commonFetchInitialize();
  
      // This check comes after pending updates are cancelled and streams are closed, so both
      // happen even when the call then throws for a non-scrollable result set.
      validateScrollable("ResultSet.absolute");
  
      // It is illegal, according to JDBC to call absolute with a 0 parameter as
      // it is it is both before the first and after the last row.
      if (row == 0) {
        // Zero is tested after the scrollable check, so a non-scrollable result set reports the
        // scroll error first.
        throw exceptions.getException(6042, "HY107");
      }
  
      // Do nothing if the result set is empty, because there is no valid row to
      // move to.
      boolean returnValue = false;
      // An empty result set returns false and leaves cursorPosition unchanged. An unknown end (-1)
      // still tries to position.
      if (maxCursorPosition != 0) {
  
        // If row is positive, the cursor is moved to the given row number with
        // respect to the beginning of the result set.
        if (row > 0) {
          // If the end is known and the row is past it, move to after the last
          // row. Otherwise try to position on the row.
          if (maxCursorPosition != -1 && row > maxCursorPosition) {
            // Example: ten known rows, absolute(15) puts the cursor on 11 (after last) and returns
            // false without calling the implementation.
            returnValue = false;
            cursorPosition = maxCursorPosition + 1;
          }
          else {
            returnValue = true;
          }
          
          // Set the position if it is known to be valid.
          if (returnValue) {
            // maxCursorPosition is read again after this call, so an end reported through
            // endOfResultSetReached during positioning is used in the test below.
            returnValue = implResultSet.positionCursor(row);
            // If the postioning went past the end of the ResultSet, move to be
            // after the last row.
            if (!returnValue && row > maxCursorPosition) {
              // A known end puts the cursor at max+1. If the end is still unknown (-1), this sets
              // the cursor to 0.
              cursorPosition = maxCursorPosition + 1;
            }
          }
  
        } // end if (positive) row
  
        // If <code>row</code> is negative, the cursor is moved to an absolute
        // row position with respect to the end of the result set.
        else {
  
          // Before we process a negative row, we must first know where the end
          // of the result set is, so go to last to find out.
          boolean endKnown = last();
  
          // If last() returns false, nothing more is tried: false is returned with the cursor
          // where last() left it.
          if (endKnown) {
            // If the requested row lies before the first row, move to just
            // before the first row.
            row = maxCursorPosition + row + 1;
            // Negative rows count from the end. With 10 rows, -1 maps to 10, -2 to 9 and -10 to 1.
            // -11 maps to 0 and leaves the cursor before the first row.
            if (row < 1) {
              returnValue = false;
              cursorPosition = 0;
            }
            else {
              // row now holds the positive equivalent, so the success path below stores a positive
              // position.
              returnValue = implResultSet.positionCursor(row);
            }
          }
  
        } // end if (negative) row
   
      } // end if (non-empty) resultset
  
      // The row becomes the position only after the implementation confirms the move. For negative
      // input it has already been made positive.
      if (returnValue == true) {
        // Set the current row position only if we got a positive return from the
        // data server that the current row was changed successfully.
        cursorPosition = row;
      }
  
      return returnValue;
    }
  }

  /**
   * Moves the cursor to the end of this <code>ResultSet</code> object, just after the last row.
   * 
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public void afterLast() throws SQLException {
    synchronized (connection) {
      commonFetchInitialize();
  
      validateScrollable("ResultSet.afterLast");
  
      // A known end may be only the maxRows bound: positioning on it lowers maxCursorPosition to
      // the real end when fewer rows exist. Example: maxRows 10 over 5 rows leaves the cursor on 6.
      if (maxCursorPosition > 0) implResultSet.positionCursor(maxCursorPosition);

      // If maxCursorPosition is currently -1, we must move to the last row to
      // find out where the end of the result set is.
      if (maxCursorPosition == -1) {
        // Fetches every remaining row through next() to learn the end. next() records the end in
        // maxCursorPosition when positioning fails, so an empty result set ends here with
        // maxCursorPosition 0 and the cursor then goes to 1.
        while (next()) 
          ;
      }
  
      // Regardless of waht maxCursorPosition was previously, the cursor is
      // now one past the known maximum row.
      cursorPosition = maxCursorPosition + 1; // For empty result set this is
      // 1.
    }
  }

  /**
   * Moves the cursor to the front of this <code>ResultSet</code> object, just before the first
   * row.
   * 
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public void beforeFirst() throws SQLException {
    synchronized (connection) {
      commonFetchInitialize();
  
      validateScrollable("ResultSet.beforeFirst");
  
      // Only the local position is reset; the next positioning call moves the implementation
      // cursor, for example next() asks for row 1. Unlike the other moves, pending updates are not
      // cancelled here.
      cursorPosition = 0;
    }
  }

  /**
   * Cancels pending updates on an updatable result set.
   */
  public void cancelPendingUpdates() throws SQLException {
    // Read-only result sets have nothing to cancel and the implementation is not called. On the
    // insert row, the cursor also returns to the current row, so every move that calls this leaves
    // the insert row.
    validateClosedState();
    if (resultSetConcurrency == ResultSet.CONCUR_UPDATABLE) {
            implResultSet.cancelUpdates();

      // If we are on the insert row then move the cursor back to current row
      if (onInsertRow) 
        moveToCurrentRow();
    
    }
  }

  /**
   * Cancels the updates made to the current row in this <code>ResultSet</code> object.
   * 
   * @exception SQLException
   *              if a database access error occurs, the result set is not
   *              updatable or the cursor is not on a valid row.
   */
  public void cancelRowUpdates() throws SQLException {  
    synchronized (connection) {
      validateClosedState();
      validateUpdateable(-1);
      // The insert row passes too, since validateCursorPosition exempts it.
      validateCursorPosition();
      
      implResultSet.cancelUpdates();
    }
  }

  /**
   * Clears all warnings reported on this <code>ResultSet</code> object. After this method is
   * called, the method <code>getWarnings</code> will return <code>null</code> until a new
   * warning is reported for this <code>ResultSet</code> object.
   * 
   * @exception SQLException
   *              if a database access error occurs.
   */
  public void clearWarnings() throws SQLException { 
    synchronized (connection) {
      validateClosedState();
      this.warnings.clear();
    }
  }

  /**
   * Releases this <code>ResultSet</code> object's database and JDBC resources immediately instead
   * of waiting for this to happen when it is automatically closed; all <code>ResultSet</code>
   * objects are closed when the <code>Statement</code> objects from which they were
   * generated are closed.
   * 
   * @exception SQLException
   *              if a database access error occurs.
   */
  public void close() throws SQLException { 
    synchronized (connection) {
      // There is no need to validateClosedState() because there is no work
      // to be done when a ResultSet is closed.
      closeStreams(false);
      // Set before implResultSet.close(), so the result set counts as closed even if that call
      // throws.
      closed = true;
  
      // Close the implementation result set and forget it so it is not
      // closed a second time.
          
      if (null != implResultSet) {
        implResultSet.close();
        implResultSet = null;
      }
      
      // Notify the statement that this result set was closed.
      statement.resultSetClosed(this);
    }
  }

  /**
   * Deletes the current row from this <code>ResultSet</code> object and from the underlying
   * database. This method cannot be called when the cursor is on the insert row.
   * 
   * @exception SQLException
   *              if a database access error occurs or if this method is called
   *              on a closed result set, the result set is not updatable or it is
   *              called when the cursor is on the insert row.
   */
  public void deleteRow() throws SQLException {
    synchronized (connection) {
      validateUpdateable(-1);
      validateClosedState();
      // Rejected on the insert row. The current-row position itself is not checked here.
      validateInsertRow();
  
      implResultSet.deleteRow();
    }
  }

  /**
   * Called if we are at end of resultSet.
   */
  public void endOfResultSetReached(int finalPosition) {
    // Callback from the implementation result set, which is registered as the sink in the
    // constructor. finalPosition becomes the known end that next(), absolute() and the position
    // checks compare against.
    maxCursorPosition = finalPosition;
  }

  /**
   * Maps the given <code>ResultSet</code> column name to its <code>ResultSet</code> column
   * index.
   * 
   * @param columnName
   *          the name of the column
   * @return the column index of the given column name
   * @exception SQLException
   *              if a database access error occurs or the given column name is not
   *              valid
   */
  public int findColumn(String columnName) throws SQLException {
    synchronized(connection)
    {
        validateClosedState(); 
        int position = columns.getOrdinal(columnName);
    
        // Ordinals are 1-based, so 0 from getOrdinal means no such column.
        if (0 == position)
        {
            throw exceptions.getException(6006, "42S22");
        }
        
        return position;
    }
  }

  /**
   * Moves the cursor to the first row in this <code>ResultSet</code> object.
   * 
   * @return <code>true</code> if the cursor is on a valid row; <code>false</code> if there are
   *         no rows in the result set.
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public boolean first() throws SQLException {
    synchronized (connection) {
      // Free any pending updates
      cancelPendingUpdates();
  
      commonFetchInitialize();
      validateScrollable("ResultSet.first");
  
      // positionCursor(1) decides the result. If it fails, the cursor is left where it was and
      // false is returned.
      boolean returnValue;
  
      // Set the position if it is known to be valid.
      if ((returnValue = implResultSet.positionCursor(1)) == true) cursorPosition = 1;
  
      return returnValue;
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as an <code>Array</code> object in the Java programming language.
   * <p>
   * <b>Not supported by BaseResultSet.</b>
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return an <code>Array</code> object representing the SQL <code>ARRAY</code> value in the
   *         specified column
   */
  public Array getArray(int columnIndex) throws SQLException {
    synchronized (connection) {
      String[] sArgs = {"ResultSet.getArray"};
      throw connection.exceptions.getException(6004, sArgs);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as an <code>Array</code> object in the Java programming language.
   * <p>
   * <b>Not supported by BaseResultSet.</b>
   * 
   * @param colName
   *          the name of the column from which to retrieve the value
   * @return an <code>Array</code> object representing the SQL <code>ARRAY</code> value in the
   *         specified column
   */
  public Array getArray(String colName) throws SQLException {
    synchronized (connection) {
      String[] sArgs = {"ResultSet.getArray"};
      throw connection.exceptions.getException(6004, sArgs);
    }
  }

  /**
   * Retrieves the designated column in the current row of this <code>ResultSet</code> object as
   * an ASCII stream. Reading this stream returns the data from the current column, up to
   * <code>MaxFieldSize</code> bytes.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return a Java input stream that delivers the database columns as a stream of one-byte ASCII
   *         characters; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public InputStream getAsciiStream(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // Reads pass on the insert row. Elsewhere the cursor must be on a row that is not deleted.
      validateCursorPosition();
  
      // In column access mode 1, reading any column closes the streams handed out for earlier
      // columns.
      closeStreams(true); // Previous stream automatically closed
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data, and increment the next column.
      InputStream ret_is = implResultSet.getData(columnIndex, 1015).getASCIIStream(maxFieldSize, connection, exceptions);
  
      // If a stream was returned, remember it so it can be closed later.
      // Otherwise the value was null.
      if (null != ret_is) {
        // Registered so the next cursor move or close() closes it. A null stream means SQL NULL
        // and is not registered.
        streamsReturned.addElement(ret_is);  
        lastGetWasNull = false;
      }
      else {
        lastGetWasNull = true;
      }
      return ret_is;
    }
  }

  /**
   * Retrieves the designated column in the current row of this <code>ResultSet</code> object as
   * an ASCII stream. Reading this stream returns the data from the current column, up to
   * <code>MaxFieldSize</code> bytes.
   * 
   * @param columnName
   *          the name of the column
   * @return a Java input stream that delivers the database columns as a stream of one-byte ASCII
   *         characters; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public InputStream getAsciiStream(String columnName) throws SQLException {
    return getAsciiStream(getColumnOrdinal(columnName));
  }

  /**
   * Retrieves the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.math.BigDecimal</code> object with full precision.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value (full precision); if the value is SQL <code>NULL</code>, the value
   *         returned is <code>null</code>
   */
  public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true); // Previous stream automatically closed
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data, and increment the next column.
      BaseData d = implResultSet.getData(columnIndex, 1008);
  
      // Type 1019 is read as SQL NULL. The flag is set before conversion, so wasNull reflects this
      // column even if the conversion then throws.
      lastGetWasNull = d.type == 1019;
  
      return d.getBigDecimal(exceptions);
    }
  }

  /**
   * Retrieves the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.math.BigDecimal</code> object in the Java programming language.
   * <p>
   * <b>Deprecated in the JDBC API.</b>
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @param scale
   *          the number of digits to the right of the decimal point
   * @return the column value with the specified number of digits to the right of the decimal
   *         point; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true); // Previous stream automatically closed
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data, and increment the next column.
      BaseData d = implResultSet.getData(columnIndex, 1008);
  
      lastGetWasNull = d.type == 1019;
  
      // The requested scale is passed through with the data. This overload is the deprecated JDBC
      // form.
      return d.getBigDecimal(scale, exceptions);
    }
  }

  /**
   * Retrieves the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.math.BigDecimal</code> object in the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public BigDecimal getBigDecimal(String columnName) throws SQLException {
    return getBigDecimal(getColumnOrdinal(columnName));
  }

  /**
   * Retrieves the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.math.BigDecimal</code> object in the Java programming language.
   * <p>
   * <b>Deprecated in the JDBC API.</b>
   * 
   * @param columnName
   *          the name of the column
   * @param scale
   *          the number of digits to the right of the decimal point
   * @return the column value with the specified number of digits to the right of the decimal
   *         point; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
    return getBigDecimal(getColumnOrdinal(columnName), scale);
  }

  /**
   * Retrieves the designated column in the current row of this <code>ResultSet</code> object as
   * a stream of uninterpreted bytes. Reading this stream returns the data from the current column,
   * up to <code>MaxFieldSize</code> bytes.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return a Java input stream that delivers the database columns as a stream of uninterpreted
   *         bytes; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public InputStream getBinaryStream(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true); // Previous stream automatically closed
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get data and check for null
      InputStream ret_is = implResultSet.getData(columnIndex, 1014).getBinaryStream(maxFieldSize, connection, exceptions);
  
      // If a stream was returned, remember it so it can be closed later.
      // Otherwise the value was null.
      if (null != ret_is) {
        streamsReturned.addElement(ret_is);
        lastGetWasNull = false;
  
      }
      else {
        lastGetWasNull = true;
      }
      return ret_is;
    }
  }

  /**
   * Retrieves the designated column in the current row of this <code>ResultSet</code> object as
   * a stream of uninterpreted <code>byte</code>s. Reading this stream returns the data from the
   * current column, up to <code>MaxFieldSize</code> bytes.
   * 
   * @param columnName
   *          the name of the column
   * @return a Java input stream that delivers the database columns as a stream of uninterpreted
   *         bytes; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public InputStream getBinaryStream(String columnName) throws SQLException {
    return getBinaryStream(getColumnOrdinal(columnName));
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>Blob</code> object in the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return a <code>Blob</code> object representing the SQL <code>BLOB</code> value in the
   *         specified column
   */
  public Blob getBlob(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true); // Previous stream automatically closed
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the raw data from the server.
      BaseData d = implResultSet.getData(columnIndex, 1020);
  
      lastGetWasNull = d.type == 1019;
  
      // Convert the raw data to a Blob.
      return d.getBlob(connection, exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>Blob</code> object in the Java programming language.
   * 
   * @param colName
   *          the name of the column from which to retrieve the value
   * @return a <code>Blob</code> object representing the SQL <code>BLOB</code> value in the
   *         specified column
   */
  public Blob getBlob(String colName) throws SQLException {
    synchronized (connection) {
      // The lock on the same connection is reentrant, so taking it again in the index overload
      // does not block.
      return getBlob(getColumnOrdinal(colName));
    }
  }

  /**
   * Gets the value in the designated column in the current row as a boolean in the Java
   * programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, etc.
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>false</code>
   */
  public boolean getBoolean(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data, and increment the next column.
      BaseData d = implResultSet.getData(columnIndex, 1009);
  
      lastGetWasNull = d.type == 1019;
  
      return d.getBoolean(exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a boolean in the Java
   * programming language.
   * 
   * @param colName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>false</code>
   */
  public boolean getBoolean(String colName) throws SQLException {
    return getBoolean(getColumnOrdinal(colName));
  }

  /**
   * Gets the value in the designated column in the current row as a byte in the Java programming
   * language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public byte getByte(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the raw data from the server. Check for NULL.
      BaseData d = implResultSet.getData(columnIndex, 1001);
  
      lastGetWasNull = d.type == 1019;
  
      return d.getByte(exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a byte in the Java programming
   * language.
   * 
   * @param colName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public byte getByte(String colName) throws SQLException {
    return getByte(getColumnOrdinal(colName));
  }

  /**
   * Gets the value in the designated column in the current row as a byte array in the Java
   * programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public byte[] getBytes(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data, and increment the next column.
      BaseData d = implResultSet.getData(columnIndex, 1002);
      lastGetWasNull = d.type == 1019;
  
      // maxFieldSize is passed along; with the default Integer.MAX_VALUE it sets no practical cap.
      return d.getBytes(maxFieldSize, columns.get(columnIndex).getTransliterator(), exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a byte array in the Java
   * programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public byte[] getBytes(String columnName) throws SQLException {
    return getBytes(getColumnOrdinal(columnName));
  }

  /**
   * Gets the designated column in the current row as a stream of Unicode characters. The value can
   * then be read in chunks from the stream. This method is particularly suitable for retrieving
   * large <char>LONGVARCHAR</char> values.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return a Java Reader containing the column value; if the value is SQL <code>NULL</code>,
   *         the value returned is <code>null</code> in the Java programming language.
   */
  public Reader getCharacterStream(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get data and check for null
                        
      Reader ret_r = implResultSet.getData(columnIndex, 1018).getCharacterStreamReader(maxFieldSize, connection, exceptions);                        
  
      // If a reader was returned, remember it so it can be closed later.
      // Otherwise the value was null.
      if (null != ret_r) {
        lastGetWasNull = false;
        // Readers go into the same list as InputStreams; closeStreams tells them apart by type.
        streamsReturned.addElement(ret_r);
      }
      else {
        lastGetWasNull = true;
      }
      return ret_r;
    }
  }

  /**
   * Gets the designated column in the current row as a stream of Unicode characters. The value can
   * then be read in chunks from the stream This method is particularly suitable for retrieving
   * large <char>LONGVARCHAR</char> values.
   * 
   * @param columnName
   *          the name of the column
   * @return a Java Reader containing the column value; if the value is SQL <code>NULL</code>
   *         the value returned is <code>null</code> in the Java programming language.
   */
  public Reader getCharacterStream(String columnName) throws SQLException {
    synchronized (connection) {
      return getCharacterStream(getColumnOrdinal(columnName));
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>Clob</code> object in the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return a <code>Clob</code> object representing the SQL <code>CLOB</code> value in the
   *         specified column
   */
  public Clob getClob(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true); // Previous stream automatically closed
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data and check for null.
      BaseData d = implResultSet.getData(columnIndex, 1021);
      lastGetWasNull = d.type == 1019;
  
      // Convert the data to a Clob.
      return d.getClob(connection, exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>Clob</code> object in the Java programming language.
   * 
   * @param colName
   *          the name of the column from which to retrieve the value
   * @return a <code>Clob</code> object representing the SQL <code>CLOB</code> value in the
   *         specified column
   */
  public Clob getClob(String colName) throws SQLException {
    synchronized (connection) {
      return getClob(getColumnOrdinal(colName));
    }
  }

  /**
   * Gets the column ordinal at a given column name.
   */
  int getColumnOrdinal(String columnName) throws SQLException {
    // Every String overload resolves names here, and the index overload it feeds then performs the
    // closed-state check.
    int position = columns.getOrdinal(columnName);
    if (position == 0) {
      String []sArgs = new String[] {columnName};
      // The column name is passed as a message argument.
      throw exceptions.getException(6006, sArgs, "42S22");
    }
    return position;
  }

  /**
   * Gets the concurrency mode of this <code>ResultSet</code> object.
   * 
   * @return the concurrency mode, either <code>CONCUR_READ_ONLY</code> or
   *         <code>CONCUR_UPDATABLE</code>
   */
  public int getConcurrency() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return resultSetConcurrency;
    }
  }

  /**
   * Gets the name of the SQL cursor used by this <code>ResultSet</code> object.
   * <p>
   * <b>Not supported by BaseResultSet.</b>
   * 
   * @return the SQL name for this <code>BaseResultSet</code> object's cursor
   * @exception SQLException
   *              always, as this feature is not supported
   * @see #getConcurrency
   */
  public String getCursorName() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      String[] sArgs = {"ResultSet.getCursorName"};
      throw connection.exceptions.getException(6004, sArgs);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a <code>java.sql.Date</code>
   * object in the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public Date getDate(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the raw data from the server and check for null
      BaseData d = implResultSet.getData(columnIndex, 1011);
      lastGetWasNull = d.type == 1019;
  
      // Convert the data to a Date
      return d.getDate(exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Date</code> object in the Java programming language, using the
   * given calendar.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @param cal
   *          the <code>java.util.Calendar</code> object to use in constructing the date
   * @return the column value as a <code>java.sql.Date</code> object; if the value is SQL
   *         <code>NULL</code>, the value returned is <code>null</code> in the Java
   *         programming language
   */
  public Date getDate(int columnIndex, Calendar cal) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the raw data from the server and check for null
      BaseData d = implResultSet.getData(columnIndex, 1011);
      lastGetWasNull = d.type == 1019;
  
      // Convert the data to a Date
      return d.getDate(cal, exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a <code>java.sql.Date</code>
   * object in the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public Date getDate(String columnName) throws SQLException {
    return getDate(getColumnOrdinal(columnName));
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Date</code> object in the Java programming language, using the
   * given calendar.
   * 
   * @param columnName
   *          the name of the column from which to retrieve the value
   * @param cal
   *          the <code>java.util.Calendar</code> object to use in constructing the date
   * @return the column value as a <code>java.sql.Date</code> object; if the value is SQL
   *         <code>NULL</code>, the value returned is <code>null</code> in the Java
   *         programming language
   */
  public Date getDate(String columnName, Calendar cal) throws SQLException {
    synchronized (connection) {
      return getDate(getColumnOrdinal(columnName), cal);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>double</code> in
   * the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public double getDouble(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data and check for null.
      BaseData d = implResultSet.getData(columnIndex, 1007);
      lastGetWasNull = d.type == 1019;
  
      return d.getDouble(exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>double</code> in
   * the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public double getDouble(String columnName) throws SQLException {
    return getDouble(getColumnOrdinal(columnName));
  }

  /**
   * Gets the fetch direction for this <code>ResultSet</code> object.
   * 
   * @return the current fetch direction hint.
   * @exception SQLException
   *              if a database access error occurs.
   */
  public int getFetchDirection() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return fetchDirection;
    }
  }

  /**
   * Gets the fetch size for this <code>ResultSet</code> object.
   * 
   * @return hint on the number of rows to fetch at one time.
   * @exception SQLException
   *              if a database access error occurs.
   */
  public int getFetchSize() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      return rowsFetchSize;
    }
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>float</code> in
   * the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public float getFloat(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data and check for null.
      BaseData d = implResultSet.getData(columnIndex, 1006);
      lastGetWasNull = d.type == 1019;
  
      return d.getFloat(exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>float</code> in
   * the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public float getFloat(String columnName) throws SQLException {
    return getFloat(getColumnOrdinal(columnName));
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>int</code> in the
   * Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public int getInt(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data from the server.
      BaseData d = implResultSet.getData(columnIndex, 1004);

      lastGetWasNull = (d.type == 1019);
  
      return d.getInteger(exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>int</code> in the
   * Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public int getInt(String columnName) throws SQLException {
    return getInt(getColumnOrdinal(columnName));
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>long</code> in the
   * Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public long getLong(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data and check for null.
      BaseData d = implResultSet.getData(columnIndex, 1005);
      lastGetWasNull = d.type == 1019;
  
      return d.getLong(exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a Java <code>long</code> in the
   * Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public long getLong(String columnName) throws SQLException {
    return getLong(getColumnOrdinal(columnName));
  }

  /**
   * Gets the number, types and properties of this <code>ResultSet</code> object's columns.
   * 
   * @return the description of this <code>BaseResultSet</code> object's columns
   */
  public ResultSetMetaData getMetaData() throws SQLException {
    synchronized (connection) {
      validateClosedState();

      // A new metadata object is built on each call and refers back to this result set.
      return new BaseResultSetMetaData(this, exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a <code>java.lang.Object</code>
   * in the Java programming language.
   * <p> This method returns a Java object whose type corresponds to the SQL type of the column.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2
   * @return the Java object in the column; if the value is SQL <code>NULL</code>, the value
   *         returned is <code>null</code> and <code>wasNull</code> returns <code>true</code>
   * @exception SQLException
   *              if a database access error occurs
   * @see #wasNull
   */
  public Object getObject(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Map the column type to a corresponding Java type.
      int jdbcType = BaseData.mapJDBCTypeToJavaObjectType(columns.get(columnIndex).type);
  
      // Get the data.
      BaseData d = implResultSet.getData(columnIndex, jdbcType);
  
      // Checked before conversion: a NULL never reaches d.getObject and yields null.
      lastGetWasNull = ((d.type == 1019) ? true : false);
  
      return lastGetWasNull ? null : d.getObject(jdbcType, maxFieldSize, connection, exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as an <code>Object</code> in the Java programming language. The map is ignored.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @param map
   *          a <code>java.util.Map</code> object that contains the mapping from SQL type names
   *          to classes in the Java programming language
   * @return an <code>Object</code> in the Java programming language representing the SQL value
   */
  public Object getObject(int columnIndex, Map map) throws SQLException {
    synchronized (connection) {
      // The type map is ignored; values come back as the column's default Java type.
      return getObject(columnIndex);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a <code>java.lang.Object</code>
   * in the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public Object getObject(String columnName) throws SQLException {
    synchronized (connection) {
      return getObject(getColumnOrdinal(columnName));
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as an <code>Object</code> in the Java programming language. The map is ignored.
   * 
   * @param columnName
   *          the name of the column from which to retrieve the value
   * @param map
   *          a <code>java.util.Map</code> object that contains the mapping from SQL type names
   *          to classes in the Java programming language
   * @return an <code>Object</code> in the Java programming language representing the SQL value
   */
  public Object getObject(String columnName, Map map) throws SQLException {
    synchronized (connection) {
      return getObject(columnName);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>Ref</code> object in the Java programming language.
   * <p>
   * <b>Not supported by BaseResultSet.</b>
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return a <code>Ref</code> object representing an SQL <code>REF</code> value
   */
  public Ref getRef(int columnIndex) throws SQLException {
    synchronized (connection) {
      String[] sArgs = {"ResultSet.getRef"};
      throw connection.exceptions.getException(6004, sArgs);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>Ref</code> object in the Java programming language.
   * <p>
   * <b>Not supported by BaseResultSet.</b>
   * 
   * @param colName
   *          the name of the column from which to retrieve the value
   * @return a <code>Ref</code> object representing the SQL <code>REF</code> value in the
   *         specified column
   */
  public Ref getRef(String colName) throws SQLException {
    synchronized (connection) {
      String[] sArgs = {"ResultSet.getRef"};
      throw connection.exceptions.getException(6004, sArgs);
    }
  }

  /**
   * Gets the current row number in the <code>ResultSet</code>. The first row is number 1,
   * the second number 2, etc.
   * 
   * @return the current row number; <code>0</code> if there is no current row
   * @exception SQLException
   *              if a database access error occurs
   */
  public int getRow() throws SQLException {
    synchronized (connection) {
 
      validateClosedState();

      // Returns 0 before the first row and past a known end. With the end unknown (-1), any
      // non-zero position is reported as it stands. Example: ten rows and cursor 11 gives 0.
      return (cursorPosition != 0 && (maxCursorPosition <= -1 || cursorPosition <= maxCursorPosition))
          ? cursorPosition : 0;
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>short</code> in the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public short getShort(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data and check for null.
      BaseData d = implResultSet.getData(columnIndex, 1003);
      lastGetWasNull = d.type == 1019;
  
      return d.getShort(exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>short</code> in the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>0</code>
   */
  public short getShort(String columnName) throws SQLException {
    return getShort(getColumnOrdinal(columnName));
  }

  /**
   * Gets the <code>Statement</code> object that produced this <code>ResultSet</code>
   * object.
   * 
   * @return the statment that produced this result set, or null if the result set was created
   *         for database metadata.
   * @exception SQLException
   *              if a database access error occurs.
   */
  public Statement getStatement() throws SQLException {

    synchronized (connection) {
      validateClosedState();

      if (!this.databaseMetaDataResultSet) {

        return this.statement;
      }
      else
        return null;
    }

  }

  /**
   * Gets the value in the designated column in the current row as a <code>java.lang.String</code>
   * in the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public String getString(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data.
      BaseData d = implResultSet.getData(columnIndex, 1010);
  
      lastGetWasNull = d.type == 1019;
  
      return d.getString(maxFieldSize, exceptions);
    }
  }

  /**
   * Gets the value in the designated column in the current row as a <code>java.lang.String</code>
   * in the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public String getString(String columnName) throws SQLException {
    return getString(getColumnOrdinal(columnName));
  }

  /**
   * Gets the value in the the designated column in the current row as a <code>java.sql.Time</code>
   * object in the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public Time getTime(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data from the server and check for null
      BaseData d = implResultSet.getData(columnIndex, 1012);
      lastGetWasNull = d.type == 1019;
  
      // Convert the data to a Time
      return d.getTime(exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Time</code> object in the Java programming language, using the
   * given calendar.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @param cal
   *          the <code>java.util.Calendar</code> object to use to use in constructing the time
   * @return the column value as a <code>java.sql.Time</code> object; if the value is SQL
   *         <code>NULL</code>, the returned value is <code>null</code> in the Java
   *         programming language
   */
  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data from the server and check for null
      BaseData d = implResultSet.getData(columnIndex, 1012);
      lastGetWasNull = d.type == 1019;
  
      // Convert the data to a Time
      return d.getTime(cal, exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Time</code> object in the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public Time getTime(String columnName) throws SQLException {
    return getTime(getColumnOrdinal(columnName));
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Time</code> object in the Java programming language, using the
   * given calendar.
   * 
   * @param columnName
   *          the SQL name of the column
   * @param cal
   *          the <code>java.util.Calendar</code> object to use in constructing the time
   * @return the column value as a <code>java.sql.Time</code> object; if the value is SQL
   *         <code>NULL</code>, the value returned is <code>null</code> in the Java
   *         programming language
   */
  public Time getTime(String columnName, Calendar cal) throws SQLException {
    synchronized (connection) {
      return getTime(getColumnOrdinal(columnName), cal);
    }
  }

  /**
   * Gets the value in the the designated column in the current row as a <code>java.sql.Timestamp</code>
   * object in the Java programming language.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data from the server and check for null
      BaseData d = implResultSet.getData(columnIndex, 1013);
      lastGetWasNull = d.type == 1019;
  
      // Convert the data to a Timestamp
      return d.getTimestamp(exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Timestamp</code> object in the Java programming language, using
   * the given calendar.
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @param cal
   *          the <code>java.util.Calendar</code> object to use in constructing the date
   * @return the column value as a <code>java.sql.Timestamp</code> object; if the value is SQL
   *         <code>NULL</code>, the value returned is <code>null</code> in the Java
   *         programming language
   */
  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateCursorPosition();
  
      closeStreams(true);
  
      // Check that we can read this column. Check that it is a valid column
      // number and that we aren't going backwards in a forward-intent cursor.
      validateColumnIndex(columnIndex, true);
  
      // Get the data from the server and check for null
      BaseData d = implResultSet.getData(columnIndex, 1013);
      lastGetWasNull = d.type == 1019;
  
      // Convert the data to a Timestamp
      return d.getTimestamp(cal, exceptions);
    }
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Timestamp</code> object in the Java programming language.
   * 
   * @param columnName
   *          the name of the column
   * @return the column value; if the value is SQL <code>NULL</code>, the value returned is
   *         <code>null</code>
   */
  public Timestamp getTimestamp(String columnName) throws SQLException {
    return getTimestamp(getColumnOrdinal(columnName));
  }

  /**
   * Gets the value of the designated column in the current row of this <code>ResultSet</code>
   * object as a <code>java.sql.Timestamp</code> object in the Java programming language, using
   * the given calendar.
   * 
   * @param columnName
   *          the SQL name of the column
   * @param cal
   *          the <code>java.util.Calendar</code> object to use in constructing the date
   * @return the column value as a <code>java.sql.Timestamp</code> object; if the value is SQL
   *         <code>NULL</code>, the value returned is <code>null</code> in the Java
   *         programming language
   */
  public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
    synchronized (connection) {
      return getTimestamp(getColumnOrdinal(columnName), cal);
    }
  }

  /**
   * Gets the type of this <code>ResultSet</code> object.
   * 
   * @return the <code>ResultSet</code> type
   */
  public int getType() throws SQLException {
    synchronized (connection) {
      return resultSetType;
    }
  }

  /**
   * Retrieves a column as a stream of Unicode characters.
   * <p>
   * <b>This method is deprecated in the JDBC API.</b>
   * <p>
   * <b>Not supported by BaseResultSet.</b>
   * 
   * @param columnIndex
   *          the first column is 1, the second is 2, ...
   * @return a Java input stream that delivers the database columns as a stream of two-byte Unicode
   *         characters.
   */
  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    synchronized (connection) {
      String[] sArgs = {"ResultSet.getUnicodeStream"};
      throw exceptions.getException(6004, sArgs);
    }
  }

  /**
   * Gets the column as a stream of Unicode characters.
   * <p>
   * <b>This method is deprecated in the JDBC API.</b>
   * <p>
   * <b>Not supported by BaseResultSet.</b>
   * 
   * @param columnName
   *          the name of the column
   * @return a Java input stream that delivers the database columns as a stream of two-byte Unicode
   *         characters.
   */
  public InputStream getUnicodeStream(String columnName) throws SQLException {
    return getUnicodeStream(getColumnOrdinal(columnName));
  }

  /**
   * Retrieves the first warning reported by calls on this <code>ResultSet</code> object.
   * Subsequent <code>ResultSet</code> warnings will be chained to this SQLWarning object. <p>
   * The warning chain is automatically cleared each time the cursor moves. This method may not be
   * called on a closed <code>ResultSet</code> object; doing so will cause an
   * <code>SQLException</code> to be thrown.
   * 
   * @return the first SQLWarning or null
   */
  public SQLWarning getWarnings() throws SQLException {
    synchronized (connection) {
      validateClosedState();
            return warnings.get();
    }
  }

  /**
   * Inserts the contents of the insert row into this <code>ResultSet</code> object and into the
   * database. The cursor must be on the insert row when this method is called.
   * 
   * @exception SQLException
   *              if a database access error occurs, or if this method is called when
   *              the cursor is not on the insert row.
   */
  public void insertRow() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateUpdateable(-1);
  
      // Only legal on the insert row; anywhere else it throws.
      if (onInsertRow) 
        implResultSet.insertRow();
      else   
          throw exceptions.getException(6062);
    }
  }

  /**
   * Gets whether the cursor is after the last row in this <code>ResultSet</code> object.
   * 
   * @return <code>true</code> if the cursor is after the last row; <code>false</code> if the
   *         cursor is at any other position or the result set contains no rows
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public boolean isAfterLast() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateScrollable("ResultSet.isAfterLast");
      return isAfterLastInternal();
    }
  }

  /**
   * Returns <code>true</code> if the cursor for this <code>ResultSet</code> is positioned
   * before the first row.
   * 
   * @return <code>true</code> if the cursor is before the first row; <code>false</code> if
   *         the cursor is at any other position or the result set contains no rows
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public boolean isBeforeFirst() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateScrollable("ResultSet.isBeforeFirst");
      return isBeforeFirstInternal();
    }
  }

  /**
   * Reports whether this ResultSet is in the closed state.
   */
  public boolean isClosed() {
    synchronized (connection) {
      // No closed-state check, so this still answers after close().
      return closed;
    }
  }

  /**
   * Returns <code>true</code> if the cursor is positioned on the first row of a non-empty
   * <code>ResultSet</code>.
   * 
   * @return <code>true</code> if the cursor is on the first row; <code>false</code> otherwise
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public boolean isFirst() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateScrollable("ResultSet.isFirst");
  
      // Only cursor 1 counts, and only for a result set not known to be empty. The end need not be
      // known.
      return (maxCursorPosition == 0 || cursorPosition != 1) ? false : true;
    }
  }

  /**
   * Returns <code>true</code> if the cursor is on the last row of this <code>ResultSet</code>
   * object. If this <code>ResultSet</code> is empty, or if the cursor is after the last row,
   * <code>false</code> is returned.
   * 
   * @return <code>true</code> if the cursor is on the last row; <code>false</code> otherwise
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public boolean isLast() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      validateScrollable("ResultSet.isLast");
      // With the end unknown (-1) this returns false even on the final row, since nothing here
      // fetches ahead to find the end.
      return (maxCursorPosition <= 0 || cursorPosition != maxCursorPosition) ? false : true;
    }
  }

  /**
   * Moves the cursor to the last row in this <code>ResultSet</code> object.
   * 
   * @return <code>true</code> if the cursor is on a valid row; <code>false</code> if there
   *         are no rows in the result set.
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public boolean last() throws SQLException {
    synchronized (connection) {
      // Free any pending updates
      cancelPendingUpdates();
  
      commonFetchInitialize();
  
      validateScrollable("ResultSet.last");
  
      boolean returnValue = false;
  
      // afterLast() learns the end if needed and leaves the cursor at max+1, so a value above 1
      // means at least one row exists. Example: 7 rows gives cursor 8, then positionCursor(7).
      afterLast();
      if (cursorPosition > 1) {
        if ((returnValue = implResultSet.positionCursor(maxCursorPosition)) == true) cursorPosition = maxCursorPosition;
      }
  
      return returnValue;
    }
  }

  /**
   * Moves the cursor off the insert row, back to the remembered cursor position.
   * 
   * @exception SQLException
   *              if a database access error occurs.
   */
  public void moveToCurrentRow() throws SQLException {
    synchronized (connection) {
      // Also reached from cancelPendingUpdates on each cursor move made while on the insert row.
      validateClosedState();
      onInsertRow = false; 
      implResultSet.cancelInsertRow();
    }
  }

  /**
   * Moves the cursor to the insert row. The insert row is a special row associated with an
   * updatable result set, where a new row may be constructed by calling the updater methods
   * prior to inserting the row into the result set.
   * 
   * @exception SQLException
   *              if a database access error occurs.
   */
  public void moveToInsertRow() throws SQLException {
    synchronized (connection) {
      validateClosedState();
      // cursorPosition is left as it is and is where moveToCurrentRow returns. The flag makes
      // validateCursorPosition accept reads and updates whatever cursorPosition is.
      onInsertRow = true;
      implResultSet.prepareInsertRow();
    }
  }

  /**
   * Moves the cursor down one row in this <code>ResultSet</code> object.
   * <p>
   * If an input stream from the previous row is open, it is implicitly closed. The ResultSet's
   * warning chain is cleared when the cursor moves.
   * 
   * @return true if the new current row is valid; false if there are no more rows
   * @exception SQLException
   */
  public boolean next() throws SQLException {
    synchronized (connection) {
      // Stays false for an empty result set and when the cursor is already beyond a known end; in
      // both cases the cursor is left where it is. On the last known row the cursor moves to max+1
      // without calling the implementation.
      boolean returnValue = false;
  
      // Free any pending updates
      cancelPendingUpdates();
  
      // next() never calls validateScrollable, so it is the one row-to-row movement method open to
      // every result set type. Pending updates are cancelled before this runs.
      commonFetchInitialize();
  
      // Move the current row pointer up one row. If we are already past the end,
      // don't allow this.
      if (maxCursorPosition != 0) {
        // A known end caps forward movement. A value of -1 means the end has not been seen yet, so
        // every call asks the implementation result set for the next row.
        if (maxCursorPosition > -1) {
          // If the last row is know, make sure we don't move past it.
          if (maxCursorPosition == cursorPosition) {
            // Already on last row. Next is now the marker after last row.
            cursorPosition += 1;
          }
          else if (maxCursorPosition >= cursorPosition) {
            // If the last row is non-zero and is greater than the current
            // cursor position, move forward.
            returnValue = true;
          }
        }
        else {
          // If the last row is unknown, move forward regardless.
          returnValue = true;
        }
      }
  
      // If we are are valid next row, move forward.
      if (returnValue == true) {
        // Advance first and then ask for the row, so a failed positionCursor leaves the cursor one
        // past the last row. Example: five rows, end unknown, cursor 5: the cursor becomes 6,
        // positioning fails, maxCursorPosition becomes 5, and the cursor is already after last.
        cursorPosition += 1;

        if ((returnValue = implResultSet.positionCursor(cursorPosition)) == false)
          maxCursorPosition = cursorPosition - 1;
        
      }
      
      return returnValue;
    }
   }

  /**
   * Called when the cursor is on a deleted row.
   */
  public void onDeletedRow() {

    // Cleared by the next cursor move in commonFetchInitialize. While it is set,
    // validateCursorPosition rejects reads and updates unless the cursor is on the insert row.
    this.onDeletedRow = true;

  }

  /**
   * Moves the cursor to the previous row in this <code>ResultSet</code> object.
   * 
   * @return <code>true</code> if the cursor is on a valid row; <code>false</code> if it is
   *         off the result set
   * @exception SQLException
   *              if a database access error occurs or the result set type is
   *              <code>TYPE_FORWARD_ONLY</code>.
   */
  public boolean previous() throws SQLException {
    synchronized (connection) {
      // Free any pending updates
      cancelPendingUpdates();
      boolean returnValue = false;
  
      commonFetchInitialize();
  
      validateScrollable("ResultSet.previous");
  
      // An empty result set returns false with the cursor unchanged.
      if (maxCursorPosition != 0) {
        // Position 0 stays 0, so repeated calls before the first row keep returning false.
        // Example: cursor 1 becomes 0 and returns false; cursor 11 after ten rows becomes 10 and
        // that row is positioned.
        if (cursorPosition > 0) {
          cursorPosition -= 1;
        }
  
        if (cursorPosition != 0) returnValue = implResultSet.positionCursor(cursorPosition);
      }
  
      return returnValue;
    }
  }

  /**
   * Validates that the current row can be refreshed.
   * 
   * @exception SQLException
   *              if the current position is on the insert row or the current
   *              position is not on a row, or the result set is not scrollable.
   */
  public void refreshRow() throws SQLException {
    synchronized (connection) {
      // Can only call this method on valid rows.
      validateInsertRow();
      validateScrollable("ResultSet.refreshRow");
      // Only the position is checked; no data is fetched here. With the end unknown (-1), cursor 0
      // still counts as before first and throws.
      if (isBeforeFirstInternal() || isAfterLastInternal()) 
          throw exceptions.getException(6005);
     }
  }

  /**
   * Moves the cursor a relative number of rows, either positive or negative. Attempting to move
   * beyond the first/last row in the result set positions the cursor before/after the the first/last
   * row. Calling <code>relative(0)></code> is valid, but does not change the cursor position.
   * <p>
   * Note: Calling <code>relative(1)</code> is different than calling <code>next()</code>
   * since is makes sense to call next() when there is no current row, for example, when the cursor
   * is positioned before the first row or after the last row of the result set.
   * 
   * @param rowsToMove
   *          the number of rows to move the cursor
   * @return <code>true</code> if the cursor is on a row; <code>false</code> otherwise
   * @exception SQLException
   *              if there is no current row, the cursor is positioned before or
   *              after the result set, the result set is not scrollable, or a database access error
   *              occurs.
   */
  public boolean relative(int rowsToMove) throws SQLException {
    synchronized (connection) {
      // Free any pending updates
      cancelPendingUpdates();
  
      commonFetchInitialize();
  
      validateScrollable("ResultSet.relative");
  
      // It is an error to call relative on an empty result set.
      boolean returnValue = false;
      // An empty result set and a cursor off the rows are both errors here, not false returns.
      // With the end unknown (-1), only position 0 counts as off the rows.
      if (maxCursorPosition == 0) 
        throw exceptions.getException(6043, "HY109");
  
      // It is an error to call relative if the result set is before the first
      // or after the last row.
      if (cursorPosition == 0 || (maxCursorPosition > -1 && cursorPosition > maxCursorPosition)) 
          throw exceptions.getException(6043, "HY109");
  
      if (rowsToMove == 0) {
        // Zero row move always succeeds, but doesn't change the cursor.
        returnValue = true;
      }
      else {
  
        // Legal to move relative to a current row; moving before the first
        // row leaves the cursor before the first row.
        int newPosition = cursorPosition + rowsToMove;
        // Example: cursor 5 and relative(-7) gives -2, which leaves the cursor before the first
        // row and returns false. relative(3) becomes absolute(8), which also handles moving past
        // the end.
        if (newPosition <= 0) {
          cursorPosition = 0;
        }
        else {
          // newPosition is positive here, so absolute() never receives its illegal zero.
          returnValue = absolute(newPosition);
        }
      }
  
      return returnValue;
    }
  }

  /**
   * Gets whether the current row has been deleted.
   * 
   * @return <code>true</code> if the current row is detected to be deleted; <code>false</code>
   *         otherwise
   * @exception SQLException
   *              if a database access error occurs.
   */
  public boolean rowDeleted() throws SQLException {
    synchronized (connection) {
      // Reports the flag set through onDeletedRow; it is reset on each cursor move.
      return onDeletedRow;
    }
  }

  /**
   * Retrieves whether a row has been detected to have been inserted. Inserts are not detected,
   * so this always returns <code>false</code>.
   * 
   * @return <code>false</code>
   * @exception SQLException
   *              if a database access error occurs.
   */
  public boolean rowInserted() throws SQLException {
    synchronized (connection) {
    return false;
    }
  }

  /**
   * Retrieves whether the current row has been updated. Updates are not detected, so this
   * always returns <code>false</code>.
   * 
   * @return <code>false</code>
   * @exception SQLException
   *              if a database access error occurs.
   */
  public boolean rowUpdated() throws SQLException {
    synchronized (connection) {
      return false;
    }
  }

  /**
   * Gives a hint as to the direction in which the rows in this <code>ResultSet</code> object
   * will be processed. The initial value is determined by the <code>Statement</code> object
   * that produced this <code>ResultSet</code> object.
   * 
   * @param direction
   *          one of <code>ResultSet.FETCH_FORWARD</code>,
   *          <code>ResultSet.FETCH_REVERSE</code>, or <code>ResultSet.FETCH_UNKNOWN</code>
   * @exception SQLException
   *              if a database access error occurs or the result set is not
   *              scrollable.
   */
  public void setFetchDirection(int direction) throws SQLException {
    synchronized (connection) {
      validateClosedState();

      // Only scrollable result sets accept a fetch direction; any direction
      // is accepted as a hint.
      validateScrollable("ResultSet.setFetchDirection");

      // Any int is stored. The value is a hint and is not passed to the implementation result set.
      this.fetchDirection = direction;
    }
  }

  /**
   * Gives the JDBC driver a hint as to the number of rows that should be fetched from the database
   * when more rows are needed by this <code>ResultSet</code> object. <p> <b>The default value is
   * set by the <code>Statement</code> object that created the result set.</b> The fetch size may
   * be changed at any time.
   * 
   * @param rows
   *          the number of rows to fetch
   * @exception SQLException
   *              if a database access error occurs or the condition
   *              <code>0 <= rows <= this.getMaxRows()</code> is not satisfied.
   */
  public void setFetchSize(int rows) throws SQLException {
    synchronized (connection) {
      validateClosedState();

      // Accepts 0 up to statement.maxRows when a row limit is set, otherwise any non-negative
      // value. Example: maxRows 50 rejects 60 and accepts 0 and 50.
      if (rows < 0 || (statement.maxRows > 0 && rows > statement.maxRows)) {
        String[] sArgs = {"setFetchSize"};
        throw exceptions.getException(6003, sArgs);
      }
      this.rowsFetchSize = rows;
      // The implementation result set is told of every accepted size; rejected sizes change
      // nothing.
      implResultSet.setFetchSize(rows);
    }
  }

  /**
   * Sets the current maximum size of fields in the result set object, in byte units. An argument
   * value of zero means unlimited.
   * <p>
   * This method should only be called from within the Statement object that contains this
   * ResultSet.
   * 
   * @param max
   *          the maximum size of fields, in byte units, or zero for no limit
   * @exception SQLException
   *              if a database access error occurs
   */
  void setMaxFieldSize(int max) throws SQLException {
    synchronized (connection) {
      // 0 means unlimited and is stored as Integer.MAX_VALUE, so every reader passes a plain limit
      // with no special case.
      if (max == 0)
        maxFieldSize = Integer.MAX_VALUE;
      else
        maxFieldSize = max;
    }
  }

    /**
     * Updates the designated column with an ascii stream value, which will have
     * the specified number of bytes. The <code>updateXXX</code> methods are
     * used to update column values in the current row, or the insert row. The
     * <code>updateXXX</code> methods do not update the underlying database;
     * instead the row must be updated by insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateAsciiStream(int columnIndex, InputStream x,
                                  int length) throws SQLException
    {
        synchronized(connection){
            validateClosedState();
            // false skips the increasing-order column rule, so updates may target columns in any
            // order and do not move lastColumnAccessed.
            validateColumnIndex(columnIndex, false);
            // Checks that the result set is updatable and that this column is writable.
            validateUpdateable(columnIndex);
            // Passes on the insert row whatever cursorPosition is, so the insert row can be
            // filled.
            validateCursorPosition();
    
            closeStreams(true);
    
            // The caller's stream is wrapped together with its declared length.
            BaseData d = new BaseData ( 1015,
                                new BaseInputStreamWrapper (x, length, connection, exceptions));
    
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with an ascii stream value,
     * which will have the specified number of bytes.
     * 
     * @see #updateAsciiStream
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException{
        updateAsciiStream(getColumnOrdinal(columnName), x, length);
    }
    
    /**
     * Updates the designated column with a java.math.BigDecimal value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException{
        synchronized (connection) {
            validateClosedState();
            validateColumnIndex( columnIndex, false );
            validateUpdateable( columnIndex );
            validateCursorPosition();
    
            closeStreams( true );
    
            BaseData d = new BaseData( 1008, x );
            implResultSet.updateData( columnIndex, d );
        }
    }
    
    /**
     * Updates the designated column (by name) with a java.math.BigDecimal
     * value.
     * 
     * @see #updateBigDecimal
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException{
        updateBigDecimal(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with an binary stream value, which will
     * have the specified number of bytes. The <code>updateXXX</code> methods
     * are used to update column values in the current row, or the insert row.
     * The <code>updateXXX</code> methods do not update the underlying
     * database; instead the row must be updated by insertRow() or
     * updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException{
        synchronized (connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData ( 1014,
                                new BaseInputStreamWrapper (x, length, connection, exceptions));
    
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with an binary stream value,
     * which will have the specified number of bytes.
     * 
     * @see #updateBinaryStream
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateBinaryStream(String columnName, InputStream x, int length)
    throws SQLException{updateBinaryStream(getColumnOrdinal(columnName), x, length); }
    
    
    /**
     * Updates the designated column with a boolean value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateBoolean(int columnIndex, boolean x) throws SQLException{
        synchronized(connection)  {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData(1009, new Boolean (x));
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a boolean value.
     * 
     * @see #updateBoolean
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateBoolean(String columnName, boolean x) throws SQLException{
        updateBoolean(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a byte value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateByte(int columnIndex, byte x) throws SQLException{
        synchronized(connection)  {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( 1001, new Byte(x));
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a byte value.
     * 
     * @see #updateByte
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateByte(String columnName, byte x) throws SQLException{
        updateByte(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a byte array value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateBytes(int columnIndex, byte[] x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( 1002, x);
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a byte array value.
     * 
     * @see #updateBytes
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateBytes(String columnName, byte[] x) throws SQLException{
        updateBytes(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a character stream value, which will
     * have the specified number of characters. The <code>updateXXX</code> methods
     * are used to update column values in the current row, or the insert row.
     * The <code>updateXXX</code> methods do not update the underlying
     * database; instead the row must be updated by insertRow() or
     * updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateCharacterStream(int columnIndex, Reader x, int length)
    throws SQLException{
        synchronized (connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData(1018,
            new BaseCharacterStreamWrapper (x, length, connection, exceptions));

            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a character stream value,
     * which will have the specified number of characters.
     * 
     * @see #updateCharacterStream
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateCharacterStream(String columnName, Reader x, int length)
    throws SQLException{updateCharacterStream(getColumnOrdinal(columnName), x, length); }
    
    /**
     * Updates the designated column with a java.sql.Date value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateDate(int columnIndex, Date x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);

            BaseData d = new BaseData( 1011, x);
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a java.sql.Date value.
     * 
     * @see #updateDate
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    
    public void updateDate(String columnName, Date x) throws SQLException{
        updateDate(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a double value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateDouble(int columnIndex, double x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData (1007, new Double(x));
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a double value.
     * 
     * @see #updateDouble
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateDouble(String columnName, double x) throws SQLException{
        updateDouble(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a float value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateFloat(int columnIndex, float x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData (1006, new Float(x));
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a float value.
     * 
     * @see #updateFloat
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateFloat(String columnName, float x) throws SQLException{
        updateFloat(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with an int value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateInt(int columnIndex, int x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( 1004, new Integer(x));
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with an int value.
     * 
     * @see #updateInt
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateInt(String columnName, int x) throws SQLException{
        updateInt(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a long value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateLong(int columnIndex, long x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( 1005, new Long(x));
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a long value.
     * 
     * @see #updateLong
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateLong(String columnName, long x) throws SQLException{
        updateLong(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Gives a nullable column a null value. The <code>updateXXX</code> methods
     * are used to update column values in the current row, or the insert row.
     * The <code>updateXXX</code> methods do not update the underlying
     * database; instead the row must be updated by insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateNull(int columnIndex) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            // Type 1019 with null data is the same code every getter compares against to set
            // wasNull.
            BaseData d = new BaseData( 1019, null);
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a null value.
     * 
     * @see #updateNull
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateNull(String columnName) throws SQLException{
        updateNull(getColumnOrdinal(columnName));
    }
    
    /**
     * Updates the designated column with an Object value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow()
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateObject(int columnIndex, Object x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( x );
    
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column with an Object value, converted to a
     * BigDecimal with the given scale.
     * The <code>updateXXX</code> methods are used to update column values
     * in the current row, or the insert row. The <code>updateXXX</code>
     * methods do not update the underlying database; instead the row must be
     * updated by insertRow() or updateRow()
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateObject(int columnIndex, Object x, int scale) throws SQLException{

        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            // The value is converted to a BigDecimal at the given scale and the type is forced to
            // 1008, the same code getBigDecimal requests. The column is therefore sent as a
            // decimal whatever x was.
            BaseData d = new BaseData( x );
            //use BigDecimal as the type
            d.data = d.getBigDecimal( scale, exceptions );
            d.type = 1008;
    
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with an Object value.
     * 
     * @see #updateObject
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateObject(String columnName, Object x) throws SQLException {
        synchronized(connection){
            updateObject(getColumnOrdinal(columnName), x);
        }
    }
    
    /**
     * Updates the designated column (by name) with an Object value, converted
     * to a BigDecimal with the given scale.
     * 
     * @see #updateObject
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateObject(String columnName, Object x, int scale)
    throws SQLException{updateObject(getColumnOrdinal(columnName), x, scale);    }
    
    /**
     * Updates the underlying database with the new contents of the current row. The calls to
     * updateXXX methods do not update values in the database. Updates take affect only when
     * <code>updateRow</code> method is called.
     * 
     * @exception SQLException
     */
    
    public void updateRow() throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateUpdateable(-1);
            // Needs a valid current row or the insert row; a deleted row is rejected.
            validateCursorPosition();
    
            closeStreams(true);
            implResultSet.updateRow();
        }
    }
    
    /**
     * Updates the designated column with a short value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateShort(int columnIndex, short x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData(1003, new Short(x));
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a short value.
     * 
     * @see #updateShort
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateShort(String columnName, short x) throws SQLException{
        updateShort(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a String value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateString(int columnIndex, String x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( 1010, x);
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with the given value. The
     * <code>updateXXX</code> methods are used to update columns before a
     * given row can be changed using updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateString(String columnName, String x) throws SQLException{
        updateString(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a java.sql.Time value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateTime(int columnIndex, Time x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( 1012, x);
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a java.sql.Time value.
     * 
     * @see #updateTime
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateTime(String columnName, Time x) throws SQLException{
        updateTime(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Updates the designated column with a java.sql.Timestamp value. The
     * <code>updateXXX</code> methods are used to update column values in the
     * current row, or the insert row. The <code>updateXXX</code> methods do
     * not update the underlying database; instead the row must be updated by
     * insertRow() or updateRow().
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException{
        synchronized(connection) {
            validateClosedState();
            validateColumnIndex(columnIndex, false);
            validateUpdateable(columnIndex);
            validateCursorPosition();
    
            closeStreams(true);
    
            BaseData d = new BaseData( 1013, x);
            implResultSet.updateData(columnIndex, d);
        }
    }
    
    /**
     * Updates the designated column (by name) with a java.sql.Timestamp
     * value.
     * 
     * @see #updateTimestamp
     * 
     * @exception SQLException
     *              if a database access error occurs.
     */
    public void updateTimestamp(String columnName, Timestamp x) throws SQLException{
        updateTimestamp(getColumnOrdinal(columnName), x);
    }
    
    /**
     * Verify that neither the statement nor this result set has been closed.
     */
    
    void validateClosedState() throws SQLException { 
        // Could be a closed STATEMENT
        statement.validateClosedState();

        // The statement is checked first, so a closed statement reports its own error even when
        // this result set is also closed.
        if (closed) 
            throw exceptions.getException(6010);
    }
    
    /**
     * Verify that the column ordinal is valid and, for a full check, that a
     * forward-only column access does not go backwards.
     */
    void validateColumnIndex(int columnPosition, boolean fullCheck) throws SQLException {

        // Runs for both reads and updates; the valid ordinal range comes from columns.
        if (!this.columns.isValidColumnOrdinal(columnPosition)) {
          String[] sArgs = {new Integer(columnPosition).toString()};
          throw exceptions.getException(6007, sArgs,
              "42S22");
        } 
        
        // When getColumnAccess() is 1, each column may be read once per row and only in increasing
        // order. Example: after reading column 3, columns 1 to 3 throw, and column 4 is accepted
        // and becomes the new mark.
        if (fullCheck && columnPosition <= lastColumnAccessed && implResultSet.getColumnAccess() == 1) {
          String[] sArgs = {new Integer(columnPosition).toString()};
          throw exceptions.getException(6008, sArgs,
              "HY010");
        } 
        else {
          // The mark is updated in every access mode, though it is only enforced in mode 1.
          if (fullCheck) lastColumnAccessed = columnPosition;
        }
    }
        
    /**
     * Verify if we are not before first or after last
     */
    void validateCursorPosition() throws SQLException {
        // Off the rows means cursor 0, or past a known end. With the end unknown (-1), only cursor
        // 0 fails. The insert row bypasses this check and the deleted-row check below.
        if ((cursorPosition < 1 || (maxCursorPosition > -1 && cursorPosition > maxCursorPosition))
                && !onInsertRow) {
          throw exceptions.getException(6005,
              "24000");
        }

        if (onDeletedRow && !onInsertRow) { throw exceptions.getException(
            6005, "24000"); }
      }
    
    /**
     * Verify if we are not on the insert row.
     */
    
    void validateInsertRow() throws SQLException{
        // deleteRow and refreshRow call this; both need a real row, not the insert row.
        if (this.onInsertRow) throw exceptions.getException(6059);
    }
    
    /**
     * Verify if Scrollable is set for a resultset
     */
    
    void validateScrollable(String method) throws SQLException{
        // Only TYPE_SCROLL_INSENSITIVE passes; a scroll-sensitive result set is rejected as well
        // as a forward-only one. The caller's method name is the message argument.
        if (this.resultSetType != ResultSet.TYPE_SCROLL_INSENSITIVE) {
          String[] sArgs = {method};
          throw connection.exceptions.getException(6004, sArgs);
        }
    }
    
    /**
     * Verify if Updatable is set for a resultset and, unless columnIndex is -1,
     * that the column is writable.
     */
    void validateUpdateable(int columnIndex) throws SQLException {
        if (this.resultSetConcurrency != ResultSet.CONCUR_UPDATABLE)
          throw connection.exceptions.getException(6055);

        // -1 marks a whole-row operation (update, delete, insert, cancel) with no single column to
        // check for writability.
        if (columnIndex == -1) return;

        // columns.get needs a valid ordinal, which is why the update methods call
        // validateColumnIndex before this.
        if (!this.columns.get(columnIndex).isWritable) 
            throw connection.exceptions.getException(6056);
    }
    
    /**
     * Call it after you call any getXXX to check for null
     */
    public boolean wasNull() throws SQLException {
    
    synchronized (connection) {
        validateClosedState();
        // Reflects only the most recent getXXX call. Cursor moves do not reset it and updateXXX
        // calls do not change it.
        return this.lastGetWasNull;
      }
    }


    // JDBC 3.0 and 4.x methods, not supported.
    public java.net.URL getURL(int columnIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getURL"}); }
    public java.net.URL getURL(String columnName) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getURL"}); }
    public void updateRef(int columnIndex, Ref x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateRef"}); }
    public void updateRef(String columnName, Ref x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateRef"}); }
    public void updateBlob(int columnIndex, Blob x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBlob"}); }
    public void updateBlob(String columnName, Blob x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBlob"}); }
    public void updateClob(int columnIndex, Clob x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateClob"}); }
    public void updateClob(String columnName, Clob x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateClob"}); }
    public void updateArray(int columnIndex, Array x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateArray"}); }
    public void updateArray(String columnName, Array x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateArray"}); }
    public java.sql.RowId getRowId(int columnIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getRowId"}); }
    public java.sql.RowId getRowId(String columnLabel) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getRowId"}); }
    public void updateRowId(int columnIndex, java.sql.RowId x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateRowId"}); }
    public void updateRowId(String columnLabel, java.sql.RowId x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateRowId"}); }
    public int getHoldability() throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getHoldability"}); }
    public void updateNString(int columnIndex, String nString) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNString"}); }
    public void updateNString(String columnLabel, String nString) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNString"}); }
    public void updateNClob(int columnIndex, java.sql.NClob nClob) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNClob"}); }
    public void updateNClob(String columnLabel, java.sql.NClob nClob) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNClob"}); }
    public java.sql.NClob getNClob(int columnIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getNClob"}); }
    public java.sql.NClob getNClob(String columnLabel) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getNClob"}); }
    public java.sql.SQLXML getSQLXML(int columnIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getSQLXML"}); }
    public java.sql.SQLXML getSQLXML(String columnLabel) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getSQLXML"}); }
    public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateSQLXML"}); }
    public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateSQLXML"}); }
    public String getNString(int columnIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getNString"}); }
    public String getNString(String columnLabel) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getNString"}); }
    public Reader getNCharacterStream(int columnIndex) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getNCharacterStream"}); }
    public Reader getNCharacterStream(String columnLabel) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getNCharacterStream"}); }
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNCharacterStream"}); }
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNCharacterStream"}); }
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateAsciiStream"}); }
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBinaryStream"}); }
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateCharacterStream"}); }
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateAsciiStream"}); }
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBinaryStream"}); }
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateCharacterStream"}); }
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBlob"}); }
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBlob"}); }
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateClob"}); }
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateClob"}); }
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNClob"}); }
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNClob"}); }
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNCharacterStream"}); }
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNCharacterStream"}); }
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateAsciiStream"}); }
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBinaryStream"}); }
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateCharacterStream"}); }
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateAsciiStream"}); }
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBinaryStream"}); }
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateCharacterStream"}); }
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBlob"}); }
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateBlob"}); }
    public void updateClob(int columnIndex, Reader reader) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateClob"}); }
    public void updateClob(String columnLabel, Reader reader) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateClob"}); }
    public void updateNClob(int columnIndex, Reader reader) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNClob"}); }
    public void updateNClob(String columnLabel, Reader reader) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.updateNClob"}); }
    public Object getObject(int columnIndex, Class type) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getObject"}); }
    public Object getObject(String columnLabel, Class type) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.getObject"}); }
    public Object unwrap(Class iface) throws SQLException { throw exceptions.getException(6004, new String[] {"ResultSet.unwrap"}); }
    public boolean isWrapperFor(Class iface) throws SQLException { return false; }
}
