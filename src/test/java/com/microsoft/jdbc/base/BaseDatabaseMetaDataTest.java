/*
 * Checks the metadata answers of a driver connection to an H2 database named meta. setUp empties
 * it and builds a fixed schema of two tables, a view and an unrelated table, so each test sees the
 * same objects. column reads one column of a metadata result set into a comma-joined string, which
 * keeps each expected value on one line.
 */
package com.microsoft.jdbc.base;

import static com.microsoft.jdbc.base.BaseResultSetTest.assertError;
import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import standin.h2.H2TestServer;

/**
 * Database metadata answers and result sets through H2DataSource -> BaseConnection.getMetaData -> BaseDatabaseMetaData.
 */
public class BaseDatabaseMetaDataTest
{
	private Connection conn;
	private DatabaseMetaData md;

	@Before
	public void setUp () throws SQLException
	{
		conn = H2TestServer.dataSource ("meta").getConnection ();
		Statement s = conn.createStatement ();
		// Dropping everything first means leftovers, such as the extra objects one test creates,
		// can't change another test's results.
		s.execute ("DROP ALL OBJECTS");
		s.execute ("CREATE TABLE MD_B (ID INT PRIMARY KEY, CODE VARCHAR(10) NOT NULL, V INT)");
		s.execute ("CREATE UNIQUE INDEX MD_B_CODE ON MD_B (CODE)");
		s.execute ("CREATE INDEX MD_B_V ON MD_B (V)");
		// The key is declared as (K2, K1), so key order differs from column order; the primary key
		// test relies on this.
		s.execute ("CREATE TABLE MD_A (K1 INT, K2 VARCHAR(5), NOTE VARCHAR(30), PRIMARY KEY (K2, K1))");
		s.execute ("CREATE VIEW MD_V AS SELECT ID FROM MD_B");
		s.execute ("CREATE TABLE OTHER (X INT)");
		s.close ();
		md = conn.getMetaData ();
	}

	@After
	public void tearDown () throws SQLException
	{
		conn.close ();
	}

	private static String column (ResultSet rs, String name) throws SQLException
	{
		StringBuilder b = new StringBuilder ();
		while (rs.next ())
			b.append (b.length () == 0 ? "" : ",").append (rs.getString (name));
		rs.close ();
		return b.toString ();
	}

	@Test
	public void scalarAnswersAreCached () throws SQLException
	{
		assertSame (md, conn.getMetaData ());
		BaseImplDatabaseMetaData impl = ((BaseDatabaseMetaData) md).implDatabaseMetaData;
		// The product name field stays null until the first getDatabaseProductName call fills it.
		assertNull (impl.databaseProductName);
		assertEquals ("H2", md.getDatabaseProductName ());
		assertTrue (md.supportsTransactionIsolationLevel (Connection.TRANSACTION_READ_COMMITTED));
		assertEquals (Connection.TRANSACTION_READ_COMMITTED, md.getDefaultTransactionIsolation ());
		assertEquals ("\"", md.getIdentifierQuoteString ());
		assertTrue (md.ownUpdatesAreVisible (ResultSet.TYPE_FORWARD_ONLY) == false);
		assertTrue (md.supportsConvert (Types.INTEGER, Types.VARCHAR));
		// the second call reads the cache, not the database
		impl.databaseProductName = "cached";
		assertEquals ("cached", md.getDatabaseProductName ());
		// 99 is not a valid result set type, so the call fails with error 6003.
		assertError (6003, () -> md.deletesAreDetected (99));
		conn.close ();
		// Even an answer asked for before fails with 6010 once the connection is closed.
		assertError (6010, () -> md.getIdentifierQuoteString ());
	}

	@Test
	public void getTablesByPatternAndTypes () throws SQLException
	{
		ResultSet rs = md.getTables (null, "PUBLIC", "MD%", new String[] {"TABLE"});
		// Metadata result sets report no producing statement.
		assertNull (rs.getStatement ());
		assertEquals ("MD_A,MD_B", column (rs, "TABLE_NAME"));
		// sorted on TABLE_TYPE first
		assertEquals ("TABLE,TABLE,VIEW", column (md.getTables (null, null, "MD_%", null), "TABLE_TYPE"));
		// The lower-case pattern matches nothing, as the stored names are upper case.
		assertEquals ("", column (md.getTables (null, "PUBLIC", "md%", new String[] {"TABLE"}), "TABLE_NAME"));
		assertEquals ("MD_V", column (md.getTables (null, "PUBLIC", "%", new String[] {"VIEW"}), "TABLE_NAME"));
	}

	@Test
	public void getColumnsInOrder () throws SQLException
	{
		ResultSet rs = md.getColumns (null, "PUBLIC", "MD_A", "%");
		assertTrue (rs.next ());
		assertEquals ("K1", rs.getString ("COLUMN_NAME"));
		assertEquals (Types.INTEGER, rs.getInt ("DATA_TYPE"));
		// K1 is part of the primary key, so it cannot be null.
		assertEquals (DatabaseMetaData.columnNoNulls, rs.getInt ("NULLABLE"));
		assertTrue (rs.next ());
		assertEquals ("K2", rs.getString (4));
		assertEquals (5, rs.getInt ("COLUMN_SIZE"));
		assertTrue (rs.next ());
		assertEquals ("NOTE", rs.getString (4));
		assertEquals ("YES", rs.getString ("IS_NULLABLE"));
		assertEquals (3, rs.getInt ("ORDINAL_POSITION"));
		assertFalse (rs.next ());
		assertEquals (18, rs.getMetaData ().getColumnCount ());
		// _ matches one-character names only, so of ID, CODE and V only V is returned.
		assertEquals ("V", column (md.getColumns (null, null, "MD_B", "_"), "COLUMN_NAME"));
	}

