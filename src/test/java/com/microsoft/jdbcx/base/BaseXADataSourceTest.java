/*
 * Tests the XA data source against H2's TCP server, with a fresh database per test (xa0, xa1 and
 * so on, from a static counter) so that the tables and aliases made in setUp never collide.
 * Handles from an XAConnection must be the wrapper classes. Closing a handle or losing the link
 * must fire ConnectionEvents, which listened records in the events list. XAResource branches built
 * by xid must commit, roll back and be recovered. Spy logging is switched on through
 * setSpyAttributes, and its file is read back.
 */
package com.microsoft.jdbcx.base;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.h2.tools.Server;
import org.junit.Before;
import org.junit.Test;

import standin.h2.H2TestServer;
import standin.h2.H2XADataSource;

// XA data source, pooled handle and its wrappers, XA transactions, spy logging, unlock.
public class BaseXADataSourceTest
{
	/**
	 * Incremented once per test, so each test gets its own database name.
	 */
	static int db;
	H2XADataSource ds;
	/**
	 * Filled by the listener callbacks and compared in string form, for example [closed, error
	 * 08S01].
	 */
	List events = new ArrayList ();

	@Before public void setUp () throws Exception
	{
		ds = newDataSource ("xa" + (db++));
		XAConnection xa = ds.getXAConnection ();
		Statement s = xa.getConnection ().createStatement ();
		s.execute ("CREATE TABLE T (ID INT)");
		// FAIL08 always throws with SQLState 08S01, of class 08; FAILWITH throws with whatever
		// state it is given, including null.
		s.execute ("CREATE ALIAS FAIL08 FOR \"" + getClass ().getName () + ".fail08\"");
		s.execute ("CREATE ALIAS FAILWITH FOR \"" + getClass ().getName () + ".failWith\"");
		// G is computed on every write: a V of 10 or more calls FAILWITH(NULL), so setting V to 99
		// fails with a null SQLState.
		s.execute ("CREATE TABLE U (ID INT PRIMARY KEY, V INT, G INT GENERATED ALWAYS AS (CASE WHEN V < 10 THEN V ELSE FAILWITH (NULL) END))");
		s.execute ("INSERT INTO U (ID, V) VALUES (1, 1)");
		// Closing the setup connection leaves T, U and the aliases in the named database for the
		// test's own connections.
		xa.close ();
	}

	public static void fail08 () throws SQLException { throw new SQLException ("link down", "08S01"); }
	public static int failWith (String sqlState) throws SQLException { throw new SQLException ("failed", sqlState); }

	H2XADataSource newDataSource (String name) throws SQLException
	{
		H2XADataSource ds = new H2XADataSource ();
		ds.setServerName ("localhost");
		// The port comes from the helper's data source of the same name, so the XA source reaches
		// the server holding that database.
		ds.setPortNumber (H2TestServer.dataSource (name).getPortNumber ());
		ds.setDatabaseName (name);
		ds.setUser ("sa");
		ds.setPassword ("");
		return ds;
	}

	// Records each event, marked when its source is not the XAConnection listened on.
	XAConnection listened (final XAConnection xa)
	{
		xa.addConnectionEventListener (new ConnectionEventListener ()
		{
			// The identity check on the source shows whether the event names the XAConnection the
			// listener was added to; any other source is recorded with a prefix.
			public void connectionClosed (ConnectionEvent e) { events.add ((e.getSource () == xa ? "" : "other source ") + "closed"); }
			public void connectionErrorOccurred (ConnectionEvent e) { events.add ((e.getSource () == xa ? "" : "other source ") + "error " + e.getSQLException ().getSQLState ()); }
		});
		return xa;
	}

	static Xid xid (final int n, final int gtidLength)
	{
		return new Xid ()
		{
			// Format 7 and a one-byte branch qualifier n let recover's results be matched back;
			// only the length of the global id varies between the tests.
			public int getFormatId () { return 7; }
			public byte [] getGlobalTransactionId () { return new byte [gtidLength]; }
			public byte [] getBranchQualifier () { return new byte [] { (byte) n }; }
		};
	}

	int count (Connection c) throws SQLException
	{
		ResultSet rs = c.createStatement ().executeQuery ("SELECT COUNT(*) FROM T");
		rs.next ();
		return rs.getInt (1);
	}

	@Test public void getXAConnectionWithAndWithoutUser () throws Exception
	{
		assertFalse (ds.getXAConnection ().getConnection ().isClosed ());
		assertFalse (ds.getXAConnection ("sa", "").getConnection ().isClosed ());
		// A wrong password must fail with an SQLException; its code is not checked.
		try { ds.getXAConnection ("sa", "wrong"); fail (); } catch (SQLException e) { }
	}

