// Stand-in: the database-specific connection layer a database's own driver would supply,
// handing on to H2 over its JDBC API (jdbc:h2:tcp://serverName:portNumber/mem:databaseName).
package standin.h2;

import com.microsoft.jdbc.base.BaseConnectionProperties;
import com.microsoft.jdbc.base.BaseExceptions;
import com.microsoft.jdbc.base.BaseImplConnection;
import com.microsoft.jdbc.base.BaseImplDatabaseMetaData;
import com.microsoft.jdbc.base.BaseImplStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class H2ImplConnection extends BaseImplConnection
{
	// The H2 connection everything is handed to.
	public Connection h2Connection;

	public H2ImplConnection (BaseExceptions exceptions)
	{
		super (exceptions);
	}

	public void open (BaseConnectionProperties connectProps) throws SQLException
	{
		String url = "jdbc:h2:tcp://" + connectProps.get ("serverName") + ":" + connectProps.get ("portNumber")
			+ "/mem:" + connectProps.get ("databaseName") + ";DB_CLOSE_DELAY=-1";
		Properties info = new Properties ();
		if (connectProps.get ("user") != null)
			info.setProperty ("user", connectProps.get ("user"));
		if (connectProps.get ("password") != null)
			info.setProperty ("password", connectProps.get ("password"));
		h2Connection = new org.h2.Driver ().connect (url, info);
	}

	public BaseImplStatement createImplStatement (int resultSetType, int resultSetConcurrency) throws SQLException
	{
		return new H2ImplStatement (this, resultSetType, resultSetConcurrency, exceptions);
	}

	public void setAutoCommit (boolean autoCommit) throws SQLException { h2Connection.setAutoCommit (autoCommit); }
	public void commit () throws SQLException { h2Connection.commit (); }
	public void rollback () throws SQLException { h2Connection.rollback (); }
	public void setTransactionIsolation (int level) throws SQLException { h2Connection.setTransactionIsolation (level); }
	public int getTransactionIsolation () throws SQLException { return h2Connection.getTransactionIsolation (); }
	public void setReadOnly (boolean readOnly) throws SQLException { h2Connection.setReadOnly (readOnly); }
	public void setCatalog (String catalog) throws SQLException { h2Connection.setCatalog (catalog); }
	public String getCatalog () throws SQLException { return h2Connection.getCatalog (); }
	public void close () throws SQLException { h2Connection.close (); }
	public BaseImplDatabaseMetaData createImplDatabaseMetaData () throws SQLException { return new H2ImplDatabaseMetaData (h2Connection); }

	// The stand-in holds no licence: every serial is refused.
	public boolean unlock (String serial) throws SQLException
	{
		return false;
	}
}
