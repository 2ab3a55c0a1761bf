package com.microsoft.jdbc.base;

import java.io.IOException;
import java.io.Reader;

/**
 * A Reader handed out by, or given to, the driver. It reads at most length characters of the
 * wrapped reader (all of it when length is negative), holding the connection's lock while it
 * reads. Character data held as UCS-2 bytes reaches it through
 * com.microsoft.util.UtilUCS2InputStreamToCharacterReader.
 */
public class BaseCharacterStreamWrapper extends Reader
{
	private static String footprint = "$Revision:   1.0  $";

	private Reader in;
	private int remaining;
	private Object lock;
	BaseExceptions exceptions;

	public BaseCharacterStreamWrapper (Reader in, int length, BaseConnection connection, BaseExceptions exceptions)
	{
		this.in = in;
		this.remaining = length;
		this.lock = (connection != null) ? (Object) connection : this;
		this.exceptions = exceptions;
	}

	public int read (char[] b, int off, int len) throws IOException
	{
		synchronized (lock)
		{
			if (len == 0)
				return 0;
			if (remaining == 0)
				return -1;
			if (remaining > 0 && len > remaining)
				len = remaining;
			int n = in.read (b, off, len);
			if (n > 0 && remaining > 0)
				remaining -= n;
			return n;
		}
	}

	public void close () throws IOException
	{
		synchronized (lock)
		{
			remaining = 0;
			in.close ();
		}
	}
}
