/*
 * Shares one lazily started server across all callers and never stops it; synchronized keeps two
 * first calls from starting two servers.
 */
package standin.h2;

import java.sql.SQLException;
import org.h2.tools.Server;

/**
 * Starts H2's TCP server once, on a free port of localhost, and gives data sources pointing at it.
 */
public class H2TestServer
{
	private static Server server;

	public static synchronized H2DataSource dataSource (String databaseName) throws SQLException
	{
		if (server == null)
		{
			System.setProperty ("h2.bindAddress", "127.0.0.1");
			server = Server.createTcpServer ("-tcpPort", "0", "-ifNotExists").start ();
		}
		H2DataSource ds = new H2DataSource ();
		ds.setServerName ("localhost");
		ds.setPortNumber (server.getPort ());
		// Each name is its own in-memory database on that server, per the URL that
		// H2ImplConnection builds.
		ds.setDatabaseName (databaseName);
		ds.setUser ("sa");
		ds.setPassword ("");
		return ds;
	}
}
