/*
 * Wraps one value with its type code and converts it, on demand, to whatever a JDBC getter asks
 * for. Conversions go through two private helpers. asString renders any value as text, with bytes
 * as upper-case hex and streams and LOBs read in full. asBigDecimal turns numbers, booleans and
 * numeric text into a BigDecimal, which the integral and floating getters then narrow. The
 * Calendar variants of the date and time getters move the result's fields into another time zone.
 * Converting a stream value reads it, so a later getter on the same object sees only what is left.
 */
package com.microsoft.jdbc.base;

import com.microsoft.util.UtilUCS2InputStreamToCharacterReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

/**
 * A value passed between the driver and the database layer, with its type code:
 * 1001 byte, 1002 byte[], 1003 short, 1004 int, 1005 long, 1006 float, 1007 double,
 * 1008 BigDecimal, 1009 boolean, 1010 String, 1011 Date, 1012 Time, 1013 Timestamp,
 * 1014 binary stream, 1015 ASCII stream, 1016 UCS-2 stream (two bytes per character, high byte
 * first), 1017 any other object, 1018 character stream (Reader), 1019 SQL NULL, 1020 Blob,
 * 1021 Clob. The getters convert the value to the type they return.
 */
public class BaseData
{
	private static String footprint = "$Revision:   1.0  $";

	/**
	 * Public and freely reassigned; the getters trust it to match the class of data, and they cast
	 * data by it.
	 */
	public int type;
	public Object data;

	public BaseData (int type, Object data)
	{
		this.type = type;
		this.data = data;
	}

	/**
	 * Takes the type code from the class of the object; null is SQL NULL.
	 */
	public BaseData (Object data)
	{
		this.data = data;
		// A Timestamp is a java.util.Date but not a java.sql.Date, so it reaches its own test. Any
		// InputStream becomes 1014; the ASCII (1015) and UCS-2 (1016) codes can only come from the
		// two-argument constructor.
		if (data == null) type = 1019;
		else if (data instanceof Byte) type = 1001;
		else if (data instanceof byte[]) type = 1002;
		else if (data instanceof Short) type = 1003;
		else if (data instanceof Integer) type = 1004;
		else if (data instanceof Long) type = 1005;
		else if (data instanceof Float) type = 1006;
		else if (data instanceof Double) type = 1007;
		else if (data instanceof BigDecimal) type = 1008;
		else if (data instanceof Boolean) type = 1009;
		else if (data instanceof String) type = 1010;
		else if (data instanceof Date) type = 1011;
		else if (data instanceof Time) type = 1012;
		else if (data instanceof Timestamp) type = 1013;
		else if (data instanceof InputStream) type = 1014;
		else if (data instanceof Reader) type = 1018;
		else if (data instanceof Blob) type = 1020;
		else if (data instanceof Clob) type = 1021;
		else type = 1017;
	}

	/**
	 * Maps a java.sql.Types code to the type code of the object getObject returns for it.
	 */
	public static int mapJDBCTypeToJavaObjectType (int jdbcType)
	{
		// TINYINT and SMALLINT widen to the Integer code rather than the Byte or Short codes.
		// Unlisted types such as OTHER fall to 1017, for which getObject hands back data
		// unchanged.
		switch (jdbcType)
		{
			case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: return 1004;
			case Types.BIGINT: return 1005;
			case Types.REAL: return 1006;
			case Types.FLOAT: case Types.DOUBLE: return 1007;
			case Types.DECIMAL: case Types.NUMERIC: return 1008;
			case Types.BIT: case Types.BOOLEAN: return 1009;
			case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR:
			case Types.NCHAR: case Types.NVARCHAR: case Types.LONGNVARCHAR: return 1010;
			case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return 1002;
			case Types.DATE: return 1011;
			case Types.TIME: return 1012;
			case Types.TIMESTAMP: return 1013;
			case Types.BLOB: return 1020;
			case Types.CLOB: case Types.NCLOB: return 1021;
			default: return 1017;
		}
	}

