/*
 * Lays out what a database-specific XA resource implements: its life cycle calls and the
 * javax.transaction.xa.XAResource operations with the same arguments. The exception is isSameRM,
 * which compares two of these resources rather than two XAResources.
 */
package com.microsoft.jdbcx.base;

import java.sql.SQLException;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

// Class BaseImplXAResource
//
// The database-specific part of an XA resource.  BaseXADataSource subclasses
// create one per physical connection (createImplXAResource); BaseXAConnection
// opens, resets and closes it, and BaseXAResource hands it the XAResource
// calls after checking the Xid.

public abstract class BaseImplXAResource
{
	private static String footprint = "$Revision:   1.0.0.0  $";

	// Called once when the XAConnection is built.

	public abstract void open () throws SQLException;

	// Called when the XAConnection is closed.

	public abstract void close () throws SQLException;

	// Called when a connection handle is closed and the physical connection
	// goes back for reuse.

	public abstract void reset () throws SQLException;

	public abstract void start (Xid xid, int flags) throws XAException;

	public abstract void end (Xid xid, int flags) throws XAException;

	public abstract int prepare (Xid xid) throws XAException;

	public abstract void commit (Xid xid, boolean onePhase) throws XAException;

	public abstract void rollback (Xid xid) throws XAException;

	/**
	 * flags are the XAResource scan flags such as TMSTARTRSCAN and TMENDRSCAN;
	 * recoverReturnsAllXidsAtOnce tells the caller whether one call already gave the whole answer.
	 */
	public abstract Xid [] recover (int flags) throws XAException;

	public abstract void forget (Xid xid) throws XAException;

	public abstract boolean isSameRM (BaseImplXAResource implXARes) throws XAException;

	public abstract int getTransactionTimeout () throws XAException;

	/**
	 * The boolean reports whether the timeout was set, as with XAResource.setTransactionTimeout.
	 */
	public abstract boolean setTransactionTimeout (int seconds) throws XAException;

	// True if recover(TMSTARTRSCAN) returns every prepared Xid at once, so
	// BaseXAResource keeps the scan state itself.

	public abstract boolean recoverReturnsAllXidsAtOnce ();
}
