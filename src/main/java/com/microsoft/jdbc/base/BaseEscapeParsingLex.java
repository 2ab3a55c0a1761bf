/*
 * Scans the whole escape once, up front, into a list of tokens without whitespace, remembering
 * which tokens had space after them. next then classifies one token per call against the parser's
 * current state. Some tokens stand for several lexemes: a date or time literal queues extra
 * lexemes in pending, while PARENGROUP, ESCAPE_CLAUSE and dotted names consume further tokens.
 * Every lexeme carries its line and its offset within the enclosing SQL.
 */
package com.microsoft.jdbc.base;

import java.util.ArrayList;
import java.util.HashMap;

import com.microsoft.jdbc.vprt.SSLex;
import com.microsoft.jdbc.vprt.SSLexLexeme;
import com.microsoft.jdbc.vprt.SSYaccEscapeTable;

/**
 * Feeds BaseEscapeParsingYacc from BaseSQLScanner_Full. A word is a keyword or function name only
 * where the parser's current state has an action for that token, else a NAME; a qualified or
 * delimited name is one NAME; a '(' the parser cannot take opens a balanced PARENGROUP. A token
 * followed by whitespace or a comment carries one trailing space, since the parser joins lexemes
 * with nothing between them.
 */
class BaseEscapeParsingLex extends SSLex {

	/** Keywords and function names; LEFT and RIGHT are both, so each has its own map. */
	private static final HashMap<String, Integer> keywords = new HashMap<String, Integer>();
	private static final HashMap<String, Integer> functions = new HashMap<String, Integer>();

	static {
		// A token's index in TOKEN_NAMES is its token code. A name "KW_X" maps X to that code in
		// keywords and "F_X" maps X in functions.
		String[] names = SSYaccEscapeTable.TOKEN_NAMES;
		for (int i = 0; i < names.length; i++) {
			if (names[i].startsWith("KW_")) keywords.put(names[i].substring(3), Integer.valueOf(i));
			if (names[i].startsWith("F_")) functions.put(names[i].substring(2), Integer.valueOf(i));
		}
	}

	/** A scanner token, copied: type, text, start offset in the escape, followed by a space. */
	private static class Raw {
		int type;
		String value;
		int offset;
		boolean space;
	}

	private ArrayList<Raw> raws = new ArrayList<Raw>();
	private ArrayList<SSLexLexeme> pending = new ArrayList<SSLexLexeme>();
	private int next;
	private String text;
	private int line;
	private int offset;

	/**
	 * text is the escape, starting at offset (line line) of the SQL it came from.
	 */
	BaseEscapeParsingLex(String text, int line, int offset) {
		this.text = text;
		this.line = line;
		this.offset = offset;
		BaseSQLScanner_Full scanner = new BaseSQLScanner_Full();
		scanner.setSQL(text);
		for (BaseSQLToken token = scanner.getNextToken(); token.type != BaseSQLScanner_Full.TOKEN_END_OF_SQL;
				token = scanner.getNextToken()) {
			if (token.type == BaseSQLScanner_Full.TOKEN_WHITESPACE || token.type == BaseSQLScanner_Full.TOKEN_COMMENT) {
				// Whitespace and comments are dropped; they only mark the preceding token. Leading
				// whitespace marks nothing.
				if (!raws.isEmpty()) raws.get(raws.size() - 1).space = true;
				continue;
			}
			Raw raw = new Raw();
			raw.type = token.type;
			raw.value = token.value;
			// The start offset is worked back from the scanner's position by the token's length.
			raw.offset = scanner.getPosition() + 1 - token.value.length();
			raws.add(raw);
		}
	}

