/*
 * Keys every property by its upper-cased name, so set("user", v) and get("USER") reach the same
 * entry. A null value removes the entry instead of storing it, since a Hashtable cannot hold null
 * values. A missing name reads back as null.
 */
package com.microsoft.jdbc.base;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The connection properties of a BaseConnection. Names are case-insensitive: they are kept, and
 * listed by propertyNames, in upper case.
 */
public class BaseConnectionProperties
{
	private static String footprint = "$Revision:   1.0  $";

	private Hashtable properties = new Hashtable();

	public void set (String name, String value)
	{
		if (value == null)
			properties.remove (name.toUpperCase ());
		else
			properties.put (name.toUpperCase (), value);
	}

	public String get (String name)
	{
		return (String) properties.get (name.toUpperCase ());
	}

	public Enumeration propertyNames ()
	{
		return properties.keys ();
	}
}
