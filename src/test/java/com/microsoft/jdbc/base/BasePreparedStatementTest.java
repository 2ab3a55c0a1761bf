/*
 * Exercises parameter binding on prepared statements and out parameters on callable statements,
 * against table P, which setUp recreates through the data source named "prepared". Values are
 * bound with typed setters and read back by a query. The error paths reuse
 * BaseResultSetTest.assertError to check vendor codes. The callable test registers twice as an H2
 * alias, so that the {? = call ...} escape runs Java code inside the database.
 */
package com.microsoft.jdbc.base;

import static com.microsoft.jdbc.base.BaseResultSetTest.assertError;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import standin.h2.H2TestServer;

/**
 * Prepared and callable statements through H2DataSource -> BaseConnection -> BasePreparedStatement / BaseCallableStatement.
 */
public class BasePreparedStatementTest
{
	private Connection conn;

	// The function the callable statement test calls.
	public static Integer twice (Integer x)
	{
		// A null argument gives a null result, which the callable test uses to check wasNull.
		return (x == null) ? null : new Integer (x.intValue () * 2);
	}

	@Before
	public void setUp () throws SQLException
	{
		conn = H2TestServer.dataSource ("prepared").getConnection ();
		// Dropping P first keeps each test independent of rows left by an earlier test in the same
		// named database.
		conn.createStatement ().execute ("DROP TABLE IF EXISTS P");
		conn.createStatement ().execute ("CREATE TABLE P (ID INT, NAME VARCHAR(20), AMOUNT DECIMAL(10,2), D DATE, OK BOOLEAN)");
	}

	@After
	public void tearDown () throws SQLException
	{
		conn.close ();
	}

	@Test
	public void insertWithParametersReadBackByQuery () throws SQLException
	{
		PreparedStatement ins = conn.prepareStatement ("INSERT INTO P VALUES (?, ?, ?, ?, ?)");
		ins.setInt (1, 7);
		ins.setString (2, "seven");
		ins.setBigDecimal (3, new BigDecimal ("12.50"));
		ins.setDate (4, Date.valueOf ("2024-02-29"));
		// The string "true" is converted by the target type BOOLEAN and is read back by
		// getBoolean.
		ins.setObject (5, "true", Types.BOOLEAN);
		assertEquals (1, ins.executeUpdate ());

		PreparedStatement q = conn.prepareStatement ("SELECT NAME, AMOUNT, D, OK FROM P WHERE ID = ?");
		// setLong on the INT column still matches ID 7.
		q.setLong (1, 7);
		ResultSet rs = q.executeQuery ();
		assertTrue (rs.next ());
		assertEquals ("seven", rs.getString (1));
		assertEquals (new BigDecimal ("12.50"), rs.getBigDecimal (2));
		assertEquals (Date.valueOf ("2024-02-29"), rs.getDate (3));
		assertTrue (rs.getBoolean (4));
		assertFalse (rs.next ());

		// an update through executeQuery, a query through executeUpdate, a parameter out of range
		assertError (6011, () -> ins.executeQuery ());
		assertError (6012, () -> q.executeUpdate ());
		// The query has only one parameter, so index 2 is out of range.
		assertError (6003, () -> q.setInt (2, 1));
		// cleared parameters are not sent: the database refuses the query
		q.clearParameters ();
		try
		{
			q.executeQuery ();
			fail ();
		}
		catch (SQLException e)
		{
		}
		q.close ();
		// Once the statement is closed, even setters are refused.
		assertError (6010, () -> q.setInt (1, 1));
	}

	@Test
	public void nullParameter () throws SQLException
	{
		PreparedStatement ins = conn.prepareStatement ("INSERT INTO P (ID, NAME) VALUES (?, ?)");
		ins.setInt (1, 1);
		ins.setNull (2, Types.VARCHAR);
		ins.executeUpdate ();
		ResultSet rs = conn.createStatement ().executeQuery ("SELECT NAME FROM P WHERE ID = 1 AND NAME IS NULL");
		assertTrue (rs.next ());
		assertNull (rs.getString (1));
		assertTrue (rs.wasNull ());
	}

	@Test
	public void callableOutParameter () throws SQLException
	{
		// The alias names this class's static twice by its binary name, and IF NOT EXISTS lets the
		// statement run again on the same database.
		conn.createStatement ().execute ("CREATE ALIAS IF NOT EXISTS TWICE FOR \"" + getClass ().getName () + ".twice\"");
		CallableStatement cs = conn.prepareCall ("{? = call TWICE(?)}");
		// Index 1 is the ? before the =, which is the return value; index 2 is the argument.
		cs.registerOutParameter (1, Types.INTEGER);
		cs.setInt (2, 21);
		cs.execute ();
		assertEquals (42, cs.getInt (1));
		assertFalse (cs.wasNull ());
		assertEquals ("42", cs.getString (1));
		assertEquals (new Integer (42), cs.getObject (1));

		cs.setNull (2, Types.INTEGER);
		cs.execute ();
		// A SQL NULL result reads as 0 from getInt, so only wasNull tells it apart from a real
		// zero.
		assertEquals (0, cs.getInt (1));
		assertTrue (cs.wasNull ());
		// parameter 2 is no out parameter
		assertError (6003, () -> cs.getInt (2));
	}
}
