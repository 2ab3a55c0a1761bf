/*
 * A plain holder whose fields callers set directly.
 */
package com.microsoft.jdbc.base;

/**
 * One token of a BaseSQLScanner: a BaseSQLScanner_Full TOKEN_ type and its text.
 */
public class BaseSQLToken {
	public int type;
	public String value;
}
