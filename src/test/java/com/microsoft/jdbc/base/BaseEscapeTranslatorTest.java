package com.microsoft.jdbc.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.SQLException;

import org.junit.Test;

public class BaseEscapeTranslatorTest {
	private static String translate(String sql) throws SQLException {
		return BaseEscapeTranslator.translate(sql, new BaseEscapeTranslator());
	}

	@Test
	public void translatesEachEscape() throws SQLException {
		assertEquals("select DATE '2024-05-06', TIME '10:11:12', TIMESTAMP '2024-05-06 10:11:12'",
				translate("select {d '2024-05-06'}, {t '10:11:12'}, {ts '2024-05-06 10:11:12'}"));
		assertEquals("select UPPER('ab'), (a || LOWER(b)), CURRENT_DATE",
				translate("select {fn ucase('ab')}, {fn concat(a, {fn lcase(b)})}, {fn curdate()}"));
		assertEquals("CALL p(?)", translate("{call p(?)}"));
		assertEquals("? = CALL f(?)", translate("{? = call f(?)}"));
		assertEquals("select * from a LEFT OUTER JOIN b ON a.id = b.id",
				translate("select * from {oj a LEFT OUTER JOIN b ON a.id = b.id}"));
		assertEquals("select n from t where n like 'a\\_%' ESCAPE '\\'", translate("select n from t where n like 'a\\_%' {escape '\\'}"));
	}

	@Test
	public void leavesLiteralsNamesAndCommentsAlone() throws SQLException {
		String sql = "select '{fn ucase(x)}', \"{d 1}\" /* {oj} */ from t";
		assertEquals(sql, translate(sql));
	}

	@Test
	public void keywordsOnlyWhereTheParserTakesThem() throws SQLException {
		// left and year are names here; x is t1's correlation name, not a second table name part
		assertEquals("select (year || left(s, 1))", translate("select {fn concat(year, left(s, 1))}"));
		assertEquals("t1 x RIGHT OUTER JOIN t2 ON x.k = t2.k", translate("{oj t1 x right outer join t2 on x.k = t2.k}"));
	}

	@Test
	public void parseErrors() {
		assertError("select {fn ucase(a b, c)} from t", 6037, ", ", "1", "20");
		assertError("select\n{d '2024-05-06'", 6038, "2", "22");
	}

	private static void assertError(String sql, int key, String... args) {
		final String[][] seen = new String[1][];
		try {
			BaseEscapeTranslator.translate(sql, new BaseEscapeTranslator() {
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
	}
}