	@Test
	public void getPrimaryKeysSortedOnColumnName () throws SQLException
	{
		ResultSet rs = md.getPrimaryKeys (null, null, "MD_A");
		// Rows come in COLUMN_NAME order while KEY_SEQ keeps the declared key order: K2 is first
		// in the key, K1 second.
		assertTrue (rs.next ());
		assertEquals ("K1", rs.getString ("COLUMN_NAME"));
		assertEquals (2, rs.getShort ("KEY_SEQ"));
		assertTrue (rs.next ());
		assertEquals ("K2", rs.getString ("COLUMN_NAME"));
		assertEquals (1, rs.getShort ("KEY_SEQ"));
		assertFalse (rs.next ());
		assertError (6003, () -> md.getPrimaryKeys (null, null, null));
	}

	@Test
	public void getIndexInfoUniqueOrAll () throws SQLException
	{
		ResultSet rs = md.getIndexInfo (null, null, "MD_B", false, false);
		assertEquals (14, rs.getMetaData ().getColumnCount ());
		// unique ones first (NON_UNIQUE false), then by index name: MD_B_CODE, PRIMARY_KEY_..., MD_B_V
		assertEquals ("CODE,ID,V", column (rs, "COLUMN_NAME"));
		// unique=true leaves out the non-unique index on V.
		assertEquals ("CODE,ID", column (md.getIndexInfo (null, null, "MD_B", true, false), "COLUMN_NAME"));
		// Here a null table name gives a different error number, 6046.
		assertError (6046, () -> md.getIndexInfo (null, null, null, false, false));
	}

	@Test
	public void typeInfoAndTableTypes () throws SQLException
	{
		ResultSet rs = md.getTypeInfo ();
		assertEquals (18, rs.getMetaData ().getColumnCount ());
		boolean integer = false;
		while (rs.next ())
			integer |= rs.getString ("TYPE_NAME").equals ("INTEGER") && rs.getInt ("DATA_TYPE") == Types.INTEGER;
		assertTrue (integer);
		assertEquals ("TABLE,VIEW", column (md.getTableTypes (), "TABLE_TYPE"));
	}

	@Test
	public void escapesNamesUdtTypesProcedureReturn () throws SQLException
	{
		Statement s = conn.createStatement ();
		s.execute ("CREATE TABLE T_1 (A INT PRIMARY KEY)");
		s.execute ("CREATE TABLE TX1 (B INT PRIMARY KEY)");
		s.execute ("CREATE ALIAS F_MAX FOR \"java.lang.Math.max(int, int)\"");
		s.execute ("CREATE DOMAIN D_1 AS INT");
		s.execute ("CREATE DOMAIN D_2 AS VARCHAR(5)");
		s.close ();
		// The Java literal is T\_1: the escaped underscore matches only itself, so TX1 is left
		// out.
		assertEquals ("T_1", column (md.getTables (null, "PUBLIC", "T\\_1", null), "TABLE_NAME"));
		// The table name is taken literally here, so T_1 does not also pick up TX1's key.
		assertEquals ("A", column (md.getPrimaryKeys (null, "PUBLIC", "T_1"), "COLUMN_NAME"));
		assertEquals ("D_1,D_2", column (md.getUDTs (null, "PUBLIC", "%", new int[] {Types.DISTINCT}), "TYPE_NAME"));
		// COLUMN_TYPE 5 is procedureColumnReturn and 1 is procedureColumnIn: the function's result
		// row comes first, then its two int parameters.
		assertEquals ("5,1,1", column (md.getProcedureColumns (null, "PUBLIC", "F_MAX", "%"), "COLUMN_TYPE"));
		assertEquals ("null,P1,P2", column (md.getProcedureColumns (null, "PUBLIC", "F_MAX", "%"), "COLUMN_NAME"));
	}

	@Test
	public void bestRowIdentifierScope () throws SQLException
	{
		// 5 is outside the scope constants 0 to 2, so the call fails with 6003.
		assertError (6003, () -> md.getBestRowIdentifier (null, null, "MD_B", 5, true));
		ResultSet rs = md.getBestRowIdentifier (null, null, "MD_B", DatabaseMetaData.bestRowSession, false);
		assertEquals ("ID", column (rs, "COLUMN_NAME"));
	}

	@Test
	public void urlAndUserName () throws SQLException
	{
		String url = md.getURL ();
		assertTrue (url, url.startsWith ("jdbc:microsoft:h2://localhost:"));
		assertTrue (url, url.contains (";DATABASENAME=meta"));
		// The URL names host and database but leaves the password out.
		assertFalse (url, url.contains ("PASSWORD"));
		assertEquals ("sa", md.getUserName ());
	}
}
