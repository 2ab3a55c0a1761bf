/*
 * Rebuilds join SQL by walking the tree recursively. Join nodes read their three children through
 * child and sibling links, and leaves print their trimmed literal. The constants are the op codes
 * the parser assigns, and unlisted codes fall to the literal.
 */
package com.microsoft.jdbc.base;

/**
 * A node of a join escape's tree. A join node has the left operand, the right table reference and
 * the search condition as children; a table reference has the table name and an
 * O_CORRELATION_NAME_OP node over a correlation name or an EMPTY_OP node.
 */
class BaseEscapeParseInfoTreeNode extends BaseParseInfoTreeNode {
	static final int EMPTY_OP = 0;
	static final int LEFT_OUTER_JOIN_OP = 1;
	static final int RIGHT_OUTER_JOIN_OP = 2;
	static final int FULL_OUTER_JOIN_OP = 3;
	static final int TABLE_REFERENCE_OP = 4;
	static final int TABLE_NAME_OP = 5;
	static final int O_CORRELATION_NAME_OP = 6;
	static final int CORRELATION_NAME_OP = 7;
	static final int SEARCH_CONDITION_OP = 8;

	BaseEscapeParseInfoTreeNode(int op, String literal) {
		super(op, literal);
	}

	String getSQL() {
		switch (op) {
			case LEFT_OUTER_JOIN_OP:
			case RIGHT_OUTER_JOIN_OP:
			case FULL_OUTER_JOIN_OP:
				String type = op == LEFT_OUTER_JOIN_OP ? "LEFT" : (op == RIGHT_OUTER_JOIN_OP ? "RIGHT" : "FULL");
				// Children are read in order: left operand, right table reference, condition. For
				// example, a LEFT join of t1 and t2 c on x=y prints "t1 LEFT OUTER JOIN t2 c ON
				// x=y". Each child must exist, or the sibling chain dereferences null.
				return sql(child) + " " + type + " OUTER JOIN " + sql(child.sibling) + " ON " + sql(child.sibling.sibling);
			case TABLE_REFERENCE_OP:
				return sql(child) + sql(child.sibling);
			case O_CORRELATION_NAME_OP:
				// A correlation name gets one leading space to separate it from the table name. An
				// absent one adds nothing.
				return child.op == EMPTY_OP ? "" : " " + sql(child);
			case EMPTY_OP:
				return "";
			default:
				return literal.trim();
		}
	}

	private static String sql(BaseParseInfoTreeNode node) {
		return ((BaseEscapeParseInfoTreeNode) node).getSQL();
	}
}
