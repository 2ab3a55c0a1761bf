// Stand-in: the database-specific XA layer a database's own driver would supply, handing the
// XA calls on to H2's own two-phase commit (PREPARE COMMIT, COMMIT TRANSACTION, ROLLBACK
// TRANSACTION, INFORMATION_SCHEMA.IN_DOUBT) on the H2 connection under the physical connection,
// over H2's JDBC API.
package standin.h2;

import com.microsoft.jdbc.base.BaseConnection;
import com.microsoft.jdbcx.base.BaseImplXAResource;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * Carries the XA calls over to H2's own prepared transactions: start turns off auto-commit,
 * prepare names the branch after its Xid with PREPARE COMMIT, commit and rollback act on that
 * name, and recover turns the XID_ names it reads from INFORMATION_SCHEMA.IN_DOUBT back into Xids.
 * In this stub open, close, reset, end and forget do nothing, prepare always gives XA_OK, and
 * timeouts are never kept: the getter gives 0 and the setter false.
 */
public class H2ImplXAResource extends BaseImplXAResource
{
	H2ImplXAResource (H2XADataSource dataSource, BaseConnection conn)
	{
		this.dataSource = dataSource;
		this.conn = conn;
	}

	public void open () throws SQLException {}

	public void close () throws SQLException {}

	public void reset () throws SQLException {}

	// The branch's work runs in the connection's own transaction.

	public void start (Xid xid, int flags) throws XAException
	{
		try
		{
			conn.setAutoCommit (false);
		}
		catch (SQLException e)
		{
			throw xaException (e);
		}
	}

	public void end (Xid xid, int flags) throws XAException {}

	public int prepare (Xid xid) throws XAException
	{
		execute ("PREPARE COMMIT " + name (xid));
		return XAResource.XA_OK;
	}

	public void commit (Xid xid, boolean onePhase) throws XAException
	{
		try
		{
			if (onePhase)
			{
				conn.commit ();
			}
			else
			{
				execute ("COMMIT TRANSACTION " + name (xid));
			}

			conn.setAutoCommit (true);
		}
		catch (SQLException e)
		{
			throw xaException (e);
		}
	}

	// A prepared branch is rolled back by name, one not yet prepared with
	// the connection's transaction.

	public void rollback (Xid xid) throws XAException
	{
		try
		{
			if (recoverNames ().contains (name (xid)))
			{
				execute ("ROLLBACK TRANSACTION " + name (xid));
			}
			else
			{
				conn.rollback ();
			}

			conn.setAutoCommit (true);
		}
		catch (SQLException e)
		{
			throw xaException (e);
		}
	}

	public Xid [] recover (int flags) throws XAException
	{
		try
		{
			Vector names = recoverNames ();
			Xid [] xids = new Xid [names.size ()];

			for (int i = 0; i < xids.length; i++)
			{
				String [] parts = ((String) names.elementAt (i)).split ("_");
				xids [i] = new H2Xid (new BigInteger (parts [1], 16).intValue (), bytes (parts [2]), bytes (parts [3]));
			}

			return xids;
		}
		catch (SQLException e)
		{
			throw xaException (e);
		}
	}

	public void forget (Xid xid) throws XAException {}

	public boolean isSameRM (BaseImplXAResource implXARes) throws XAException
	{
		return implXARes instanceof H2ImplXAResource && ((H2ImplXAResource) implXARes).dataSource == dataSource;
	}

	public int getTransactionTimeout () throws XAException
	{
		return 0;
	}

	public boolean setTransactionTimeout (int seconds) throws XAException
	{
		return false;
	}

	public boolean recoverReturnsAllXidsAtOnce ()
	{
		return true;
	}

	// H2 names a prepared transaction with an identifier: XID_format_gtid_bqual in hex.

	private static String name (Xid xid)
	{
		return "XID_" + hex (new byte [] { (byte) (xid.getFormatId () >> 24), (byte) (xid.getFormatId () >> 16),
			(byte) (xid.getFormatId () >> 8), (byte) xid.getFormatId () }) + "_" + hex (xid.getGlobalTransactionId ()) + "_" + hex (xid.getBranchQualifier ());
	}

	private static String hex (byte [] b)
	{
		StringBuffer s = new StringBuffer ();

		for (int i = 0; i < b.length; i++)
		{
			s.append (Character.toUpperCase (Character.forDigit ((b [i] >> 4) & 15, 16))).append (Character.toUpperCase (Character.forDigit (b [i] & 15, 16)));
		}

		return s.toString ();
	}

	private static byte [] bytes (String hex)
	{
		byte [] b = new byte [hex.length () / 2];

		for (int i = 0; i < b.length; i++)
		{
			b [i] = (byte) Integer.parseInt (hex.substring (2 * i, 2 * i + 2), 16);
		}

		return b;
	}

	private Vector recoverNames () throws SQLException
	{
		Vector names = new Vector ();
		Statement stmt = ((H2ImplConnection) conn.implConnection).h2Connection.createStatement ();

		try
		{
			ResultSet rs = stmt.executeQuery ("SELECT TRANSACTION_NAME FROM INFORMATION_SCHEMA.IN_DOUBT");

			while (rs.next ())
			{
				if (rs.getString (1).startsWith ("XID_"))
				{
					names.addElement (rs.getString (1));
				}
			}
		}
		finally
		{
			stmt.close ();
		}

		return names;
	}

	private void execute (String sql) throws XAException
	{
		try
		{
			Statement stmt = ((H2ImplConnection) conn.implConnection).h2Connection.createStatement ();

			try
			{
				stmt.execute (sql);
			}
			finally
			{
				stmt.close ();
			}
		}
		catch (SQLException e)
		{
			throw xaException (e);
		}
	}

	private static XAException xaException (SQLException e)
	{
		XAException x = new XAException (XAException.XAER_RMERR);
		x.initCause (e);
		return x;
	}

	// A recovered Xid.

	private static class H2Xid implements Xid
	{
		H2Xid (int formatId, byte [] gtid, byte [] bqual)
		{
			this.formatId = formatId;
			this.gtid = gtid;
			this.bqual = bqual;
		}

		public int getFormatId () { return formatId; }
		public byte [] getGlobalTransactionId () { return gtid; }
		public byte [] getBranchQualifier () { return bqual; }

		private int formatId;
		private byte [] gtid;
		private byte [] bqual;
	}

	private H2XADataSource dataSource;

	private BaseConnection conn;
}
