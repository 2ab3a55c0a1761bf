package com.microsoft.jdbc.base;

/**
 * What an implementation result set tells the result set that reads it.
 */
public interface BaseImplResultSetNotificationSink
{
	/**
	 * The last row has been found: finalPosition is the number of rows.
	 */
	public void endOfResultSetReached (int finalPosition);

	/**
	 * The current row was deleted.
	 */
	public void onDeletedRow ();
}
