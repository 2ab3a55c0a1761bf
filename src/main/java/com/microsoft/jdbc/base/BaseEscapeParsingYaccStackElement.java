/*
 * Extends the parser's stack element with one mutable slot for a parse-info tree node, read and
 * written through a package-private getter and setter; the slot starts null.
 */
package com.microsoft.jdbc.base;

import com.microsoft.jdbc.vprt.SSYaccStackElement;

/**
 * A parse stack element that also carries the parse-info tree node its reduction built.
 */
class BaseEscapeParsingYaccStackElement extends SSYaccStackElement {
	private BaseParseInfoTreeNode parseInfoTreeNode;

	void setParseInfoTreeNode(BaseParseInfoTreeNode parseInfoTreeNode) {
		this.parseInfoTreeNode = parseInfoTreeNode;
	}

	BaseParseInfoTreeNode getParseInfoTreeNode() {
		return parseInfoTreeNode;
	}
}
