/*
 * Splits the SQL text in the inherited SQL field into tokens, one per getNextToken call, using a
 * character-driven state machine. Each character goes to the current state object, which appends
 * it to the token buffer, switches state through setNextState, or closes the token through
 * setEndOfToken, first pushing the character back if it belongs to the next token. A '\0' stands
 * for the end of the text. The state objects are created on first use and reused, and every call
 * returns the same BaseSQLToken instance, so a caller must read its type and value before asking
 * for the next token.
 */
package com.microsoft.jdbc.base;

public final class BaseSQLScanner_Full extends BaseSQLScanner {
	private static String footprint = "$Revision:   1.1.1.1  $";

	/**
	 * Type codes stored in BaseSQLToken.type when setEndOfToken closes a token.
	 */
	public static final int TOKEN_UNKNOWN = 1;
	public static final int TOKEN_ID_OR_KEYWORD = 2;
	public static final int TOKEN_DELIMITED_ID = 3;
	public static final int TOKEN_STRING_LITERAL = 4;
	public static final int TOKEN_SPECIAL_CHAR = 5;
	public static final int TOKEN_COMMENT = 6;
	public static final int TOKEN_WHITESPACE = 7;
	public static final int TOKEN_END_OF_SQL = 8;

	/**
	 * State IDs accepted by setNextState; they only need to be distinct and each to have a case
	 * there, since an ID with no case leaves the current state unchanged.
	 */
	static final int STATE_UNKNOWN = 13;
	static final int STATE_START = 1;
	static final int STATE_MAYBE_C_CPP_COMMENT = 2;
	static final int STATE_C_COMMENT = 3;
	static final int STATE_MAYBE_END_OF_C_COMMENT = 4;
	static final int STATE_MAYBE_SQL_COMMENT = 5;
	static final int STATE_REST_OF_LINE_COMMENT = 6;
	static final int STATE_WHITESPACE = 12;
	static final int STATE_ID_OR_KEYWORD = 7;
	static final int STATE_DELIMITED_ID = 8;
	static final int STATE_MAYBE_END_OF_DELMITED_ID = 9;
	static final int STATE_STRING_LITERAL = 10;
	static final int STATE_MAYBE_END_OF_STRING_LITERAL = 11;

	/**
	 * Each state field stays null until setNextState first needs it, and is then reused for all
	 * later tokens.
	 */
	BaseSQLScannerState stateStart;

	BaseSQLScannerState stateMaybeCOrCPPComment;

	BaseSQLScannerState stateCComment;

	BaseSQLScannerState stateMaybeEndOfCComment;

	BaseSQLScannerState stateMaybeSQLComment;

	BaseSQLScannerState stateRestOfLineComment;

	BaseSQLScannerState stateWhiteSpace;

	BaseSQLScannerState stateIDOrKeyword;

	BaseSQLScannerState stateDelimitedID;

	BaseSQLScannerState stateMaybeEndOfDelimitedID;

	BaseSQLScannerState stateStringLiteral;

	BaseSQLScannerState stateMaybeEndOfStringLiteral;

	BaseSQLScannerState stateUnknown;

	private int currentStateID;

	/**
	 * Handler that receives the next character read by getNextToken.
	 */
	private BaseSQLScannerState currentState;

	/**
	 * Null while a token is being scanned; setEndOfToken sets it, and that is what stops the loop
	 * in getNextToken.
	 */
	private BaseSQLToken nextToken;

	/**
	 * Holds the characters of the token being scanned; setEndOfToken empties it, so it is empty at
	 * the start of every getNextToken call.
	 */
	private StringBuffer currentTokenValue = new StringBuffer();

	/**
	 * Index of the last character read; starting at -1 makes the first pre-increment read index 0.
	 */
	private int scanPosition = -1;

	/**
	 * Single token object handed out by every setEndOfToken call and overwritten by the next one.
	 */
	private BaseSQLToken cachedToken;

	/**
	 * Each processChar call must append the character, change state or close the token; calling
	 * pushBackLastChar before setEndOfToken makes the same character be read again as the first
	 * one of the next token.
	 */
	abstract class BaseSQLScannerState {
		abstract void processChar(char currentChar, BaseSQLScanner_Full scanner);
	}

