/*
 * Gives the pool back its physical connection when the application closes the handle, after
 * closing out everything the handle handed out.
 */
package com.microsoft.jdbcx.base;

import com.microsoft.jdbc.base.BaseExceptions;

import java.sql.SQLException;
import java.util.Vector;

// Class BasePooledConnectionWrapper
//
// The connection handle BasePooledConnection.getConnection hands out.  Its
// calls go to the pooled connection; close gives the physical connection
// back to the pool instead of closing it.

public class BasePooledConnectionWrapper extends BaseConnectionWrapper
{
	private static String footprint = "$Revision:   1.0.0.0  $";

	BasePooledConnectionWrapper (BasePooledConnection pooledConnection, BaseExceptions exceptions)
	{
		super (pooledConnection, exceptions);
	}

	// Closes this handle: keeps the last warnings, makes its dependent
	// wrappers behave as closed, drops the real connection (later calls
	// raise 6010) and hands the physical connection back through reset,
	// which closes the real statements and result sets left open.  A second
	// close does nothing.

	synchronized public void close () throws SQLException
	{
		if (realConnection == null)
		{
			return;
		}

		// Read before the real connection is dropped, so the warnings outlive it.
		warnings = realConnection.getWarnings ();

		// Result sets are collected before statements, the order commonReset closes them in; the
		// metadata wrappers are only marked closed.
		Vector resultSets = resultSetDependents.doCloseAll ();
		Vector statements = statementDependents.doCloseAll ();
		databaseMetaDataDependents.doCloseAll ();

		// Cleared before reset, so a close reached again while reset runs returns at once.
		realConnection = null;
		pooledConnection.reset (statements, resultSets);
	}
}
