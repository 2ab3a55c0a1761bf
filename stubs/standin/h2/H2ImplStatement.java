// Stand-in: the database-specific statement layer a database's own driver would supply, handing
// on to an H2 statement. H2 gives no scroll-sensitive result sets: scroll-insensitive ones are used.
package standin.h2;

import com.microsoft.jdbc.base.BaseExceptions;
import com.microsoft.jdbc.base.BaseImplResultSet;
import com.microsoft.jdbc.base.BaseImplStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class H2ImplStatement extends BaseImplStatement
{
	protected Statement h2Statement;

	public H2ImplStatement (H2ImplConnection implConnection, int resultSetType, int resultSetConcurrency, BaseExceptions exceptions) throws SQLException
	{
		super (resultSetType, resultSetConcurrency, exceptions);
		h2Statement = implConnection.h2Connection.createStatement (
			(resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE) ? ResultSet.TYPE_SCROLL_INSENSITIVE : resultSetType,
			resultSetConcurrency);
	}

	// Hands H2's warnings on to the statement's warnings.
	protected void takeWarnings () throws SQLException
	{
		SQLWarning w = h2Statement.getWarnings ();
		if (w != null)
			warnings.add (w);
		h2Statement.clearWarnings ();
	}

	public void execute (String sql) throws SQLException
	{
		h2Statement.execute (sql);
		takeWarnings ();
	}

	public BaseImplResultSet getResultSet () throws SQLException
	{
		ResultSet rs = h2Statement.getResultSet ();
		return (rs == null) ? null : new H2ImplResultSet (rs, exceptions);
	}

	public int getUpdateCount () throws SQLException { return h2Statement.getUpdateCount (); }
	public boolean getMoreResults () throws SQLException { return h2Statement.getMoreResults (); }
	public void setMaxRows (int maxRows) throws SQLException { h2Statement.setMaxRows (maxRows); }
	public void setFetchSize (int rows) throws SQLException { h2Statement.setFetchSize (rows); }
	public void setQueryTimeout (int seconds) throws SQLException { h2Statement.setQueryTimeout (seconds); }
	public void cancel () throws SQLException { h2Statement.cancel (); }
	public void close () throws SQLException { h2Statement.close (); }
}