	/**
	 * The first character of a token chooses the path: single special characters close at once,
	 * while the others open a state that reads further characters.
	 */
	class BaseSQLScannerStartState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			if (scanner.isNonCommentRelatedSpecialCharacter(currentChar)) {
				scanner.addToCurrentToken(currentChar);
				scanner.setEndOfToken(TOKEN_SPECIAL_CHAR);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_END_OF_SQL);
			} else if (currentChar == '/') {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_MAYBE_C_CPP_COMMENT);
			} else if (currentChar == '-') {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_MAYBE_SQL_COMMENT);
			} else if (currentChar == scanner.stringLiteralDelimitor) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_STRING_LITERAL);
			} else if (scanner.isDelimitedIdentifierBegin(currentChar)) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_DELIMITED_ID);
			} else if (scanner.isValidFirstCharForIdentifierOrKeyword(currentChar)) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_ID_OR_KEYWORD);
			} else if (scanner.isWhiteSpace(currentChar)) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_WHITESPACE);
			} else {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_UNKNOWN);
			}
		}
	}

	class BaseSQLScannerMaybeCOrCPPCommentState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// After a lone '/', any character that could start another token closes the '/' by
			// itself as TOKEN_UNKNOWN and is pushed back; for "/x" the tokens are "/" (unknown)
			// and then "x".
			if (scanner.isNonCommentRelatedSpecialCharacter(currentChar)
					|| currentChar == scanner.stringLiteralDelimitor
					|| scanner.isDelimitedIdentifierBegin(currentChar)
					|| scanner.isValidFirstCharForIdentifierOrKeyword(currentChar)
					|| scanner.isWhiteSpace(currentChar)) {
				scanner.pushBackLastChar();
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else if (currentChar == '*') {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_C_COMMENT);
			} else if (currentChar == '/') {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_REST_OF_LINE_COMMENT);
			} else {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_UNKNOWN);
			}
		}
	}

	class BaseSQLScannerCCommentState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			if (currentChar == '*') {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_MAYBE_END_OF_C_COMMENT);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else {
				scanner.addToCurrentToken(currentChar);
			}
		}
	}

	class BaseSQLScannerMaybeEndOfCCommentState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			if (currentChar == '/') {
				scanner.addToCurrentToken(currentChar);
				scanner.setEndOfToken(TOKEN_COMMENT);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else {
				// Another '*' may still be followed by the closing '/', as in "**/".
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(currentChar == '*' ? STATE_MAYBE_END_OF_C_COMMENT : STATE_C_COMMENT);
			}
		}
	}

	class BaseSQLScannerMaybeSQLCommentState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// Same test as after '/': for "-1" the digit starts no other token, so it is appended
			// and the unknown state yields "-1" as one TOKEN_UNKNOWN.
			if (scanner.isNonCommentRelatedSpecialCharacter(currentChar)
					|| currentChar == scanner.stringLiteralDelimitor
					|| scanner.isDelimitedIdentifierBegin(currentChar)
					|| scanner.isValidFirstCharForIdentifierOrKeyword(currentChar)
					|| scanner.isWhiteSpace(currentChar)) {
				scanner.pushBackLastChar();
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else if (currentChar == '-') {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_REST_OF_LINE_COMMENT);
			} else {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_UNKNOWN);
			}
		}
	}

	class BaseSQLScannerRestOfLineCommentState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// The newline is kept in the comment value, so "--b\n" is one TOKEN_COMMENT; unlike a
			// block comment, reaching the end of the text still yields TOKEN_COMMENT.
			if (currentChar == '\n') {
				scanner.addToCurrentToken(currentChar);
				scanner.setEndOfToken(TOKEN_COMMENT);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_COMMENT);
			} else {
				scanner.addToCurrentToken(currentChar);
			}
		}
	}

	class BaseSQLWhiteSpaceState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// Any run of characters at or below the space character forms one token; the first
			// other character, including the '\0' at the end, is pushed back.
			if (scanner.isWhiteSpace(currentChar)) {
				scanner.addToCurrentToken(currentChar);
			} else {
				scanner.pushBackLastChar();
				scanner.setEndOfToken(TOKEN_WHITESPACE);
			}
		}
	}

	class BaseSQLScannerIDOrKeywordState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// Digits are allowed after the first character, so "a1" is one token, while "1a" never
			// enters this state.
			if (scanner.isValidCharForIdentifierOrKeyword(currentChar)) {
				scanner.addToCurrentToken(currentChar);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_ID_OR_KEYWORD);
			} else {
				scanner.pushBackLastChar();
				scanner.setEndOfToken(TOKEN_ID_OR_KEYWORD);
			}
		}
	}

	class BaseSQLScannerDelimitedIDState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// The end character may open a doubled pair, so it leads to a check state rather than
			// closing the token.
			if (scanner.isDelimitedIdentifierEnd(currentChar)) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_MAYBE_END_OF_DELMITED_ID);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else {
				scanner.addToCurrentToken(currentChar);
			}
		}
	}

	class BaseSQLScannerMaybeEndOfDelimitedIDState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// A doubled end character stays inside the identifier and scanning continues; any
			// other character closes the token and is pushed back.
			if (scanner.isDelimitedIdentifierEnd(currentChar)) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_DELIMITED_ID);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_DELIMITED_ID);
			} else {
				scanner.pushBackLastChar();
				scanner.setEndOfToken(TOKEN_DELIMITED_ID);
			}
		}
	}

	class BaseSQLScannerStringLiteralState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// A delimiter either ends the literal or is the first half of a doubled one; an
			// unterminated literal is returned as TOKEN_UNKNOWN.
			if (currentChar == scanner.stringLiteralDelimitor) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_MAYBE_END_OF_STRING_LITERAL);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else {
				scanner.addToCurrentToken(currentChar);
			}
		}
	}

	class BaseSQLScannerMaybeEndOfStringLiteralState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// If the delimiter is a single quote, the text 'it''s' becomes one
			// TOKEN_STRING_LITERAL, because the second quote of the pair returns to the literal
			// state.
			if (currentChar == scanner.stringLiteralDelimitor) {
				scanner.addToCurrentToken(currentChar);
				scanner.setNextState(STATE_STRING_LITERAL);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_STRING_LITERAL);
			} else {
				scanner.pushBackLastChar();
				scanner.setEndOfToken(TOKEN_STRING_LITERAL);
			}
		}
	}

	class BaseSQLScannerUnknownState extends BaseSQLScannerState {
		void processChar(char currentChar, BaseSQLScanner_Full scanner) {
			// Collects a run of characters that start no other token: "+=" is one token, and "+--"
			// is one too, because '-' and '/' are not in this test and so do not open comments
			// here.
			if (scanner.isNonCommentRelatedSpecialCharacter(currentChar)
					|| currentChar == scanner.stringLiteralDelimitor
					|| scanner.isDelimitedIdentifierBegin(currentChar)
					|| scanner.isValidFirstCharForIdentifierOrKeyword(currentChar)
					|| scanner.isWhiteSpace(currentChar)) {
				scanner.pushBackLastChar();
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else if (currentChar == '\0') {
				scanner.setEndOfToken(TOKEN_UNKNOWN);
			} else {
				scanner.addToCurrentToken(currentChar);
			}
		}
	}

	public BaseSQLScanner_Full() {
	}

	protected void addToCurrentToken(char c) {
		currentTokenValue.append(c);
	}

	/**
	 * Restarts from the start state at the character after scanPosition, so the token begins where
	 * the previous one ended or where setPosition left the scan.
	 */
	public BaseSQLToken getNextToken() {
		nextToken = null;
		setNextState(STATE_START);
		while (nextToken == null) {
			// past the end of the SQL text, '\0' marks the end of input
			char currentChar = ++scanPosition > SQL.length() - 1 ? '\0' : SQL.charAt(scanPosition);
			currentState.processChar(currentChar, this);
		}
		return nextToken;
	}

	/**
	 * After a token, this is the index of its last character, because any overrun was pushed back;
	 * a token other than whitespace that the end of the text closes leaves it at the text's length.
	 */
	public int getPosition() {
		return scanPosition;
	}

	/**
	 * '/' and '-' are left out because they may begin comments and get their own states.
	 */
	protected boolean isNonCommentRelatedSpecialCharacter(char c) {
		return (c == '?' || c == '(' || c == ')' || c == '{' || c == '}' || c == ',' || c == ';');
	}

	protected boolean isValidCharForIdentifierOrKeyword(char c) {
		// Only ASCII letters, digits, '_' and '$' count; other letters end an identifier.
		return isValidFirstCharForIdentifierOrKeyword(c) || (c >= '0' && c <= '9');
	}

	protected boolean isValidFirstCharForIdentifierOrKeyword(char c) {
		return ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')) || (c == '_') || (c == '$');
	}

	protected boolean isWhiteSpace(char c) {
		// Any control character up to and including the space counts, but not '\0', which marks
		// the end.
		return c <= ' ' && c != '\0';
	}

	/**
	 * Moves back one so the next read returns the character just seen.
	 */
	protected void pushBackLastChar() {
		scanPosition--;
	}

	/**
	 * Reusing cachedToken avoids an allocation per token but overwrites the value returned by the
	 * previous call.
	 */
	protected void setEndOfToken(int type) {
		if (cachedToken == null) cachedToken = new BaseSQLToken();
		nextToken = cachedToken;
		nextToken.type = type;
		nextToken.value = currentTokenValue.toString();
		currentTokenValue.setLength(0);
	}

	/**
	 * Creates the state object on first request and makes it current.
	 */
	protected void setNextState(int stateID) {
		switch (stateID) {
			case STATE_START:
				if (stateStart == null) stateStart = new BaseSQLScannerStartState();
				currentState = stateStart;
				break;
			case STATE_MAYBE_C_CPP_COMMENT:
				if (stateMaybeCOrCPPComment == null)
					stateMaybeCOrCPPComment = new BaseSQLScannerMaybeCOrCPPCommentState();
				currentState = stateMaybeCOrCPPComment;
				break;
			case STATE_C_COMMENT:
				if (stateCComment == null) stateCComment = new BaseSQLScannerCCommentState();
				currentState = stateCComment;
				break;
			case STATE_MAYBE_END_OF_C_COMMENT:
				if (stateMaybeEndOfCComment == null)
					stateMaybeEndOfCComment = new BaseSQLScannerMaybeEndOfCCommentState();
				currentState = stateMaybeEndOfCComment;
				break;
			case STATE_MAYBE_SQL_COMMENT:
				if (stateMaybeSQLComment == null)
					stateMaybeSQLComment = new BaseSQLScannerMaybeSQLCommentState();
				currentState = stateMaybeSQLComment;
				break;
			case STATE_REST_OF_LINE_COMMENT:
				if (stateRestOfLineComment == null)
					stateRestOfLineComment = new BaseSQLScannerRestOfLineCommentState();
				currentState = stateRestOfLineComment;
				break;
			case STATE_WHITESPACE:
				if (stateWhiteSpace == null) stateWhiteSpace = new BaseSQLWhiteSpaceState();
				currentState = stateWhiteSpace;
				break;
			case STATE_ID_OR_KEYWORD:
				if (stateIDOrKeyword == null)
					stateIDOrKeyword = new BaseSQLScannerIDOrKeywordState();
				currentState = stateIDOrKeyword;
				break;
			case STATE_DELIMITED_ID:
				if (stateDelimitedID == null)
					stateDelimitedID = new BaseSQLScannerDelimitedIDState();
				currentState = stateDelimitedID;
				break;
			case STATE_MAYBE_END_OF_DELMITED_ID:
				if (stateMaybeEndOfDelimitedID == null)
					stateMaybeEndOfDelimitedID = new BaseSQLScannerMaybeEndOfDelimitedIDState();
				currentState = stateMaybeEndOfDelimitedID;
				break;
			case STATE_STRING_LITERAL:
				if (stateStringLiteral == null)
					stateStringLiteral = new BaseSQLScannerStringLiteralState();
				currentState = stateStringLiteral;
				break;
			case STATE_MAYBE_END_OF_STRING_LITERAL:
				if (stateMaybeEndOfStringLiteral == null)
					stateMaybeEndOfStringLiteral = new BaseSQLScannerMaybeEndOfStringLiteralState();
				currentState = stateMaybeEndOfStringLiteral;
				break;
			case STATE_UNKNOWN:
				if (stateUnknown == null) stateUnknown = new BaseSQLScannerUnknownState();
				currentState = stateUnknown;
				break;
		}
	}

	/**
	 * The value is the index of the last consumed character, so the next token starts at position
	 * + 1; setPosition(-1) rescans from the start of the text.
	 */
	public void setPosition(int position) {
		scanPosition = position;
	}
}
