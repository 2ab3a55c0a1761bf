/*
 * Holds what the parser gathers for an outer-join escape and turns the finished parse-info tree
 * into SQL; resetEscapeData starts a reused escape from an empty tree.
 */
package com.microsoft.jdbc.base;

/**
 * {oj table-reference LEFT|RIGHT|FULL OUTER JOIN table-reference ON condition ...}: the parser
 * builds its parse-info tree, joining the names and the condition text in the two fields below.
 */
class BaseJoinEscape extends BaseEscape {
	BaseParseInfoTree parseInfoTree = new BaseParseInfoTree();
	String parserBuiltTableReferenceName = "";
	String parserBuiltSearchCondition = "";

	void resetEscapeData() {
		super.resetEscapeData();
		parseInfoTree = new BaseParseInfoTree();
		parserBuiltTableReferenceName = "";
		parserBuiltSearchCondition = "";
	}

	String getSQL(BaseEscapeTranslator translator) {
		// The cast holds because BaseParseInfoTree only ever creates BaseEscapeParseInfoTreeNode
		// nodes.
		return ((BaseEscapeParseInfoTreeNode) parseInfoTree.getRootNode()).getSQL();
	}
}
