/*
 * Tracks the statement, result set or metadata wrappers a connection handle gave out, so closing
 * the handle can reach them all. Entries are WeakReferences, and a cleared one is skipped by every
 * lookup. notifyGarbage drops cleared entries, and doCloseAll drops every entry. All methods
 * synchronize on the registry, so adding, finding and closing don't interleave.
 */
package com.microsoft.jdbcx.base;

import java.lang.ref.WeakReference;
import java.util.Vector;

// Class BaseDependents
//
// A registry of the wrappers that depend on a BaseConnectionWrapper.  It
// holds them through weak references, so a wrapper the application drops can
// still be garbage collected; its finalizer calls notifyGarbage, which drops
// the cleared entries.

public class BaseDependents
{
	private static String footprint = "$Revision:   1.0.0.0  $";

	// The registered wrappers, each held by a WeakReference.

	private Vector dependents = new Vector ();

	synchronized void add (Object dependent)
	{
		dependents.addElement (new WeakReference (dependent));
	}

	synchronized void remove (Object dependent)
	{
		// Walks backwards so removing an element doesn't shift the ones still to be checked; every
		// entry for the same wrapper is removed.
		for (int i = dependents.size () - 1; i >= 0; i--)
		{
			if (((WeakReference) dependents.elementAt (i)).get () == dependent)
			{
				dependents.removeElementAt (i);
			}
		}
	}

	// Returns the registered wrapper around the given real object, or null.

	synchronized BaseDependent getDependent (Object realObject)
	{
		for (int i = 0; i < dependents.size (); i++)
		{
			// get() returns null once the wrapper is collected; such entries are skipped, and the
			// first live match wins.
			BaseDependent dependent = (BaseDependent) ((WeakReference) dependents.elementAt (i)).get ();

			if (dependent != null && dependent.realObject () == realObject)
			{
				return dependent;
			}
		}

		return null;
	}

	// A registered wrapper was garbage collected: drop the cleared entries.

	synchronized void notifyGarbage ()
	{
		for (int i = dependents.size () - 1; i >= 0; i--)
		{
			if (((WeakReference) dependents.elementAt (i)).get () == null)
			{
				dependents.removeElementAt (i);
			}
		}
	}

	// Makes every registered wrapper behave as closed, empties the registry
	// and returns the real objects of those still open, for the caller to
	// close.

	synchronized Vector doCloseAll ()
	{
		Vector realObjects = new Vector ();

		for (int i = 0; i < dependents.size (); i++)
		{
			BaseDependent dependent = (BaseDependent) ((WeakReference) dependents.elementAt (i)).get ();

			// A null real object marks a wrapper already closed, so it is left out of the result.
			if (dependent != null && dependent.realObject () != null)
			{
				realObjects.addElement (dependent.realObject ());
				dependent.doClose ();
			}
		}

		dependents.removeAllElements ();
		return realObjects;
	}
}
