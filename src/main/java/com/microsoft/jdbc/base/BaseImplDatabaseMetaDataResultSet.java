/*
 * Serves a fixed list of rows to BaseResultSet by random access over a Vector. positionCursor only
 * selects an element, and getData wraps the raw value of the current row. Moving past the last row
 * reports the row count to the sink. Updates are never supported, so the inherited refusing
 * methods stay in force.
 */
package com.microsoft.jdbc.base;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The rows of a database metadata result set, held in memory after the framework has filtered and
 * sorted them (see BaseStatement.setupForDatabaseMetaData). Each row is an Object[] of column
 * values by position; BaseData converts them to what the getters ask for.
 */
class BaseImplDatabaseMetaDataResultSet extends BaseImplResultSet
{
	private static String footprint = "$Revision:   1.0  $";

	private BaseColumns columns;
	private Vector rows;
	private Object[] currentRow;

	BaseImplDatabaseMetaDataResultSet (BaseExceptions exceptions, BaseColumns columns, Vector rows)
	{
		super (exceptions);
		this.columns = columns;
		this.rows = rows;
	}

	public BaseColumns getColumns () throws SQLException { return columns; }
	/**
	 * Always reported as scroll-insensitive and read-only, whatever the statement asked for, since
	 * the rows are a fixed in-memory list.
	 */
	public int getScrollType () throws SQLException { return ResultSet.TYPE_SCROLL_INSENSITIVE; }
	public int getConcurrency () throws SQLException { return ResultSet.CONCUR_READ_ONLY; }

	public boolean positionCursor (int row) throws SQLException
	{
		// Positions are 1-based: with 3 rows, row 4 reports endOfResultSetReached(3) and returns
		// false, leaving currentRow at its last value.
		if (row > rows.size ())
		{
			notificationSink.endOfResultSetReached (rows.size ());
			return false;
		}
		currentRow = (Object[]) rows.elementAt (row - 1);
		return true;
	}

	public BaseData getData (int column, int type) throws SQLException
	{
		// The requested type is not used here; the stored object is wrapped as it is, in a new
		// BaseData on every call.
		return new BaseData (currentRow[column - 1]);
	}

	public void close () throws SQLException
	{
		// Drops the row list; currentRow keeps its last row.
		rows = null;
	}
}
