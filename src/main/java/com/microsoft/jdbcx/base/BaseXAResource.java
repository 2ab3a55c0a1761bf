package com.microsoft.jdbcx.base;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

// Class BaseXAResource
//
// BaseXAResource is the class that represents an XA resource to an external
// transaction manager.  It is used by the transaction manager to manage the
// association between a distributed transaction and a resource manager.
//
// The external transaction manager uses this interface to enlist and delist
// a connection from a given transaction context, support the two-phase
// commit protocol, initiate recovery, and other related transaction
// management services (such as transaction timeouts).

public class BaseXAResource implements XAResource
{
	private static String footprint = "$Revision:   1.1.1.2  $";

	// Constructs a BaseXAResource based on the given BaseXAConnection and
	// BaseImplXAResource.
	//
	BaseXAResource (BaseXAConnection xaConn, BaseImplXAResource implXARes)
	{
		xaConnection = xaConn;
		implXAResource = implXARes;
		endScan = false;
	}

	// Validates the given Xid.  A null Xid, or a global transaction id or
	// branch qualifier that is null, empty or longer than 64 bytes, results
	// in an XAException with errorCode XAER_INVAL.
	//
	private void checkXid (Xid xid) throws XAException
	{
		// 64 bytes is the XA maximum size for both the global transaction id and the branch
		// qualifier. Checking here keeps an invalid Xid from ever reaching implXAResource.
		if (xid == null)
		{
			throw new XAException (XAException.XAER_INVAL);
		}

		byte gid [] = xid.getGlobalTransactionId ();

		if (gid == null || gid.length == 0 || gid.length > Xid.MAXGTRIDSIZE)
		{
			throw new XAException (XAException.XAER_INVAL);
		}

		byte bq [] = xid.getBranchQualifier ();

		if (bq == null || bq.length == 0 || bq.length > Xid.MAXBQUALSIZE)
		{
			throw new XAException (XAException.XAER_INVAL);
		}
	}

	// Commits the global transaction specified by xid.
	//
	public void commit (Xid xid, boolean onePhase) throws XAException
	{
		// Every method locks the physical connection, the same monitor BaseXAConnection.reset
		// holds. XA calls on one connection therefore run one at a time and never overlap a reset.
		synchronized (xaConnection.realConnection)
		{
			checkXid (xid);
			implXAResource.commit (xid, onePhase);
		}
	}

	// Ends the work performed on behalf of a transaction branch.
	//
	public void end (Xid xid, int flags) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			checkXid (xid);
			implXAResource.end (xid, flags);
			// inGlobalTransaction is cleared only after implXAResource.end returns, for any flags. If end
			// throws, the connection stays in global-transaction mode.
			xaConnection.setGlobalTransaction (false);
		}
	}

	// Tells resource manager to forget about a heuristically completed
	// transaction branch.
	//
	public void forget (Xid xid) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			checkXid (xid);
			implXAResource.forget (xid);
		}
	}

	// Returns transaction timeout value for this XAResource instance.
	//
	public int getTransactionTimeout () throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			return implXAResource.getTransactionTimeout ();
		}
	}

	// Returns true if and only if this XAResource instance is the same as
	// (interchangeable with) the one specified by rm.
	//
	public boolean isSameRM (XAResource rm) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			boolean sameRM = false;

			try
			{
				// A resource of any other class counts as a different resource manager and yields
				// false instead of a ClassCastException.
				sameRM = implXAResource.isSameRM (((BaseXAResource) rm).implXAResource);
			}
			catch (ClassCastException x)
			{
			}

			return sameRM;
		}
	}

	// Asks resource manager to prepare for a transaction commit of the transaction
	// specified in xid.
	//
	public int prepare (Xid xid) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			// NOTE: this method throws an exception if xid is not a valid ID.
			//
			checkXid (xid);
			return implXAResource.prepare (xid);
		}
	}

	// Obtains a list of prepared transaction branches from a resource manager.
	//
	public Xid [] recover(int flags) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			// Here the implementation returns every Xid on the start call, and scan state is kept
			// in endScan. Example: TMSTARTRSCAN returns all Xids. The next TMNOFLAGS or TMENDRSCAN
			// returns an empty array and ends the scan. A further TMNOFLAGS throws XAER_INVAL
			// until a new TMSTARTRSCAN.
			if (implXAResource.recoverReturnsAllXidsAtOnce ())
			{
				if (flags == TMSTARTRSCAN || flags == (TMSTARTRSCAN | TMENDRSCAN))
				{
					// Start scan, so reset endScan to false.
					//
					endScan = false;

					// Return all Xids at once.
					//
					Xid [] xids = implXAResource.recover (flags);

					// If end of scan combined with start, it is the
					// end of scan as well.
					//
					if ((flags & TMENDRSCAN) != 0)
					{
						// With TMSTARTRSCAN | TMENDRSCAN the scan is over at once, so a following
						// TMNOFLAGS fails.
						endScan = true;
					}

					return xids;
				}
				else if (flags == TMENDRSCAN || flags == TMNOFLAGS)
				{
					// The scan must not have ended already.
					//
					if (endScan)
					{
						throw new XAException (XAException.XAER_INVAL);
					}

					// All Xids were already returned by the TMSTARTRSCAN
					// call, so there are none left to return.
					//
					Xid [] xids = new Xid [0];

					// Set endScan to true since we are returning no Xids.
					//
					endScan = true;

					return xids;
				}
			}
			else if (flags == TMSTARTRSCAN ||
					 flags == (TMSTARTRSCAN | TMENDRSCAN) ||
					 flags == TMENDRSCAN ||
					 flags == TMNOFLAGS)
			{
				// Otherwise the implementation keeps the scan state itself.
				return implXAResource.recover (flags);
			}

			// Any other flag combination is rejected.
			throw new XAException (XAException.XAER_INVAL);
		}
	}

	// Informs resource manager to roll back work done on behalf of a transaction
	// branch.
	//
	public void rollback (Xid xid) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			checkXid (xid);
			implXAResource.rollback (xid);
		}
	}

	// Sets current transaction timeout value for this XAResource instance.
	//
	public boolean setTransactionTimeout (int seconds) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			return implXAResource.setTransactionTimeout (seconds);
		}
	}

	// Starts work on behalf of a transaction branch specified in xid.
	//
	public void start (Xid xid, int flags) throws XAException
	{
		synchronized (xaConnection.realConnection)
		{
			checkXid (xid);
			implXAResource.start (xid, flags);
			// Set only after a successful start, so a failed start leaves local commit, rollback
			// and auto-commit behaviour in place.
			xaConnection.setGlobalTransaction (true);
		}
	}

	// ----------------------------------------------------------------------

	// The corresponding XA connection that uses this XA resource.

	private BaseXAConnection xaConnection;

	// The resource which implements (most of) this class's public methods.

	private BaseImplXAResource implXAResource;

	// Set to true once a recovery scan has ended.
	//
	private boolean endScan;
}