	private boolean isNull ()
	{
		// Either a 1019 code or a null payload counts as SQL NULL, so a typed value holding null
		// still reads as NULL.
		return type == 1019 || data == null;
	}

	private SQLException ioException (Exception e, BaseExceptions exceptions)
	{
		// Every stream or charset failure surfaces as error 6009 carrying the I/O message.
		return exceptions.getException (6009, new String[] {e.getMessage ()});
	}

	private static byte[] readBytes (InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream ();
		byte[] buffer = new byte[4096];
		int n;
		// Reading stops at the first read returning 0 or -1, and the stream is left at that point,
		// not closed.
		while ((n = in.read (buffer)) > 0)
			out.write (buffer, 0, n);
		return out.toByteArray ();
	}

	private static String readChars (Reader in) throws IOException
	{
		StringBuffer out = new StringBuffer ();
		char[] buffer = new char[4096];
		int n;
		while ((n = in.read (buffer, 0, buffer.length)) > 0)
			out.append (buffer, 0, n);
		return out.toString ();
	}

	private static String toHex (byte[] bytes)
	{
		StringBuffer s = new StringBuffer ();
		for (int i = 0; i < bytes.length; i++)
		{
			// Masking with 0xF discards the sign extension of negative bytes, so byte -86 (0xAA)
			// yields "aa", upper-cased to "AA".
			s.append (Character.forDigit ((bytes[i] >> 4) & 0xF, 16));
			s.append (Character.forDigit (bytes[i] & 0xF, 16));
		}
		return s.toString ().toUpperCase ();
	}

	/**
	 * The value as text, or null for SQL NULL.
	 */
	private String asString (BaseExceptions exceptions) throws SQLException
	{
		// For byte[] types the text is hex, not decoded characters. Blob and Clob lengths are cast
		// to int, and their reads start at position 1 as the JDBC LOB API counts.
		if (isNull ()) return null;
		try
		{
			switch (type)
			{
				case 1002: return toHex ((byte[]) data);
				case 1008: return ((BigDecimal) data).toPlainString ();
				case 1014: return toHex (readBytes ((InputStream) data));
				case 1015: return new String (readBytes ((InputStream) data), "US-ASCII");
				case 1016: return readChars (new UtilUCS2InputStreamToCharacterReader ((InputStream) data));
				case 1018: return readChars ((Reader) data);
				case 1020: return toHex (((Blob) data).getBytes (1, (int) ((Blob) data).length ()));
				case 1021: return ((Clob) data).getSubString (1, (int) ((Clob) data).length ());
				default: return data.toString ();
			}
		}
		catch (IOException e)
		{
			throw ioException (e, exceptions);
		}
	}

	private BigDecimal asBigDecimal (BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		// Integral boxes go through longValue exactly. Float and Double go through toString, so
		// 0.1f gives 0.1 rather than its binary expansion.
		if (data instanceof BigDecimal) return (BigDecimal) data;
		if (data instanceof Byte || data instanceof Short || data instanceof Integer || data instanceof Long)
			return BigDecimal.valueOf (((Number) data).longValue ());
		if (data instanceof Number) return new BigDecimal (data.toString ());
		if (data instanceof Boolean) return BigDecimal.valueOf (((Boolean) data).booleanValue () ? 1 : 0);
		// Only textual types are parsed, after trimming. Unparsable text throws 6002, while
		// non-numeric types such as dates or bytes throw 6001.
		if (type == 1010 || type == 1015 || type == 1016 || type == 1018 || type == 1021)
		{
			try
			{
				return new BigDecimal (asString (exceptions).trim ());
			}
			catch (NumberFormatException e)
			{
				throw exceptions.getException (6002);
			}
		}
		throw exceptions.getException (6001);
	}

	public BigDecimal getBigDecimal (BaseExceptions exceptions) throws SQLException
	{
		return asBigDecimal (exceptions);
	}