	@Test public void handleHandsOutWorkingWrappers () throws Exception
	{
		XAConnection xa = ds.getXAConnection ();
		Connection c = xa.getConnection ();
		assertTrue (c instanceof BaseConnectionWrapper);
		Statement s = c.createStatement ();
		assertTrue (s instanceof BaseStatementWrapper);
		s.executeUpdate ("INSERT INTO T VALUES (5)");
		ResultSet rs = s.executeQuery ("SELECT ID FROM T");
		assertTrue (rs instanceof BaseResultSetWrapper);
		// The wrapped result set returns the wrapped statement from getStatement, not an inner
		// one.
		assertSame (s, rs.getStatement ());
		assertTrue (rs.next ());
		assertEquals (5, rs.getInt (1));
		PreparedStatement ps = c.prepareStatement ("SELECT ID FROM T WHERE ID = ?");
		assertTrue (ps instanceof BasePreparedStatementWrapper);
		ps.setInt (1, 5);
		assertTrue (ps.executeQuery ().next ());
		CallableStatement cs = c.prepareCall ("{? = call LOWER(?)}");
		assertTrue (cs instanceof BaseCallableStatementWrapper);
		cs.registerOutParameter (1, java.sql.Types.VARCHAR);
		cs.setString (2, "AB");
		cs.execute ();
		assertEquals ("ab", cs.getString (1));
		DatabaseMetaData md = c.getMetaData ();
		assertTrue (md instanceof BaseDatabaseMetaDataWrapper);
		// Metadata from the wrapper hands back the wrapper connection.
		assertSame (c, md.getConnection ());
		ResultSet tables = md.getTables (null, null, "T", null);
		assertTrue (tables instanceof BaseResultSetWrapper);
		assertTrue (tables.next ());
	}

	@Test public void wrapperAroundPlainConnectionWorks () throws Exception
	{
		// A wrapper can also be built over a plain connection with a null second argument; close
		// is overridden to do nothing.
		Connection c = new BaseConnectionWrapper (ds.getConnection (), null) { public void close () { } };
		assertEquals (0, count (c));
	}

	@Test public void closingHandleFiresClosedOnceAndHandsOutNewHandle () throws Exception
	{
		XAConnection xa = listened (ds.getXAConnection ());
		Connection c = xa.getConnection ();
		Statement s = c.createStatement ();
		c.close ();
		// A second close of the same handle fires no second event.
		c.close ();
		assertEquals ("[closed]", events.toString ());
		assertTrue (c.isClosed ());
		try { c.createStatement (); fail (); } catch (SQLException e) { assertEquals (6010, e.getErrorCode ()); }
		// Statements from a closed handle are refused with 6010 as well.
		try { s.executeQuery ("SELECT 1"); fail (); } catch (SQLException e) { assertEquals (6010, e.getErrorCode ()); }
		// The XAConnection itself still works and hands out a new handle, which sees the empty T.
		assertEquals (0, count (xa.getConnection ()));
	}