	public SSLexLexeme next() {
		// Queued lexemes from a split literal are returned before any new token is read.
		if (!pending.isEmpty()) return pending.remove(0);
		// Past the last token, every call returns token -1 with empty text, positioned at the end
		// of the escape.
		if (next >= raws.size()) return lexeme(-1, "", text.length());
		Raw raw = raws.get(next++);
		int at = raw.offset;
		String value = raw.value + (raw.space ? " " : "");
		int token;
		if (raw.type == BaseSQLScanner_Full.TOKEN_SPECIAL_CHAR) {
			char c = raw.value.charAt(0);
			token = c == '{' ? SSYaccEscapeTable.LBRACE : c == '}' ? SSYaccEscapeTable.RBRACE
					: c == ',' ? SSYaccEscapeTable.COMMA : c == '?' ? SSYaccEscapeTable.QMARK
					: c == ';' ? SSYaccEscapeTable.SEMI : c == ')' ? SSYaccEscapeTable.RPAREN : SSYaccEscapeTable.LPAREN;
			// A '(' the parser has no action for swallows tokens until its matching ')' or the end
			// of input. For example, "(a, (b))" becomes one PARENGROUP carrying that text.
			if (token == SSYaccEscapeTable.LPAREN && !canTake(token)) {
				token = SSYaccEscapeTable.PARENGROUP;
				for (int depth = 1; depth > 0 && next < raws.size(); next++) {
					Raw inner = raws.get(next);
					if (inner.type == BaseSQLScanner_Full.TOKEN_SPECIAL_CHAR && inner.value.equals("(")) depth++;
					if (inner.type == BaseSQLScanner_Full.TOKEN_SPECIAL_CHAR && inner.value.equals(")")) depth--;
					value = value + inner.value + (inner.space ? " " : "");
				}
			}
		} else if (raw.type == BaseSQLScanner_Full.TOKEN_STRING_LITERAL) {
			token = SSYaccEscapeTable.STRING;
			// The literal is returned as an opening QUOTE with value "'". Its whitespace-separated
			// pieces are queued as TIME if they contain ':' and DATE otherwise, then the closing
			// quote with any trailing space. For example, 'x y:z' gives QUOTE, DATE x, TIME y:z,
			// QUOTE. All pieces share the offset of the first character inside the quote.
			if (canTake(SSYaccEscapeTable.QUOTE)) {
				// {d|t|ts 'literal'}: QUOTE, then DATE and/or TIME, then QUOTE
				String[] parts = raw.value.substring(1, raw.value.length() - 1).trim().split("\\s+");
				for (int i = 0; i < parts.length; i++)
					pending.add(lexeme(parts[i].indexOf(':') >= 0 ? SSYaccEscapeTable.TIME : SSYaccEscapeTable.DATE, parts[i],
							raw.offset + 1));
				pending.add(lexeme(SSYaccEscapeTable.QUOTE, value.substring(raw.value.length() - 1), raw.offset + raw.value.length() - 1));
				token = SSYaccEscapeTable.QUOTE;
				value = "'";
			}
		} else if (raw.type == BaseSQLScanner_Full.TOKEN_ID_OR_KEYWORD || raw.type == BaseSQLScanner_Full.TOKEN_DELIMITED_ID) {
			token = SSYaccEscapeTable.NAME;
			Integer keyword = raw.type == BaseSQLScanner_Full.TOKEN_DELIMITED_ID ? null : keywords.get(raw.value.toUpperCase());
			// LEFT( and RIGHT( are the string functions, never the join keywords
			if (keyword == null || !canTake(keyword.intValue()) || (functions.containsKey(raw.value.toUpperCase())
					&& next < raws.size() && raws.get(next).value.equals("(")))
				keyword = raw.type == BaseSQLScanner_Full.TOKEN_DELIMITED_ID ? null : functions.get(raw.value.toUpperCase());
			// "escape" followed by a string literal becomes one ESCAPE_CLAUSE holding both texts,
			// which BaseEscapeEscape later slices.
			if (raw.value.equalsIgnoreCase("escape") && canTake(SSYaccEscapeTable.ESCAPE_CLAUSE) && next < raws.size()
					&& raws.get(next).type == BaseSQLScanner_Full.TOKEN_STRING_LITERAL) {
				token = SSYaccEscapeTable.ESCAPE_CLAUSE;
				Raw literal = raws.get(next++);
				value = value + literal.value + (literal.space ? " " : "");
			} else if (keyword != null && canTake(keyword.intValue())) {
				token = keyword.intValue();
			} else {
				// a.b, "a".b: one NAME while a '.' joins names with no space between
				while (!raw.space && next + 1 < raws.size() && raws.get(next).value.equals(".") && !raws.get(next).space
						&& (raws.get(next + 1).type == BaseSQLScanner_Full.TOKEN_ID_OR_KEYWORD
						|| raws.get(next + 1).type == BaseSQLScanner_Full.TOKEN_DELIMITED_ID)) {
					raw = raws.get(next + 1);
					next += 2;
					value = value.trim() + "." + raw.value + (raw.space ? " " : "");
				}
			}
		} else {
			String v = raw.value;
			char c = v.charAt(0);
			// A leading digit, or a '.' with more characters after it, makes a NUMBER, so ".5" is
			// a NUMBER and "." alone is a DOT.
			token = (c >= '0' && c <= '9') || (c == '.' && v.length() > 1) ? SSYaccEscapeTable.NUMBER
					: v.equals("=") ? SSYaccEscapeTable.EQ
					: v.equals(".") ? SSYaccEscapeTable.DOT
					: v.equals(":") ? SSYaccEscapeTable.COLON
					: v.equals("<") || v.equals(">") || v.equals("<=") || v.equals(">=") || v.equals("<>") || v.equals("!=")
						? SSYaccEscapeTable.CMPOP
					: v.equals("+") || v.equals("-") || v.equals("*") || v.equals("/") ? SSYaccEscapeTable.ARITHOP
					: SSYaccEscapeTable.OTHEROP;
		}
		return lexeme(token, value, at);
	}

	private boolean canTake(int token) {
		// m_parser's lookupAction for the current state decides; null means the token would be an
		// error there.
		return m_parser.lookupAction(token) != null;
	}

	private SSLexLexeme lexeme(int token, String value, int at) {
		int lexemeLine = line;
		// The line is counted by the newlines before offset at in the escape text. The returned
		// offset is shifted by the escape's start to be relative to the whole SQL.
		for (int i = 0; i < at && i < text.length(); i++)
			if (text.charAt(i) == '\n') lexemeLine++;
		return new SSLexLexeme(token, value, lexemeLine, offset + at);
	}
}
