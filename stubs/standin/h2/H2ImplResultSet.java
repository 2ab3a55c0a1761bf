// Stand-in: the database-specific result set layer a database's own driver would supply, handing
// on to an H2 result set (scroll-insensitive and updatable ones are H2's own). Character data
// asked for as a character stream is handed over as UCS-2 bytes, as a database that sends
// characters in UCS-2 would. H2 can not read back the insert row: its values are kept here.
package standin.h2;

import com.microsoft.jdbc.base.BaseColumn;
import com.microsoft.jdbc.base.BaseColumns;
import com.microsoft.jdbc.base.BaseData;
import com.microsoft.jdbc.base.BaseExceptions;
import com.microsoft.jdbc.base.BaseImplResultSet;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.time.OffsetTime;

public class H2ImplResultSet extends BaseImplResultSet
{
	protected ResultSet rs;
	private boolean onInsertRow;

	// The values given to the insert row, by column.
	private BaseData[] insertRowData;

	public H2ImplResultSet (ResultSet rs, BaseExceptions exceptions)
	{
		super (exceptions);
		this.rs = rs;
	}

	public BaseColumns getColumns () throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData ();
		BaseColumns columns = new BaseColumns ();
		for (int i = 1; i <= md.getColumnCount (); i++)
		{
			BaseColumn c = new BaseColumn (md.getColumnType (i));
			c.typeName = md.getColumnTypeName (i);
			c.label = md.getColumnLabel (i);
			c.name = md.getColumnName (i);
			c.catalogName = md.getCatalogName (i);
			c.schemaName = md.getSchemaName (i);
			c.tableName = md.getTableName (i);
			c.displaySize = md.getColumnDisplaySize (i);
			c.precision = md.getPrecision (i);
			c.scale = md.getScale (i);
			c.isNullable = md.isNullable (i);
			c.isAutoIncrement = md.isAutoIncrement (i);
			c.isCaseSensitive = md.isCaseSensitive (i);
			c.isCurrency = md.isCurrency (i);
			c.isSigned = md.isSigned (i);
			c.isSearchable = md.isSearchable (i);
			c.isReadOnly = md.isReadOnly (i);
			c.isWritable = md.isWritable (i);
			c.isDefinitelyWritable = md.isDefinitelyWritable (i);
			columns.add (c);
		}
		return columns;
	}

	public int getScrollType () throws SQLException { return rs.getType (); }
	public int getConcurrency () throws SQLException { return rs.getConcurrency (); }

	public boolean positionCursor (int row) throws SQLException
	{
		boolean forwardOnly = rs.getType () == ResultSet.TYPE_FORWARD_ONLY;
		boolean onRow = forwardOnly ? rs.next () : rs.absolute (row);
		if (!onRow)
		{
			int rows = row - 1;
			if (!forwardOnly)
			{
				rs.last ();
				rows = rs.getRow ();
			}
			notificationSink.endOfResultSetReached (rows);
		}
		return onRow;
	}

	public BaseData getData (int column, int type) throws SQLException
	{
		if (onInsertRow)
			return (insertRowData[column - 1] == null) ? new BaseData (1019, null) : insertRowData[column - 1];
		Object o = rs.getObject (column);
		if (o == null)
			return new BaseData (1019, null);
		if (type == 1018 && o instanceof String)
			return new BaseData (1016, new ByteArrayInputStream (((String) o).getBytes (StandardCharsets.UTF_16BE)));
		// H2's time-zone values as the JDBC types the framework knows, in the zone H2 converts them to
		if (o instanceof OffsetDateTime)
			o = rs.getTimestamp (column);
		else if (o instanceof OffsetTime)
			o = rs.getTime (column);
		return new BaseData (o);
	}

	public void updateData (int column, BaseData d) throws SQLException
	{
		if (onInsertRow)
			insertRowData[column - 1] = d;
		switch (d.type)
		{
			case 1019: rs.updateNull (column); break;
			case 1014: rs.updateBytes (column, d.getBytes (Integer.MAX_VALUE, null, exceptions)); break;
			case 1015: case 1016: case 1018: rs.updateString (column, d.getString (Integer.MAX_VALUE, exceptions)); break;
			default: rs.updateObject (column, d.data);
		}
	}

	public void updateRow () throws SQLException { rs.updateRow (); }
	public void insertRow () throws SQLException { rs.insertRow (); }

	public void deleteRow () throws SQLException
	{
		rs.deleteRow ();
		notificationSink.onDeletedRow ();
	}

	public void prepareInsertRow () throws SQLException
	{
		rs.moveToInsertRow ();
		onInsertRow = true;
		insertRowData = new BaseData[rs.getMetaData ().getColumnCount ()];
	}

	public void cancelInsertRow () throws SQLException
	{
		if (onInsertRow)
			rs.moveToCurrentRow ();
		onInsertRow = false;
	}

	public void cancelUpdates () throws SQLException
	{
		if (!onInsertRow)
			rs.cancelRowUpdates ();
	}

	public void setFetchSize (int rows) throws SQLException { rs.setFetchSize (rows); }
	public void close () throws SQLException { rs.close (); }
}
