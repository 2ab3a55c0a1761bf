/*
 * One link of the tree BaseParseInfoTree builds; a node's further children hang off its first
 * child's sibling chain.
 */
package com.microsoft.jdbc.base;

/**
 * A node of a parse-info tree: an operator, an optional literal text, its first child and its
 * next sibling.
 */
class BaseParseInfoTreeNode {
	int op;
	String literal;
	BaseParseInfoTreeNode child;
	BaseParseInfoTreeNode sibling;

	BaseParseInfoTreeNode(int op, String literal) {
		this.op = op;
		this.literal = literal;
	}
}