	public BigDecimal getBigDecimal (int scale, BaseExceptions exceptions) throws SQLException
	{
		BigDecimal d = asBigDecimal (exceptions);
		// The scale is forced with half-up rounding, e.g. 2.345 at scale 2 gives 2.35 and 2.344
		// gives 2.34.
		return (d == null) ? null : d.setScale (scale, BigDecimal.ROUND_HALF_UP);
	}

	public boolean getBoolean (BaseExceptions exceptions) throws SQLException
	{
		// NULL reads as false, mirroring the 0 that the numeric getters return.
		if (isNull ()) return false;
		if (data instanceof Boolean) return ((Boolean) data).booleanValue ();
		// Text equal to "true" or "false" in any case is taken literally. Other text falls through
		// to numeric parsing, so "2" is true, "0" is false and "yes" throws 6002.
		if (type == 1010 || type == 1018 || type == 1015 || type == 1016 || type == 1021)
		{
			String s = asString (exceptions).trim ();
			if (s.equalsIgnoreCase ("true")) return true;
			if (s.equalsIgnoreCase ("false")) return false;
		}
		return asBigDecimal (exceptions).signum () != 0;
	}

	public byte getByte (BaseExceptions exceptions) throws SQLException
	{
		// The long is narrowed by a plain cast, so out-of-range values wrap: 300 becomes 44.
		return (byte) getLong (exceptions);
	}

	public short getShort (BaseExceptions exceptions) throws SQLException
	{
		return (short) getLong (exceptions);
	}

	public int getInteger (BaseExceptions exceptions) throws SQLException
	{
		return (int) getLong (exceptions);
	}

	public long getLong (BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return 0;
		// Non-integral numbers are truncated toward zero, so 2.9 gives 2 and -2.9 gives -2. Text
		// goes through asBigDecimal, so "7.5" also gives 7.
		if (data instanceof Number) return ((Number) data).longValue ();
		return asBigDecimal (exceptions).longValue ();
	}

	public float getFloat (BaseExceptions exceptions) throws SQLException
	{
		return (float) getDouble (exceptions);
	}

	public double getDouble (BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return 0;
		if (data instanceof Number) return ((Number) data).doubleValue ();
		return asBigDecimal (exceptions).doubleValue ();
	}

	public String getString (int maxFieldSize, BaseExceptions exceptions) throws SQLException
	{
		String s = asString (exceptions);
		// Only byte, string and character-stream types are cut to maxFieldSize. Numbers, dates and
		// LOBs come back whole, and a maxFieldSize of 0 yields "" for the cut types.
		if (s != null && s.length () > maxFieldSize && (type == 1002 || type == 1010 || type == 1014 || type == 1015 || type == 1016 || type == 1018))
			s = s.substring (0, maxFieldSize);
		return s;
	}

	public byte[] getBytes (int maxFieldSize, String transliterator, BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		byte[] b;
		try
		{
			switch (type)
			{
				case 1002: b = (byte[]) data; break;
				case 1014: case 1015: case 1016: b = readBytes ((InputStream) data); break;
				case 1020: b = ((Blob) data).getBytes (1, (int) ((Blob) data).length ()); break;
				case 1010: case 1018: case 1021:
					// A null transliterator encodes the text as UTF-8. An unknown charset name
					// raises an IOException, reported as 6009.
					b = asString (exceptions).getBytes (transliterator == null ? "UTF-8" : transliterator);
					break;
				default: throw exceptions.getException (6001);
			}
		}
		catch (IOException e)
		{
			throw ioException (e, exceptions);
		}
		// The result is cut to the first maxFieldSize bytes, e.g. 10 bytes with a limit of 4 keep
		// bytes 0 to 3. The original byte[] is returned as is when it fits.
		if (b.length > maxFieldSize)
		{
			byte[] t = new byte[maxFieldSize];
			System.arraycopy (b, 0, t, 0, maxFieldSize);
			b = t;
		}
		return b;
	}

