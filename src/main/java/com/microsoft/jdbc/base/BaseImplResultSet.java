/*
 * Abstract cursor over a database's rows that BaseResultSet drives. After construction it receives
 * warnings and a notification sink, then postSetupInitialize runs. After that it moves with
 * positionCursor and reads with getData. Update support is opt-in: the default update methods
 * throw key 6055, the cancel methods do nothing, and column access defaults to any order.
 */
package com.microsoft.jdbc.base;

import java.sql.SQLException;

/**
 * The database layer's result set, read by BaseResultSet. Rows are numbered from 1;
 * positionCursor moves to a row and reports whether it exists. When the layer learns the number
 * of rows it tells the sink through endOfResultSetReached. A layer with no updates keeps the
 * methods here that refuse them.
 */
public abstract class BaseImplResultSet
{
	private static String footprint = "$Revision:   1.0  $";

	/**
	 * Supplies the 6055 refusals of the default update methods below.
	 */
	protected BaseExceptions exceptions;

	// Where warnings of this result set go; set by BaseResultSet.
	protected BaseWarnings warnings;

	// The BaseResultSet reading this one.
	protected BaseImplResultSetNotificationSink notificationSink;

	protected BaseImplResultSet (BaseExceptions exceptions)
	{
		this.exceptions = exceptions;
	}

	/**
	 * The columns of the rows, as read from the database.
	 */
	public abstract BaseColumns getColumns () throws SQLException;

	/**
	 * ResultSet.TYPE_FORWARD_ONLY or ResultSet.TYPE_SCROLL_INSENSITIVE.
	 */
	public abstract int getScrollType () throws SQLException;

	/**
	 * ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE.
	 */
	public abstract int getConcurrency () throws SQLException;

	/**
	 * 1 when the columns of a row can be read only once each, in increasing order; 0 otherwise.
	 */
	public int getColumnAccess ()
	{
		// 0, the default, allows columns to be read in any order and more than once.
		return 0;
	}

	/**
	 * Moves to the given row (1-based); false if there is no such row.
	 */
	public abstract boolean positionCursor (int row) throws SQLException;

	/**
	 * The value of a column of the current row (or of the insert row), asked for as the given
	 * BaseData type code; SQL NULL is type 1019.
	 */
	public abstract BaseData getData (int column, int type) throws SQLException;

	public void updateData (int column, BaseData data) throws SQLException
	{
		// The refusal reads "The result set is not updatable." with SQLState HY000; every update
		// method here throws the same.
		throw exceptions.getException (6055);
	}

	public void updateRow () throws SQLException
	{
		throw exceptions.getException (6055);
	}

	public void insertRow () throws SQLException
	{
		throw exceptions.getException (6055);
	}

	public void deleteRow () throws SQLException
	{
		throw exceptions.getException (6055);
	}

	public void prepareInsertRow () throws SQLException
	{
		throw exceptions.getException (6055);
	}

	/**
	 * With updates refused nothing can be pending, so the default cancel methods have nothing to
	 * undo.
	 */
	public void cancelInsertRow () throws SQLException
	{
	}

	public void cancelUpdates () throws SQLException
	{
	}

	/**
	 * The fetch size is a hint, and the default ignores it.
	 */
	public void setFetchSize (int rows) throws SQLException
	{
	}

	/**
	 * Called last when BaseResultSet is built, after setWarnings and setNotificationSink.
	 */
	public void postSetupInitialize () throws SQLException
	{
	}

	public void setWarnings (BaseWarnings warnings)
	{
		this.warnings = warnings;
	}

	public void setNotificationSink (BaseImplResultSetNotificationSink notificationSink)
	{
		this.notificationSink = notificationSink;
	}

	public abstract void close () throws SQLException;
}
