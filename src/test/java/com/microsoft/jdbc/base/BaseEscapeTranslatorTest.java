/*
 * Checks that JDBC escape syntax ({d}, {t}, {ts}, {fn}, {call}, {oj}, {escape}) is rewritten into
 * native SQL by Connection.nativeSQL and by a Statement running against H2, and that malformed
 * escapes fail with the expected error key. Each test gets a fresh connection from the data source
 * named "escape" in setUp, and tearDown closes it. assertError checks each bad text twice. It
 * first calls BaseEscapeTranslator.translate with a subclass that records the arguments passed to
 * getException. It then calls nativeSQL, where only the error code is compared.
 */
package com.microsoft.jdbc.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.h2.H2TestServer;

/**
 * Escape processing through H2DataSource -> BaseConnection.nativeSQL and BaseStatement on H2.
 */
public class BaseEscapeTranslatorTest {
	private Connection conn;

	@Before
	public void setUp() throws SQLException {
		conn = H2TestServer.dataSource("escape").getConnection();
	}

	@After
	public void tearDown() throws SQLException {
		conn.close();
	}

	@Test
	public void translatesEachEscape() throws SQLException {
		// The date, time and timestamp escapes become typed literals, and the quoted text is kept
		// unchanged.
		assertEquals("select DATE '2024-05-06', TIME '10:11:12', TIMESTAMP '2024-05-06 10:11:12'",
				conn.nativeSQL("select {d '2024-05-06'}, {t '10:11:12'}, {ts '2024-05-06 10:11:12'}"));
		// Nested function escapes are translated inside out: concat becomes a parenthesised ||
		// expression whose second operand is the already translated LOWER(b), and curdate() loses
		// its parentheses.
		assertEquals("select UPPER('ab'), (a || LOWER(b)), CURRENT_DATE",
				conn.nativeSQL("select {fn ucase('ab')}, {fn concat(a, {fn lcase(b)})}, {fn curdate()}"));
		assertEquals("CALL p(?)", conn.nativeSQL("{call p(?)}"));
		// A call with no argument list gets empty parentheses.
		assertEquals("CALL p()", conn.nativeSQL("{call p}"));
		assertEquals("? = CALL f(?)", conn.nativeSQL("{? = call f(?)}"));
		assertEquals("select * from a LEFT OUTER JOIN b ON a.id = b.id",
				conn.nativeSQL("select * from {oj a LEFT OUTER JOIN b ON a.id = b.id}"));
		// Each Java literal holds a single backslash; the escape clause becomes an uppercase
		// ESCAPE keyword and its literal is copied as it is.
		assertEquals("select n from t where n like 'a\\_%' ESCAPE '\\'", conn.nativeSQL("select n from t where n like 'a\\_%' {escape '\\'}"));
	}

	@Test
	public void statementRunsTranslatedSQL() throws SQLException {
		Statement s = conn.createStatement();
		ResultSet rs = s.executeQuery("select {fn concat({fn ucase('ab')}, 'c')}, {d '2024-05-06'}");
		rs.next();
		assertEquals("ABc", rs.getString(1));
		assertEquals("2024-05-06", rs.getString(2));
		// length without trailing blanks; now and curtime read back as Timestamp and Time
		rs = s.executeQuery("select {fn length('abc  ')}, {fn now()}, {fn curtime()}");
		rs.next();
		assertEquals(3, rs.getInt(1));
		// now() must be within 60000 ms of the test machine's clock, which allows for clock drift
		// and slow runs.
		assertEquals(System.currentTimeMillis(), rs.getTimestamp(2).getTime(), 60000);
		assertNotNull(rs.getTime(3));
		// with escape processing off the text goes to the database as it is, translated by no one: H2's error
		s.setEscapeProcessing(false);
		try {
			s.executeQuery("select {fn ucase('abc')}");
			fail();
		} catch (SQLException e) {
			// 6037 is the code the translator raises in parseErrors, so any other code shows that
			// the braces reached H2 without being parsed as an escape.
			assertNotEquals(6037, e.getErrorCode());
		}
	}

	@Test
	public void leavesLiteralsNamesAndCommentsAlone() throws SQLException {
		String sql = "select '{fn ucase(x)}', \"{d 1}\" /* {oj} */ from t";
		// Braces inside a quoted string, a double-quoted identifier or a block comment are copied
		// verbatim, so the whole text comes back unchanged.
		assertEquals(sql, conn.nativeSQL(sql));
		// A comment ending in ** must run to its closing star-slash, so the escape after it is
		// still found and translated.
		assertEquals("select /* a **/ UPPER('b')", conn.nativeSQL("select /* a **/ {fn ucase('b')}"));
	}

	@Test
	public void keywordsOnlyWhereTheParserTakesThem() throws SQLException {
		// left and year are names here; x is t1's correlation name, not a second table name part
		assertEquals("select (year || left(s, 1))", conn.nativeSQL("select {fn concat(year, left(s, 1))}"));
		// Only the join keywords are uppercased; the correlation name and the ON condition are
		// copied as typed.
		assertEquals("t1 x RIGHT OUTER JOIN t2 ON x.k = t2.k", conn.nativeSQL("{oj t1 x right outer join t2 on x.k = t2.k}"));
		// in the condition left( is the string function
		assertEquals("t1 LEFT OUTER JOIN t2 ON t1.k = t2.k and left(t2.b, 1) = 'p'",
				conn.nativeSQL("{oj t1 left outer join t2 on t1.k = t2.k and left(t2.b, 1) = 'p'}"));
	}

	@Test
	public void parseErrors() {
		assertError("select {fn ucase(a b, c)} from t", 6037, ", ", "1", "20");
		assertError("select\n{d '2024-05-06'", 6038, "2", "22");
		// inside a nested escape: line and offset in the caller's text
		assertError("select\n{fn ucase({fn lcase('a'})}", 6037, "}", "2", "30");
	}

	private void assertError(String sql, int key, String... args) {
		// A one-element array lets the anonymous subclass store the arguments it saw through a
		// variable that must stay effectively final.
		final String[][] seen = new String[1][];
		try {
			// The override records the arguments and still builds the exception through the base
			// class, so both the key and the arguments can be checked.
			BaseEscapeTranslator.translate(sql, new BaseEscapeTranslator(new BaseExceptions()) {
				public SQLException getException(int key, String[] args) {
					seen[0] = args;
					return super.getException(key, args);
				}
			});
			fail();
		} catch (SQLException e) {
			assertEquals(key, e.getErrorCode());
			assertArrayEquals(args, seen[0]);
		}
		// The same text through nativeSQL must fail with the same key, which ties the connection
		// path to the translator.
		try {
			conn.nativeSQL(sql);
			fail();
		} catch (SQLException e) {
			assertEquals(key, e.getErrorCode());
		}
	}
}
