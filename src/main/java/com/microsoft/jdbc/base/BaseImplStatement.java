package com.microsoft.jdbc.base;

import java.sql.SQLException;

/**
 * The database layer's statement, run by BaseStatement. execute runs SQL that is already in the
 * database's own syntax; its results are then read one after the other: getResultSet gives the
 * current result when it is a result set (else null), getUpdateCount the current count (-1 when
 * the current result is a result set or there are no more results), getMoreResults moves to the
 * next result.
 */
public abstract class BaseImplStatement
{
	private static String footprint = "$Revision:   1.0  $";

	protected BaseExceptions exceptions;

	// Where warnings of this statement go; set by BaseStatement.
	protected BaseWarnings warnings;

	// The type and concurrency asked for; the result sets may differ if the database can not
	// give them.
	protected int resultSetType;
	protected int resultSetConcurrency;

	protected BaseImplStatement (int resultSetType, int resultSetConcurrency, BaseExceptions exceptions)
	{
		this.resultSetType = resultSetType;
		this.resultSetConcurrency = resultSetConcurrency;
		this.exceptions = exceptions;
	}

	public void setWarnings (BaseWarnings warnings)
	{
		this.warnings = warnings;
	}

	public abstract void execute (String sql) throws SQLException;

	public abstract BaseImplResultSet getResultSet () throws SQLException;

	public abstract int getUpdateCount () throws SQLException;

	public abstract boolean getMoreResults () throws SQLException;

	public void setMaxRows (int maxRows) throws SQLException
	{
	}

	public void setFetchSize (int rows) throws SQLException
	{
	}

	public void setQueryTimeout (int seconds) throws SQLException
	{
	}

	public void cancel () throws SQLException
	{
	}

	public abstract void close () throws SQLException;
}
