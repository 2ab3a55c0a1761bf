// Stand-in: the database-specific statement layer a database's own driver would supply, handing
// on to an H2 statement. H2 gives no scroll-sensitive result sets: scroll-insensitive ones are used.
package standin.h2;

import com.microsoft.jdbc.base.BaseData;
import com.microsoft.jdbc.base.BaseExceptions;
import com.microsoft.jdbc.base.BaseImplResultSet;
import com.microsoft.jdbc.base.BaseImplStatement;
import java.io.InputStream;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import org.h2.api.ErrorCode;

public class H2ImplStatement extends BaseImplStatement
{
	protected Statement h2Statement;

	public H2ImplStatement (H2ImplConnection implConnection, int resultSetType, int resultSetConcurrency, BaseExceptions exceptions) throws SQLException
	{
		super (resultSetType, resultSetConcurrency, exceptions);
		h2Statement = implConnection.h2Connection.createStatement (
			(resultSetType == ResultSet.TYPE_SCROLL_SENSITIVE) ? ResultSet.TYPE_SCROLL_INSENSITIVE : resultSetType,
			resultSetConcurrency);
		// The framework's translation is the only one: H2 gets the text as the framework hands it on
		// (H2 has no such switch for prepare: its prepareStatement and prepareCall always translate)
		h2Statement.setEscapeProcessing (false);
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
		try
		{
			h2Statement.execute (sql);
		}
		catch (SQLException e)
		{
			throw lost (e);
		}
		takeWarnings ();
	}

	// H2's lost connection (90067) is handed on in SQLState class 08, as a driver layer reports it.
	private static SQLException lost (SQLException e)
	{
		return (e.getErrorCode () == ErrorCode.CONNECTION_BROKEN_1) ? new SQLException (e.getMessage (), "08S01", ErrorCode.CONNECTION_BROKEN_1, e) : e;
	}

	// A prepared or callable H2 statement takes the place of the plain one.
	public int prepare (String sql, boolean call) throws SQLException
	{
		Connection c = h2Statement.getConnection ();
		int type = h2Statement.getResultSetType ();
		int concurrency = h2Statement.getResultSetConcurrency ();
		h2Statement.close ();
		h2Statement = call ? c.prepareCall (sql, type, concurrency) : c.prepareStatement (sql, type, concurrency);
		return ((PreparedStatement) h2Statement).getParameterMetaData ().getParameterCount ();
	}

	public void execute (BaseData[] parameters, int[] outParameterTypes) throws SQLException
	{
		PreparedStatement ps = (PreparedStatement) h2Statement;
		ps.clearParameters ();
		for (int i = 0; i < parameters.length; i++)
		{
			BaseData d = parameters[i];
			if (d == null)
				continue;
			switch (d.type)
			{
				case 1019: ps.setNull (i + 1, Types.NULL); break;
				case 1014: ps.setBinaryStream (i + 1, (InputStream) d.data); break;
				case 1015: ps.setAsciiStream (i + 1, (InputStream) d.data); break;
				case 1018: ps.setCharacterStream (i + 1, (Reader) d.data); break;
				default: ps.setObject (i + 1, d.data);
			}
		}
		// H2 sets an out parameter with no value to NULL, so these come after the values.
		for (int i = 0; outParameterTypes != null && i < outParameterTypes.length; i++)
		{
			if (outParameterTypes[i] != 0)
				((CallableStatement) ps).registerOutParameter (i + 1, outParameterTypes[i]);
		}
		try
		{
			ps.execute ();
		}
		catch (SQLException e)
		{
			throw lost (e);
		}
		takeWarnings ();
	}

	public BaseData getOutParameter (int parameterIndex) throws SQLException
	{
		return new BaseData (((CallableStatement) h2Statement).getObject (parameterIndex));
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
