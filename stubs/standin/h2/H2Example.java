// Stand-in for the host: the JDBC program that uses the framework, here the library's runnable example.
// It starts H2's server on localhost, gets an XAConnection from the stand-in XA data source, and works
// through a connection handle.
package standin.h2;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;
import org.h2.tools.Server;

public class H2Example
{
	public static void main (String[] args) throws Exception
	{
		System.setProperty ("h2.bindAddress", "127.0.0.1");
		Server server = Server.createTcpServer ("-tcpPort", "0", "-ifNotExists").start ();
		try
		{
			H2XADataSource ds = new H2XADataSource ();
			ds.setServerName ("localhost");
			ds.setPortNumber (server.getPort ());
			ds.setDatabaseName ("example");
			ds.setUser ("sa");
			ds.setPassword ("");
			XAConnection xa = ds.getXAConnection ();
			Connection c = xa.getConnection ();
			c.createStatement ().executeUpdate ("CREATE TABLE FRUIT (ID INT PRIMARY KEY, NAME VARCHAR(20), PICKED DATE)");
			PreparedStatement ps = c.prepareStatement ("INSERT INTO FRUIT VALUES (?, ?, ?)");
			String[] names = {"apple", "pear", "plum"};
			for (int i = 0; i < names.length; i++)
			{
				ps.setInt (1, i + 1);
				ps.setString (2, names[i]);
				ps.setDate (3, java.sql.Date.valueOf ("2024-05-0" + (i + 1)));
				ps.executeUpdate ();
			}
			ResultSet rs = c.createStatement ().executeQuery (
				"SELECT ID, {fn ucase(NAME)}, PICKED FROM FRUIT WHERE PICKED >= {d '2024-05-02'} ORDER BY ID");
			while (rs.next ())
				System.out.println ("row: " + rs.getInt (1) + " " + rs.getString (2) + " " + rs.getDate (3));
			DatabaseMetaData md = c.getMetaData ();
			System.out.println ("supportsOuterJoins: " + md.supportsOuterJoins ());
			ResultSet tables = md.getTables (null, null, "FRUIT", new String[] {"TABLE"});
			while (tables.next ())
				System.out.println ("table: " + tables.getString ("TABLE_SCHEM") + "." + tables.getString ("TABLE_NAME") + " " + tables.getString ("TABLE_TYPE"));

			XAResource r = xa.getXAResource ();
			Xid xid = new Xid ()
			{
				public int getFormatId () { return 1; }
				public byte[] getGlobalTransactionId () { return new byte[] {1}; }
				public byte[] getBranchQualifier () { return new byte[] {1}; }
			};
			r.start (xid, XAResource.TMNOFLAGS);
			c.createStatement ().executeUpdate ("INSERT INTO FRUIT VALUES (4, 'quince', {d '2024-05-04'})");
			r.end (xid, XAResource.TMSUCCESS);
			r.prepare (xid);
			r.commit (xid, false);
			ResultSet count = c.createStatement ().executeQuery ("SELECT COUNT(*) FROM FRUIT");
			count.next ();
			System.out.println ("rows after the XA branch committed: " + count.getInt (1));
			c.close ();
			xa.close ();
		}
		finally
		{
			server.stop ();
		}
	}
}
