/*
 * Limits and serialises reads of a wrapped stream. Both read methods take the lock, check that the
 * stream is still open and count bytes down from the given length; a negative length means no
 * limit. close marks the wrapper closed and closes the wrapped stream under the same lock.
 */
package com.microsoft.jdbc.base;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream handed out by, or given to, the driver. It reads at most length bytes of the
 * wrapped stream (all of it when length is negative), holding the connection's lock while it
 * reads.
 */
public class BaseInputStreamWrapper extends InputStream
{
	private static String footprint = "$Revision:   1.0  $";

	private InputStream in;
	private int remaining;
	private Object lock;
	private boolean closed;
	BaseExceptions exceptions;

	public BaseInputStreamWrapper (InputStream in, int length, BaseConnection connection, BaseExceptions exceptions)
	{
		this.in = in;
		this.remaining = length;
		// Locking on the connection makes stream reads wait for, and hold up, other code
		// synchronized on it; without a connection the wrapper locks on itself.
		this.lock = (connection != null) ? connection : this;
		this.exceptions = exceptions;
	}

	public int read () throws IOException
	{
		synchronized (lock)
		{
			validateClosedState ();
			// Once the budget reaches 0, -1 is returned without touching the wrapped stream.
			if (remaining == 0)
				return -1;
			int b = in.read ();
			// A negative remaining is never decremented, so an unlimited stream stays unlimited.
			if (b != -1 && remaining > 0)
				remaining--;
			return b;
		}
	}

	public int read (byte[] b, int off, int len) throws IOException
	{
		synchronized (lock)
		{
			validateClosedState ();
			// A zero-length read returns 0 even at the limit, as InputStream requires.
			if (len == 0)
				return 0;
			if (remaining == 0)
				return -1;
			// The request is cut to the budget: with 5 left and len 10, at most 5 bytes are asked
			// for, and the next call returns -1 if all 5 arrive.
			if (remaining > 0 && len > remaining)
				len = remaining;
			int n = in.read (b, off, len);
			if (n > 0 && remaining > 0)
				remaining -= n;
			return n;
		}
	}

	// A closed stream (closed too when the result set's cursor moves) can not be read.
	private void validateClosedState () throws IOException
	{
		if (closed)
			throw new IOException (exceptions.getException (6010).getMessage ());
	}

	public void close () throws IOException
	{
		synchronized (lock)
		{
			// closed is set before the wrapped stream is closed, so a read waiting on the lock
			// fails with 6010 instead of reading the closed stream.
			closed = true;
			in.close ();
		}
	}
}
