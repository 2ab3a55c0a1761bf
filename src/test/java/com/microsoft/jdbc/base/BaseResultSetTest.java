/*
 * Covers result set behaviour on table T, which setUp rebuilds through the data source "core" with
 * five rows: IDs 1 to 5, names n1 to n5, amounts 1.50 to 5.50 and dates 2024-01-01 to 2024-01-05.
 * The tests move cursors of each type, read values by index and name, limit field sizes and stream
 * characters. They also update through an updatable result set and then check the table, read
 * metadata, and check that closing a result set, statement or connection makes later calls fail
 * with 6010. assertError and Runnable0 are package-visible so the other tests of the package reuse
 * them.
 */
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
 * Cursor moves, values, updates, metadata, warnings and closing, statements and UCS-2 character streams through H2DataSource -> BaseConnection -> BaseStatement -> BaseResultSet.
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

	// Also used by the other tests of this package.
	static void assertError (int code, Runnable0 r)
	{
		try
		{
			r.run ();
			// fail throws an AssertionError, not an SQLException, so a call that succeeds is not
			// caught by the block below.
			fail ("expected " + code);
		}
		catch (SQLException e)
		{
			assertEquals (code, e.getErrorCode ());
			// Every driver error must carry an SQLState as well as the vendor code.
			assertNotNull (e.getSQLState ());
		}
	}

	/**
	 * Lets a lambda throw SQLException, which java.lang.Runnable does not allow.
	 */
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
		// A forward-only result set refuses previous with 6004, even after it has reached the end.
		assertError (6004, () -> fo.previous ());

		// scroll insensitive
		Statement s = conn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		final ResultSet sc = s.executeQuery ("SELECT ID FROM T ORDER BY ID");
		assertTrue (sc.isBeforeFirst ());
		assertTrue (sc.last ());
		assertEquals (5, sc.getInt (1));
		assertTrue (sc.isLast ());
		// absolute(-2) counts from the end, so with 5 rows it lands on row 4.
		assertTrue (sc.absolute (-2));
		assertEquals (4, sc.getRow ());
		// From row 4, relative(-3) lands on row 1, so isFirst holds.
		assertTrue (sc.relative (-3));
		assertTrue (sc.isFirst ());
		assertFalse (sc.previous ());
		assertTrue (sc.isBeforeFirst ());
		// A position past the end leaves the cursor after the last row, where getRow reports 0.
		assertFalse (sc.absolute (9));
		assertTrue (sc.isAfterLast ());
		assertEquals (0, sc.getRow ());
		assertTrue (sc.first ());
		assertEquals (1, sc.getInt (1));
		sc.afterLast ();
		assertTrue (sc.previous ());
		assertEquals (5, sc.getInt (1));
		// absolute(0) is refused with 6042, and a relative move from before the first row is
		// refused with 6043.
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

		// a maxRows above the row count: the moves to the end find the real last row
		s.setMaxRows (10);
		m = s.executeQuery ("SELECT ID FROM T ORDER BY ID");
		// last must stop at row 5, the real end, and not at the limit of 10.
		assertTrue (m.last ());
		assertEquals (5, m.getRow ());
		m = s.executeQuery ("SELECT ID FROM T ORDER BY ID");
		m.afterLast ();
		assertTrue (m.previous ());
		assertEquals (5, m.getInt (1));
	}

	@Test
	public void valuesByIndexAndName () throws Exception
	{
		Statement s = conn.createStatement ();
		// Row 6 has nulls in every column except ID, for the null checks below.
		s.executeUpdate ("INSERT INTO T VALUES (6, NULL, NULL, NULL)");
		final ResultSet rs = s.executeQuery ("SELECT ID, NAME, AMOUNT, D FROM T WHERE ID IN (2, 6) ORDER BY ID");
		assertTrue (rs.next ());
		// Column names match without regard to case, so "id" finds ID.
		assertEquals ("2", rs.getString ("id"));
		assertEquals ("n2", rs.getString (2));
		assertEquals (2.5, rs.getDouble ("AMOUNT"), 0);
		// getInt on the DECIMAL 2.50 drops the fraction and gives 2, while getObject returns a
		// BigDecimal with scale 2.
		assertEquals (2, rs.getInt (3));
		assertEquals (new java.math.BigDecimal ("2.50"), rs.getObject (3));
		assertEquals (java.sql.Date.valueOf ("2024-01-02"), rs.getDate ("D"));
		// A DATE read as a Timestamp has midnight as its time part.
		assertEquals ("2024-01-02 00:00:00.0", rs.getTimestamp (4).toString ());
		assertFalse (rs.wasNull ());
		assertEquals (2, rs.findColumn ("name"));
		assertError (6006, () -> rs.getInt ("NOPE"));
		assertError (6006, () -> rs.findColumn ("NOPE"));
		// Index 5 of a 4-column result gives 6007, an unknown name gives 6006, and reading the
		// VARCHAR n2 as an int gives 6002.
		assertError (6007, () -> rs.getInt (5));
		assertError (6002, () -> rs.getInt (2));
		assertTrue (rs.next ());
		// A SQL NULL reads as 0 from getInt, and wasNull tells it apart from a real zero.
		assertEquals (0, rs.getInt ("AMOUNT"));
		assertTrue (rs.wasNull ());
		assertNull (rs.getString (2));
		assertNull (rs.getCharacterStream (2));
		assertTrue (rs.wasNull ());
		assertFalse (rs.next ());
		// After next has returned false there is no current row, so reading gives 6005.
		assertError (6005, () -> rs.getInt (1));
	}

	@Test
	public void streamsAndMaxFieldSize () throws Exception
	{
		Statement s = conn.createStatement ();
		// With a limit of 3, the character stream of the five-character literal yields only its
		// first three characters, as the read of 10 below shows.
		s.setMaxFieldSize (3);
		ResultSet rs = s.executeQuery ("SELECT NAME, 'Gr\u00fc\u20ac\u00df' FROM T WHERE ID = 1");
		assertTrue (rs.next ());
		assertEquals ("n1", rs.getString (1));
		java.io.InputStream in = rs.getAsciiStream (1);
		// The ASCII stream gives the first character as its byte value.
		assertEquals ('n', in.read ());
		// character data handed over as UCS-2 bytes is read back as characters
		java.io.Reader r = rs.getCharacterStream (2);
		char[] c = new char[10];
		assertEquals (3, r.read (c, 0, 10));
		assertEquals ("Gr\u00fc", new String (c, 0, 3));
		// A limit of 0 removes the cut, so all five characters come back, including the euro sign
		// and the sharp s.
		s.setMaxFieldSize (0);
		rs = s.executeQuery ("SELECT 'Gr\u00fc\u20ac\u00df' FROM T WHERE ID = 1");
		assertTrue (rs.next ());
		r = rs.getCharacterStream (1);
		assertEquals ("Gr\u00fc\u20ac\u00df", new java.io.BufferedReader (r).readLine ());
		// Moving the cursor closes the reader handed out for the previous row, so a later read
		// throws IOException.
		rs.next ();
		try
		{
			r.read ();
			fail ("stream open after the move");
		}
		catch (java.io.IOException e)
		{
		}

		// the limit cuts character and binary values only
		java.sql.PreparedStatement p = conn.prepareStatement ("SELECT MAX (AMOUNT), CAST (? AS VARCHAR (5)) FROM T");
		p.setMaxFieldSize (3);
		p.setString (1, "alpha");
		rs = p.executeQuery ();
		assertTrue (rs.next ());
		// The DECIMAL 5.50 has four characters and still comes back whole, while the bound VARCHAR
		// alpha is cut to its first three.
		assertEquals ("5.50", rs.getString (1));
		assertEquals ("alp", rs.getString (2));
	}

	@Test
	public void updatesReachTheTable () throws SQLException
	{
		Statement s = conn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
		final ResultSet rs = s.executeQuery ("SELECT ID, NAME, AMOUNT FROM T ORDER BY ID");
		assertEquals (ResultSet.CONCUR_UPDATABLE, rs.getConcurrency ());
		// Row 2 gets the NAME two and a null AMOUNT, both written when updateRow runs.
		assertTrue (rs.absolute (2));
		rs.updateString ("NAME", "two");
		rs.updateNull (3);
		rs.updateRow ();
		assertTrue (rs.absolute (3));
		rs.updateString (2, "drop me");
		// cancelRowUpdates drops the pending change to row 3, so n3 stays in the table.
		rs.cancelRowUpdates ();
		assertTrue (rs.absolute (4));
		rs.deleteRow ();
		// The deleted row stays under the cursor, marked as deleted, and reading from it raises
		// 6005.
		assertTrue (rs.rowDeleted ());
		assertError (6005, () -> rs.getInt (1));
		rs.moveToInsertRow ();
		rs.updateInt (1, 9);
		// On the insert row, values set so far can be read back before insertRow.
		assertEquals (9, rs.getInt (1));
		rs.updateString (2, "nine");
		rs.updateBigDecimal (3, new java.math.BigDecimal ("9.99"));
		rs.insertRow ();
		// After insertRow the cursor is still on the insert row, where deleteRow is refused with
		// 6059; back on the current row, insertRow is refused with 6062.
		assertError (6059, () -> rs.deleteRow ());
		rs.moveToCurrentRow ();
		assertError (6062, () -> rs.insertRow ());
		rs.close ();

		ResultSet check = conn.createStatement ().executeQuery ("SELECT ID, NAME, AMOUNT FROM T ORDER BY ID");
		StringBuffer rows = new StringBuffer ();
		while (check.next ())
			rows.append (check.getInt (1) + ":" + check.getString (2) + ":" + check.getString (3) + " ");
		// Row 2 is renamed with a null amount, row 3 is unchanged because its update was
		// cancelled, row 4 is gone and row 9 is new; the null AMOUNT concatenates as the text
		// null.
		assertEquals ("1:n1:1.50 2:two:null 3:n3:3.50 5:n5:5.50 9:nine:9.99 ", rows.toString ());

		final ResultSet ro = conn.createStatement ().executeQuery ("SELECT ID FROM T");
		ro.next ();
		// A statement with default settings gives a read-only result set, so update calls fail
		// with 6055.
		assertError (6055, () -> ro.updateInt (1, 3));
	}

	@Test
	public void resultSetMetaData () throws SQLException
	{
		ResultSet rs = conn.createStatement ().executeQuery ("SELECT ID, NAME AS LABEL, AMOUNT FROM T");
		java.sql.ResultSetMetaData md = rs.getMetaData ();
		assertEquals (3, md.getColumnCount ());
		assertEquals ("LABEL", md.getColumnLabel (2));
		// The label is the alias, and the name is the underlying column.
		assertEquals ("NAME", md.getColumnName (2));
		assertEquals (java.sql.Types.INTEGER, md.getColumnType (1));
		assertEquals ("java.math.BigDecimal", md.getColumnClassName (3));
		assertEquals (2, md.getScale (3));
		assertEquals ("T", md.getTableName (1));
		// ID is the primary key, so it is reported as not nullable.
		assertEquals (java.sql.ResultSetMetaData.columnNoNulls, md.isNullable (1));
		rs.close ();
		// Metadata taken from a result set stops working once that result set is closed.
		try
		{
			md.getColumnCount ();
			fail ();
		}
		catch (SQLException e)
		{
			assertEquals (6010, e.getErrorCode ());
		}
	}

	@Test
	public void warningsAndClosing () throws SQLException
	{
		// a scroll-sensitive result set is not available: an insensitive one comes, with a warning
		final Statement s = conn.createStatement (ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
		final ResultSet rs = s.executeQuery ("SELECT ID FROM T");
		assertEquals (ResultSet.TYPE_SCROLL_INSENSITIVE, rs.getType ());
		// The warning about the changed type goes on the statement, not on the result set.
		assertNotNull (s.getWarnings ());
		assertNull (rs.getWarnings ());
		s.clearWarnings ();
		assertNull (s.getWarnings ());
		rs.close ();
		assertTrue (rs.isClosed ());
		assertError (6010, () -> rs.next ());
		// Closing the result set also clears the statement's current result.
		assertNull (s.getResultSet ());
		final ResultSet up = conn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE).executeQuery ("SELECT ID FROM T");
		// An updatable result set must also refuse cursor calls after close, including
		// moveToCurrentRow.
		up.close ();
		assertError (6010, () -> up.next ());
		assertError (6010, () -> up.moveToCurrentRow ());
		final ResultSet rs2 = s.executeQuery ("SELECT ID FROM T");
		// Closing the statement closes its open result set and refuses any further execute.
		s.close ();
		assertError (6010, () -> rs2.next ());
		assertError (6010, () -> s.executeQuery ("SELECT 1"));
		final Statement s2 = conn.createStatement ();
		// the licence check is the database layer's: the stand-in refuses every serial
		assertFalse (((com.microsoft.jdbc.extensions.ExtEmbeddedConnection) conn).unlock ("any serial"));
		// Closing the connection also closes statements made from it, so s2 fails, and so do
		// createStatement and commit.
		conn.close ();
		assertTrue (conn.isClosed ());
		assertError (6010, () -> s2.execute ("SELECT 1"));
		assertError (6010, () -> conn.createStatement ());
		assertError (6010, () -> conn.commit ());
	}

	@Test
	public void statements () throws SQLException
	{
		final Statement s = conn.createStatement ();
		// execute returns false for an update; only IDs 4 and 5 match ID > 3, so the count is 2.
		assertFalse (s.execute ("UPDATE T SET NAME = 'x' WHERE ID > 3"));
		assertEquals (2, s.getUpdateCount ());
		assertNull (s.getResultSet ());
		assertTrue (s.execute ("SELECT COUNT(*) FROM T WHERE NAME = 'x'"));
		assertEquals (-1, s.getUpdateCount ());
		ResultSet rs = s.getResultSet ();
		assertTrue (rs.next ());
		assertEquals (2, rs.getInt (1));
		// getMoreResults closes the current result set and, with no further results, returns false
		// and sets the update count to -1.
		assertFalse (s.getMoreResults ());
		assertTrue (rs.isClosed ());
		assertEquals (-1, s.getUpdateCount ());
		s.setFetchSize (2);
		s.setFetchDirection (ResultSet.FETCH_REVERSE);
		rs = s.executeQuery ("SELECT ID FROM T");
		// The fetch size and direction set on the statement carry over to the result sets it
		// creates.
		assertEquals (2, rs.getFetchSize ());
		assertEquals (ResultSet.FETCH_REVERSE, rs.getFetchDirection ());
		assertSame (s, rs.getStatement ());
		s.setMaxRows (3);
		// A fetch size of 4, above the maxRows of 3, is refused with 6003.
		assertError (6003, () -> s.setFetchSize (4));
		assertError (6011, () -> s.executeQuery ("DELETE FROM T WHERE ID = 1"));
		assertError (6012, () -> s.executeUpdate ("SELECT ID FROM T"));
		// With escape processing off, plain SQL without escapes still runs unchanged.
		s.setEscapeProcessing (false);
		assertEquals (1, s.executeUpdate ("DELETE FROM T WHERE ID = 2"));
		conn.setAutoCommit (false);
		s.executeUpdate ("DELETE FROM T");
		// The rollback undoes the DELETE of every row, because auto-commit was off when it ran.
		conn.rollback ();
		conn.setAutoCommit (true);
		rs = s.executeQuery ("SELECT COUNT(*) FROM T");
		rs.next ();
		assertEquals (3, rs.getInt (1));
	}
}