	@Test public void connectionErrorFiresErrorOccurred () throws Exception
	{
		XAConnection xa = listened (ds.getXAConnection ());
		Statement s = xa.getConnection ().createStatement ();
		// Only the class-08 failure fires an error event; the syntax error is thrown to the caller
		// and fires nothing, so the list holds a single entry.
		try { s.execute ("CALL FAIL08()"); fail (); } catch (SQLException e) { }
		try { s.execute ("SELEC 1"); fail (); } catch (SQLException e) { }
		// a failure with no SQLState, or a one-character one, is handed on as it is and fires nothing
		try { s.execute ("CALL FAILWITH (NULL)"); fail (); } catch (SQLException e) { assertNull (e.getSQLState ()); }
		PreparedStatement ps = s.getConnection ().prepareStatement ("CALL FAILWITH (?)");
		ps.setString (1, "0");
		try { ps.execute (); fail (); } catch (SQLException e) { assertEquals ("0", e.getSQLState ()); }
		ResultSet rs = s.getConnection ().createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE).executeQuery ("SELECT ID, V FROM U");
		rs.next ();
		rs.updateInt (2, 99);
		// The generated column's FAILWITH(NULL) fails the update with a null SQLState, which also
		// fires nothing.
		try { rs.updateRow (); fail (); } catch (SQLException e) { assertNull (e.getSQLState ()); }
		assertEquals ("[error 08S01]", events.toString ());
	}

	// With spy logging the events come from the XAConnection handed out; a lost
	// connection (H2's own server stopped) fires connectionErrorOccurred in SQLState class 08.
	@Test public void spyXAConnectionIsEventSourceAndLostConnectionIsClass08 () throws Exception
	{
		// A separate H2 TCP server on a free port (-tcpPort 0), which creates databases on demand
		// and can be stopped without touching the shared server.
		Server server = Server.createTcpServer ("-tcpPort", "0", "-ifNotExists").start ();
		File log = File.createTempFile ("spy", ".log");
		log.deleteOnExit ();
		ds.setPortNumber (server.getPort ());
		ds.setSpyAttributes ("log=(file)" + log);
		XAConnection xa = listened (ds.getXAConnection ());
		// Closing the first handle records closed; the statement from the second handle then loses
		// its server.
		xa.getConnection ().close ();
		Statement s = xa.getConnection ().createStatement ();
		server.stop ();
		// After the server stops, the query fails with 08S01, and the error event is recorded
		// after the earlier closed.
		try { s.executeQuery ("SELECT 1"); fail (); } catch (SQLException e) { assertEquals ("08S01", e.getSQLState ()); }
		assertEquals ("[closed, error 08S01]", events.toString ());
	}

	@Test public void branchCommittedIsVisibleRolledBackIsNot () throws Exception
	{
		XAConnection xa = ds.getXAConnection ();
		XAResource r = xa.getXAResource ();
		Connection c = xa.getConnection ();
		r.start (xid (1, 8), XAResource.TMNOFLAGS);
		c.createStatement ().executeUpdate ("INSERT INTO T VALUES (1)");
		r.end (xid (1, 8), XAResource.TMSUCCESS);
		// prepare reports XA_OK because the branch wrote a row.
		assertEquals (XAResource.XA_OK, r.prepare (xid (1, 8)));
		r.commit (xid (1, 8), false);
		r.start (xid (2, 8), XAResource.TMNOFLAGS);
		c.createStatement ().executeUpdate ("INSERT INTO T VALUES (2)");
		r.end (xid (2, 8), XAResource.TMSUCCESS);
		r.rollback (xid (2, 8));
		// Both branches ran one after the other on the same handle; only row 1, from the committed
		// branch, is seen through a new connection.
		assertEquals (1, count (ds.getXAConnection ().getConnection ()));
	}

	@Test public void recoverAfterPrepare () throws Exception
	{
		XAConnection xa = ds.getXAConnection ();
		XAResource r = xa.getXAResource ();
		r.start (xid (3, 8), XAResource.TMNOFLAGS);
		xa.getConnection ().createStatement ().executeUpdate ("INSERT INTO T VALUES (3)");
		r.end (xid (3, 8), XAResource.TMSUCCESS);
		r.prepare (xid (3, 8));
		// After prepare the branch is listed by recover; TMSTARTRSCAN begins the scan and
		// TMENDRSCAN ends it with nothing further.
		Xid [] xids = r.recover (XAResource.TMSTARTRSCAN);
		assertEquals (1, xids.length);
		assertEquals (7, xids [0].getFormatId ());
		assertArrayEquals (new byte [] { 3 }, xids [0].getBranchQualifier ());
		assertEquals (0, r.recover (XAResource.TMENDRSCAN).length);
		// Rolling back by the recovered Xid ends the prepared branch, so a fresh scan finds
		// nothing and the inserted 3 is gone.
		r.rollback (xids [0]);
		assertEquals (0, r.recover (XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN).length);
		assertEquals (0, count (ds.getXAConnection ().getConnection ()));
	}

	@Test public void localCommitAndAutoCommitRefusedInGlobalTransaction () throws Exception
	{
		XAConnection xa = ds.getXAConnection ();
		Connection c = xa.getConnection ();
		xa.getXAResource ().start (xid (4, 8), XAResource.TMNOFLAGS);
		// Starting a branch turns auto-commit off on the handle; a local commit is then refused
		// with 6074, and turning auto-commit back on with 6073.
		assertFalse (c.getAutoCommit ());
		try { c.commit (); fail (); } catch (SQLException e) { assertEquals (6074, e.getErrorCode ()); }
		try { c.setAutoCommit (true); fail (); } catch (SQLException e) { assertEquals (6073, e.getErrorCode ()); }
	}

	@Test public void invalidXidRaisesXaerInval () throws Exception
	{
		// A 65-byte global id, one more than the 64 bytes XA allows, is refused at start with
		// XAER_INVAL; the other tests use 8 bytes.
		try { ds.getXAConnection ().getXAResource ().start (xid (5, 65), XAResource.TMNOFLAGS); fail (); }
		catch (XAException e) { assertEquals (XAException.XAER_INVAL, e.errorCode); }
	}

	@Test public void spyLoggingWritesItsLines () throws Exception
	{
		File log = File.createTempFile ("spy", ".log");
		ds.setSpyAttributes ("log=(file)" + log);
		ds.getXAConnection ("sa", "").getConnection ();
		String text = new String (Files.readAllBytes (log.toPath ()));
		log.delete ();
		// The log must show the call, then each argument on its own line with the password masked
		// by asterisks, then an OK result.
		assertTrue (text, text.contains ("DataSource.getXAConnection(String user, String password)\nuser = sa\npassword = ********\nOK ("));
		assertTrue (text, text.contains ("XAConnection.getConnection()\nOK ("));
	}

	@Test public void unlockRefusesEverySerial () throws Exception
	{
		// A handle from an XAConnection can be cast to the embedded-connection extension, and it
		// refuses the serial just as a plain connection does.
		assertFalse (((com.microsoft.jdbc.extensions.ExtEmbeddedConnection) ds.getXAConnection ().getConnection ()).unlock ("ANY-SERIAL"));
	}
}
