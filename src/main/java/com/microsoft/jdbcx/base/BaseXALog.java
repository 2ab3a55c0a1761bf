/*
 * Wraps an XAConnection in a java.lang.reflect.Proxy whose handler logs each interface call before
 * and after passing it on by reflection. The proxy implements only XAConnection. It also takes the
 * wrapped BasePooledConnection's place as the source of its ConnectionEvents.
 */
package com.microsoft.jdbcx.base;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;

import javax.sql.XAConnection;

// Class BaseXALog
//
// Spy logging of an XAConnection: GetSpyXAConnection returns an XAConnection
// that writes each call made on it, its arguments and its result (or the
// exception it throws) to the spy logger, then hands the call on.

public class BaseXALog implements InvocationHandler
{
	private static String footprint = "$Revision:   1.0.0.0  $";

	private BaseXALog (XAConnection xaConnection, Object spyLogger)
	{
		this.xaConnection = xaConnection;
		this.spyLogger = spyLogger;
	}

	// Returns the spy around the given XAConnection.

	public static XAConnection GetSpyXAConnection (XAConnection xaConnection, Object spyLogger)
	{
		// The wrapped object must be a BasePooledConnection, or the cast below throws
		// ClassCastException.
		XAConnection spy = (XAConnection) Proxy.newProxyInstance (BaseXALog.class.getClassLoader (),
			new Class [] { XAConnection.class }, new BaseXALog (xaConnection, spyLogger));
		// A pool finds its entry by an event's source: the spy, which the caller holds.
		((BasePooledConnection) xaConnection).eventSource = spy;
		return spy;
	}

	public Object invoke (Object proxy, Method method, Object [] args) throws Throwable
	{
		// Object's own methods (toString, equals, hashCode) are not logged.

		if (method.getDeclaringClass () == Object.class)
		{
			// Answered by the proxy itself: two spies are equal only if they are the same object,
			// and hashCode is the proxy's identity hash, consistent with that equals.
			if (method.getName ().equals ("equals"))
			{
				return Boolean.valueOf (proxy == args [0]);
			}

			return method.getName ().equals ("hashCode") ? Integer.valueOf (System.identityHashCode (proxy))
				: "XAConnection[" + xaConnection + "]";
		}

		// Builds a line such as "XAConnection.getXAResource()" after a newline; args is null for
		// calls without arguments, hence the null check.
		StringBuffer call = new StringBuffer ("\nXAConnection." + method.getName () + "(");

		for (int i = 0; args != null && i < args.length; i++)
		{
			call.append (i == 0 ? "" : ", ").append (args [i]);
		}

		BaseLog.Println (spyLogger, call.append (")").toString ());

		try
		{
			Object result = method.invoke (xaConnection, args);
			// void methods log just OK; others log the result's toString, so a null result appears
			// as "OK (null)".
			BaseLog.Println (spyLogger, method.getReturnType () == void.class ? "OK" : "OK (" + result + ")");
			return result;
		}
		catch (InvocationTargetException e)
		{
			// Reflection wraps whatever the target threw, so it is unwrapped and callers see the
			// original exception; SQLExceptions are logged with SQLState and error code.
			if (e.getTargetException () instanceof SQLException)
			{
				throw BaseLog.GetSqlException (spyLogger, (SQLException) e.getTargetException ());
			}

			BaseLog.Println (spyLogger, e.getTargetException ().toString ());
			throw e.getTargetException ();
		}
	}

	// The XAConnection spied on.

	private XAConnection xaConnection;

	private Object spyLogger;
}