	public InputStream getBinaryStream (int maxFieldSize, BaseConnection connection, BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		InputStream in;
		// All three stream codes are passed through as raw bytes; a UCS-2 stream is not decoded
		// here. Every other type goes through getBytes, so numbers and dates throw 6001.
		if (type == 1014 || type == 1015 || type == 1016)
			in = (InputStream) data;
		else if (type == 1020)
			in = ((Blob) data).getBinaryStream ();
		else
			in = new ByteArrayInputStream (getBytes (maxFieldSize, null, exceptions));
		return new BaseInputStreamWrapper (in, maxFieldSize, connection, exceptions);
	}

	public InputStream getASCIIStream (int maxFieldSize, BaseConnection connection, BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		InputStream in;
		// byte[] and Blob values give their raw bytes. Any other type, including a UCS-2 stream,
		// is rendered as text and encoded as US-ASCII.
		if (type == 1014 || type == 1015)
			in = (InputStream) data;
		else if (type == 1002 || type == 1020)
			return getBinaryStream (maxFieldSize, connection, exceptions);
		else
		{
			try
			{
				in = new ByteArrayInputStream (asString (exceptions).getBytes ("US-ASCII"));
			}
			catch (IOException e)
			{
				throw ioException (e, exceptions);
			}
		}
		return new BaseInputStreamWrapper (in, maxFieldSize, connection, exceptions);
	}

	public Reader getCharacterStreamReader (int maxFieldSize, BaseConnection connection, BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		Reader in;
		// A Reader and a Clob are wrapped as they are. Every other type, numbers and bytes
		// included, is turned into text first, so bytes appear as hex characters.
		if (type == 1016)
			in = new UtilUCS2InputStreamToCharacterReader ((InputStream) data);
		else if (type == 1018)
			in = (Reader) data;
		else if (type == 1021)
			in = ((Clob) data).getCharacterStream ();
		else
			in = new StringReader (asString (exceptions));
		return new BaseCharacterStreamWrapper (in, maxFieldSize, connection, exceptions);
	}

	public Blob getBlob (BaseConnection connection, BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		if (type == 1020) return (Blob) data;
		// Integer.MAX_VALUE disables truncation, so the SerialBlob holds the whole value.
		return new SerialBlob (getBytes (Integer.MAX_VALUE, null, exceptions));
	}

	public Clob getClob (BaseConnection connection, BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		if (type == 1021) return (Clob) data;
		return new SerialClob (asString (exceptions).toCharArray ());
	}

	public Date getDate (BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		if (data instanceof Date) return (Date) data;
		// Only the date part of a Timestamp is kept, via its local date-time fields.
		if (data instanceof Timestamp) return Date.valueOf (((Timestamp) data).toLocalDateTime ().toLocalDate ());
		if (type == 1010)
		{
			try
			{
				String s = ((String) data).trim ();
				// A 10-character text is read as yyyy-mm-dd. Anything longer is parsed as a full
				// yyyy-mm-dd hh:mm:ss[.f] timestamp and only its date is kept. Bad text of either
				// shape throws 6002.
				return (s.length () > 10) ? Date.valueOf (Timestamp.valueOf (s).toLocalDateTime ().toLocalDate ()) : Date.valueOf (s);
			}
			catch (IllegalArgumentException e)
			{
				throw exceptions.getException (6002);
			}
		}
		throw exceptions.getException (6001);
	}

	public Time getTime (BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		if (data instanceof Time) return (Time) data;
		if (data instanceof Timestamp) return Time.valueOf (((Timestamp) data).toLocalDateTime ().toLocalTime ());
		if (type == 1010)
		{
			try
			{
				String s = ((String) data).trim ();
				// An 8-character hh:mm:ss text is parsed directly. Longer text must be a full
				// timestamp, whose time of day is kept.
				return (s.length () > 8) ? Time.valueOf (Timestamp.valueOf (s).toLocalDateTime ().toLocalTime ()) : Time.valueOf (s);
			}
			catch (IllegalArgumentException e)
			{
				throw exceptions.getException (6002);
			}
		}
		throw exceptions.getException (6001);
	}

