/*
 * Builds a first-child, next-sibling tree for the parser: the create methods make nodes, the
 * connect methods link them, and setRootNode marks the finished tree that getSQL later reads.
 */
package com.microsoft.jdbc.base;

/**
 * The parse-info tree a join escape's reductions build, from escape nodes.
 */
class BaseParseInfoTree {
	private BaseParseInfoTreeNode rootNode;

	/**
	 * A node without literal text; every factory method here makes a BaseEscapeParseInfoTreeNode.
	 */
	BaseParseInfoTreeNode createNode(int op) {
		return new BaseEscapeParseInfoTreeNode(op, null);
	}

	BaseParseInfoTreeNode createLiteralNode(int op, String literal) {
		return new BaseEscapeParseInfoTreeNode(op, literal);
	}

	BaseParseInfoTreeNode createParentNode(int op, BaseParseInfoTreeNode child) {
		BaseParseInfoTreeNode parent = createNode(op);
		parent.child = child;
		return parent;
	}

	/**
	 * Overwrites any child the parent had, so the earlier subtree is no longer reachable from it.
	 */
	void connectChild(BaseParseInfoTreeNode parent, BaseParseInfoTreeNode child) {
		parent.child = child;
	}

	void connectSiblings(BaseParseInfoTreeNode first, BaseParseInfoTreeNode second) {
		first.sibling = second;
	}

	/**
	 * Chains the three nodes left to right; the third node's own sibling link is left as it was.
	 */
	void connectSiblings(BaseParseInfoTreeNode first, BaseParseInfoTreeNode second, BaseParseInfoTreeNode third) {
		first.sibling = second;
		second.sibling = third;
	}

	void setRootNode(BaseParseInfoTreeNode rootNode) {
		this.rootNode = rootNode;
	}

	BaseParseInfoTreeNode getRootNode() {
		return rootNode;
	}
}
