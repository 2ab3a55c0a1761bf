package com.microsoft.jdbc.base;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import standin.h2.H2TestServer;

/**
 * J1-J6, J16 through H2DataSource -> BaseConnection -> BaseStatement -> BaseResultSet.
 */
public class BaseResultSetTest
{
	private Connection conn;

	@Before
	public void setUp () throws SQLException
	{
		conn = H2TestServer.dataSource ("core").getConnection ();
		Statement s = conn.createStatement ();
		s.execute ("DROP TABLE IF EXISTS T");
		s.execute ("CREATE TABLE T (ID INT PRIMARY KEY, NAME VARCHAR(20), AMOUNT DECIMAL(10,2), D DATE)");
		for (int i = 1; i <= 5; i++)
			s.executeUpdate ("INSERT INTO T VALUES (" + i + ", 'n" + i + "', " + i + ".50, DATE '2024-01-0" + i + "')");
		s.close ();
	}

	@After
	public void tearDown () throws SQLException
	{
		conn.close ();
	}

	private static void assertError (int code, Runnable0 r)
	{
		try
		{
			r.run ();
			fail ("expected " + code);
		}
		catch (SQLException e)
		{
			assertEquals (code, e.getErrorCode ());
			assertNotNull (e.getSQLState ());
		}
	}

	interface Runnable0 { void run () throws SQLException; }

	@Test
	public void cursorMoves () throws SQLException
	{
		// forward only: next to the end, no scrolling
		ResultSet rs = conn.createStatement ().executeQuery ("SELECT ID FROM T ORDER BY ID");
		int n = 0;
		while (rs.next ())
			assertEquals (++n, rs.getInt (1));
		assertEquals (5, n);
		assertFalse (rs.next ());
		final ResultSet fo = rs;
		assertError (6004, () -> fo.previous ());

		// scroll insensitive
		Statement s = conn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		final ResultSet sc = s.executeQuery ("SELECT ID FROM T ORDER BY ID");
		assertTrue (sc.isBeforeFirst ());
		assertTrue (sc.last ());
		assertEquals (5, sc.getInt (1));
		assertTrue (sc.isLast ());
		assertTrue (sc.absolute (-2));
		assertEquals (4, sc.getRow ());
		assertTrue (sc.relative (-3));
		assertTrue (sc.isFirst ());
		assertFalse (sc.previous ());
		assertTrue (sc.isBeforeFirst ());
		assertFalse (sc.absolute (9));
		assertTrue (sc.isAfterLast ());
		assertEquals (0, sc.getRow ());
		assertTrue (sc.first ());
		assertEquals (1, sc.getInt (1));
		sc.afterLast ();
		assertTrue (sc.previous ());
		assertEquals (5, sc.getInt (1));
		assertError (6042, () -> sc.absolute (0));
		sc.beforeFirst ();
		assertError (6043, () -> sc.relative (1));

		// maxRows ends next()
		s.setMaxRows (2);
		ResultSet m = s.executeQuery ("SELECT ID FROM T ORDER BY ID");
		assertTrue (m.next ());
		assertTrue (m.next ());
		assertFalse (m.next ());
		assertTrue (m.isAfterLast ());
	}
}