	public Timestamp getTimestamp (BaseExceptions exceptions) throws SQLException
	{
		if (isNull ()) return null;
		if (data instanceof Timestamp) return (Timestamp) data;
		if (data instanceof Date || data instanceof Time) return new Timestamp (((java.util.Date) data).getTime ());
		if (type == 1010)
		{
			try
			{
				String s = ((String) data).trim ();
				// Exactly 10 characters are taken as a bare date at local midnight. Any other
				// length must parse as a full timestamp.
				return (s.length () == 10) ? new Timestamp (Date.valueOf (s).getTime ()) : Timestamp.valueOf (s);
			}
			catch (IllegalArgumentException e)
			{
				throw exceptions.getException (6002);
			}
		}
		throw exceptions.getException (6001);
	}

	/**
	 * Reads the fields of the local value as a time in the calendar's time zone.
	 */
	private long inCalendar (java.util.Date local, Calendar cal)
	{
		// The fields are read in the default time zone and set on cal, so the same wall-clock time
		// is reinterpreted in cal's zone. If cal's zone is two hours ahead of the JVM's, the
		// result is two hours earlier. cal is cleared and overwritten, so the caller's Calendar is
		// changed.
		Calendar localCal = Calendar.getInstance ();
		localCal.setTime (local);
		cal.clear ();
		cal.set (localCal.get (Calendar.YEAR), localCal.get (Calendar.MONTH), localCal.get (Calendar.DAY_OF_MONTH),
				localCal.get (Calendar.HOUR_OF_DAY), localCal.get (Calendar.MINUTE), localCal.get (Calendar.SECOND));
		cal.set (Calendar.MILLISECOND, localCal.get (Calendar.MILLISECOND));
		return cal.getTimeInMillis ();
	}

	public Date getDate (Calendar cal, BaseExceptions exceptions) throws SQLException
	{
		Date d = getDate (exceptions);
		// With no Calendar, the plain value is returned untouched.
		return (d == null || cal == null) ? d : new Date (inCalendar (d, cal));
	}

	public Time getTime (Calendar cal, BaseExceptions exceptions) throws SQLException
	{
		Time t = getTime (exceptions);
		return (t == null || cal == null) ? t : new Time (inCalendar (t, cal));
	}

	public Timestamp getTimestamp (Calendar cal, BaseExceptions exceptions) throws SQLException
	{
		Timestamp t = getTimestamp (exceptions);
		if (t == null || cal == null) return t;
		Timestamp r = new Timestamp (inCalendar (t, cal));
		// inCalendar carries only milliseconds, so the original nanoseconds are copied back to
		// keep sub-millisecond precision.
		r.setNanos (t.getNanos ());
		return r;
	}

	/**
	 * The value as the Java object for the given type code.
	 */
	public Object getObject (int objectType, int maxFieldSize, BaseConnection connection, BaseExceptions exceptions) throws SQLException
	{
		// NULL yields null for every objectType, even a primitive code such as 1004.
		if (isNull ()) return null;
		switch (objectType)
		{
			case 1001: return new Byte (getByte (exceptions));
			case 1002: return getBytes (maxFieldSize, null, exceptions);
			case 1003: return new Short (getShort (exceptions));
			case 1004: return new Integer (getInteger (exceptions));
			case 1005: return new Long (getLong (exceptions));
			case 1006: return new Float (getFloat (exceptions));
			case 1007: return new Double (getDouble (exceptions));
			case 1008: return getBigDecimal (exceptions);
			case 1009: return Boolean.valueOf (getBoolean (exceptions));
			case 1010: return getString (maxFieldSize, exceptions);
			case 1011: return getDate (exceptions);
			case 1012: return getTime (exceptions);
			case 1013: return getTimestamp (exceptions);
			case 1014: return getBinaryStream (maxFieldSize, connection, exceptions);
			case 1015: return getASCIIStream (maxFieldSize, connection, exceptions);
			case 1016: case 1018: return getCharacterStreamReader (maxFieldSize, connection, exceptions);
			case 1020: return getBlob (connection, exceptions);
			case 1021: return getClob (connection, exceptions);
			// 1017 and any unknown code return the payload itself, without conversion.
			default: return data;
		}
	}
}
