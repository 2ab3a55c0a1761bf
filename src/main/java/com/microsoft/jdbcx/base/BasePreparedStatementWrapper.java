/*
 * Wraps a driver PreparedStatement and forwards each parameter setter, execute call and metadata
 * call to it, inside the connection wrapper that created it. The methods with a try block share
 * one error path. A NullPointerException, which arises once doClose has cleared the driver
 * reference, becomes the base wrapper's closedException(). A SQLException whose SQLState is in
 * class 08 is first reported to the pooled connection through connectionErrorOccurred and then
 * rethrown unchanged. Result sets from executeQuery are wrapped with the same connection wrapper,
 * while the JDBC 4.x overloads at the end call the driver object directly.
 */
package com.microsoft.jdbcx.base;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.net.URL;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.RowId;
import java.sql.SQLXML;

/**
 * Implements java.sql.PreparedStatement so that it overrides all the calls of
 * the method by the underlying class java.sql.PreparedStatement and handle them
 * properly
 */
public class BasePreparedStatementWrapper extends BaseStatementWrapper implements PreparedStatement 
{	
	private static String footprint = "$Revision:   1.0.1.1  $";
	/**
	 * Driver statement that the calls go to; the same object is also passed to the base wrapper.
	 * It is null after doClose, and the wrapped methods rely on the resulting NullPointerException
	 * to detect a closed statement instead of testing the field first.
	 */
	protected PreparedStatement realPreparedStatement;
    
	/**
	 * BasePreparedStatementWrapper constructor
	 * @param wrapper The encapsulating wrapper class 
	 * @param statement The underlying Java class 
	 */
	BasePreparedStatementWrapper(BaseConnectionWrapper wrapper, PreparedStatement statement) 
	{
		// The base wrapper receives the same driver object, so both wrappers hold one driver
		// statement.
		super(wrapper, statement);
		// Kept with its PreparedStatement type so the prepared-only methods can be called without
		// a cast.
		realPreparedStatement = statement;
	}

	/**
	 * Adds the current set of parameters to the command batch
	 */
	public void addBatch() throws SQLException 
	{
		// Each try/catch in this class follows the same shape; only the forwarded call differs.
		try 
		{
			// Adds the values currently bound on the driver statement as one batch entry, so every
			// parameter must already be set through the setters below.
			realPreparedStatement.addBatch();
		} 
		catch (NullPointerException e) 
		{
			// realPreparedStatement is null only after doClose, so a NullPointerException here is
			// treated as use of a closed statement; one raised inside the driver for another cause
			// is reported the same way.
			throw closedException();
		} 
		catch (SQLException e) 
		{
			// With no pooled connection there is nobody to notify, and the error is simply
			// rethrown.
			if (connectionWrapper.pooledConnection != null)
			{
				// getSQLState can return null, so it is checked before startsWith is called.
				String sqlState = e.getSQLState();
				// Class 08 is the SQL standard class for connection exceptions: "08S01" starts
				// with "08" and is reported, while "23000" (an integrity violation) is only
				// rethrown.
				if (sqlState != null && sqlState.startsWith("08"))
				{
					// The notice goes out before the caller sees the exception, so it is sent even
					// if the caller catches and ignores it.
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			// The same exception object is rethrown, so the caller keeps the driver's SQLState,
			// message and stack trace.
			throw e;
		}		
	}

	/**
	 * Clears all the parameters from the statement
	 */
	public void clearParameters() throws SQLException 
	{
		try 
		{
			// Unbinds every value on the driver statement; the next execute needs all parameters
			// set again.
			realPreparedStatement.clearParameters();
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Drops the reference to the underlying PreparedStatement and closes the base statement wrapper.
	 */
	public void doClose() 
	{
		// From here on, every wrapped method in this class turns its NullPointerException into
		// closedException(); the JDBC 4.x overloads at the end let the NullPointerException itself
		// reach the caller.
		realPreparedStatement = null;
		// The base wrapper then runs its own close steps for the shared statement.
		super.doClose();		
	}
	
	/**
	 * Executes the command and returns a Boolean that indicates whether a result set has been returned
	 */
	public boolean execute() throws SQLException 
	{
		try 
		{
			// The driver returns true when the first result is a result set and false for an
			// update count or no result.
			return realPreparedStatement.execute();
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}
	}

	/**
	 * Executes the command and returns a Resultset
	 */
	public ResultSet executeQuery() throws SQLException 
	{
		try 
		{
			// The driver result set is never returned directly; it is only used to build the
			// wrapper below.
			ResultSet rs = realPreparedStatement.executeQuery();
			// The wrapper is given connectionWrapper, tying the result set to the same connection
			// wrapper as this statement.
			return new BaseResultSetWrapper(rs, connectionWrapper);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}
	}

	/**
	 * Executes an INSERT, UPDATE or DELETE statement.
	 */
	public int executeUpdate() throws SQLException 
	{
		try 
		{
			// Returns the driver's row count, or 0 for statements that return nothing.
			return realPreparedStatement.executeUpdate();
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Returns the ResultSetMetadata for the statement
	 */
	public ResultSetMetaData getMetaData() throws SQLException 
	{
		try 
		{
			// The driver's ResultSetMetaData is returned as is, not wrapped; under JDBC it may be
			// null when the driver cannot describe the result before execution.
			return realPreparedStatement.getMetaData();
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates an Array object to the specified parameter in the statement. 
	 */
	public void setArray(int parameterIndex, Array x) throws SQLException 
	{
		try 
		{
			// parameterIndex is 1-based as in JDBC, so the first placeholder is 1; index and value
			// go to the driver unchanged.
			realPreparedStatement.setArray(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates the specified input stream to the specified parameter in the statement 
	 */
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException 
	{
		try 
		{
			// The wrapper neither reads nor closes the stream; the driver reads it, and the int
			// length is the byte count it is told to expect.
			realPreparedStatement.setAsciiStream(parameterIndex, x, length);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a BigDecimal value to the specified parameter in the statement
	 */
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException 
	{
		try
		{ 
			// The BigDecimal keeps its own precision and scale; no rounding happens in this
			// wrapper.
			realPreparedStatement.setBigDecimal(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates the specified InputStream to the specified parameter in the statement
	 */
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException 
	{
		try 
		{
			// int-length overload; the long-length and no-length forms are among the direct
			// forwards at the end of the class.
			realPreparedStatement.setBinaryStream(parameterIndex, x, length);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Blob object to the specified parameter in the statement
	 */
	public void setBlob(int parameterIndex, Blob x) throws SQLException 
	{
		try 
		{
			// The Blob object is passed by reference to the driver statement.
			realPreparedStatement.setBlob(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a boolean value to the specified parameter in the statement
	 */
	public void setBoolean(int parameterIndex, boolean x) throws SQLException 
	{
		try 
		{
			// Primitive arguments such as this one cannot carry SQL NULL; setNull is the way to
			// bind that.
			realPreparedStatement.setBoolean(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a byte value to the specified parameter in the statement
	 */
	public void setByte(int parameterIndex, byte x) throws SQLException 
	{
		try 
		{
			realPreparedStatement.setByte(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates an array of bytes to the specified parameter in the statement
	 */
	public void setBytes(int parameterIndex, byte[] x) throws SQLException 
	{
		try 
		{
			// The array reference is handed to the driver; the wrapper makes no copy.
			realPreparedStatement.setBytes(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Reader object to the specified parameter in the statement
	 */
	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException 
	{
		try 
		{
			// Here length counts characters read from the Reader, not bytes.
			realPreparedStatement.setCharacterStream(parameterIndex, reader, length);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Clob value to the specified parameter in the statement
	 */
	public void setClob(int parameterIndex, Clob x) throws SQLException 
	{
		try 
		{
			realPreparedStatement.setClob(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Date object to the specified parameter in the statement
	 */
	public void setDate(int parameterIndex, Date x) throws SQLException 
	{
		try 
		{
			// Without a Calendar, the driver builds the date using its default time zone handling.
			realPreparedStatement.setDate(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Date object to the specified parameter in the statement
	 */
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException 
	{
		try 
		{
			// The Calendar lets the driver build the value in that calendar's time zone instead of
			// the JVM default.
			realPreparedStatement.setDate(parameterIndex, x, cal);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a double value to the specified parameter in the statement
	 */
	public void setDouble(int parameterIndex, double x) throws SQLException 
	{
		try 
		{
			// Double is forwarded as is; any narrowing to the column type happens in the driver or
			// database.
			realPreparedStatement.setDouble(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a float value to the specified parameter in the statement
	 */
	public void setFloat(int parameterIndex, float x) throws SQLException 
	{
		try 
		{
			// Float is forwarded as is without widening to double here.
			realPreparedStatement.setFloat(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates an integer value to the specified parameter in the statement
	 */
	public void setInt(int parameterIndex, int x) throws SQLException 
	{
		try 
		{
			// Int is bound without conversion in the wrapper.
			realPreparedStatement.setInt(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a long value to the specified parameter in the statement
	 */
	public void setLong(int parameterIndex, long x) throws SQLException 
	{
		try 
		{
			// Long is bound without conversion in the wrapper.
			realPreparedStatement.setLong(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a SQL null value to the specified parameter in the statement
	 */
	public void setNull(int parameterIndex, int sqlType) throws SQLException 
	{
		try 
		{
			// sqlType is a java.sql.Types code telling the driver which SQL type the NULL has.
			realPreparedStatement.setNull(parameterIndex, sqlType);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a SQL null value to the specified parameter in the statement
	 */
	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException 
	{
		try 
		{
			// typeName names a user-defined or REF type for the NULL, beyond what the Types code
			// alone can say.
			realPreparedStatement.setNull(parameterIndex, sqlType, typeName);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates an object to the specified parameter in the statement
	 */
	public void setObject(int parameterIndex, Object x) throws SQLException 
	{
		try 
		{
			// With no target type, the driver chooses the SQL type from the Java class of x.
			realPreparedStatement.setObject(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates an object to the specified parameter in the statement
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException 
	{
		try 
		{
			// targetSqlType is a java.sql.Types code the driver converts x to before sending it.
			realPreparedStatement.setObject(parameterIndex, x, targetSqlType);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 			
			throw e;
		}		
	}

	/**
	 * Associates an object to the specified parameter in the statement
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException 
	{
		try 
		{
			// For DECIMAL and NUMERIC targets, scale is the number of digits after the decimal
			// point; other target types ignore it.
			realPreparedStatement.setObject(parameterIndex, x, targetSqlType, scale);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Ref object to the specified parameter in the statement
	 */
	public void setRef(int parameterIndex, Ref x) throws SQLException 
	{
		try 
		{
			// The Ref is forwarded as is to the driver statement.
			realPreparedStatement.setRef(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a short value to the specified parameter in the statement
	 */
	public void setShort(int parameterIndex, short x) throws SQLException 
	{
		try 
		{
			// Short is bound without conversion in the wrapper.
			realPreparedStatement.setShort(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a String value to the specified parameter in the statement
	 */
	public void setString(int parameterIndex, String x) throws SQLException 
	{
		try 
		{
			// The String is passed unchanged; any length limit of the column is enforced by the
			// driver or database.
			realPreparedStatement.setString(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Time object to the specified parameter in the statement
	 */
	public void setTime(int parameterIndex, Time x) throws SQLException 
	{
		try 
		{
			// Single-argument form: no Calendar, so the driver's default time zone handling
			// applies.
			realPreparedStatement.setTime(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Time object to the specified parameter in the statement
	 */
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException 
	{
		try 
		{
			// As with setDate, the Calendar gives the time zone the driver uses to build the
			// value.
			realPreparedStatement.setTime(parameterIndex, x, cal);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Timestamp object to the specified parameter in the statement
	 */
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException 
	{
		try 
		{
			// Timestamp keeps its nanosecond part when it is handed to the driver.
			realPreparedStatement.setTimestamp(parameterIndex, x);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates a Timestamp object to the specified parameter in the statement
	 */
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException 
	{
		try 
		{
			// Calendar overload for timestamps; the zone comes from cal instead of the JVM
			// default.
			realPreparedStatement.setTimestamp(parameterIndex, x, cal);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	/**
	 * Associates an InputStream object to the specified parameter in the statement
	 */
	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException 
	{
		try 
		{
			// setUnicodeStream is deprecated in java.sql; it is still forwarded so callers of the
			// old API keep working.
			realPreparedStatement.setUnicodeStream(parameterIndex, x, length);
		} 
		catch (NullPointerException e) 
		{
			throw closedException();
		} 
		catch (SQLException e) 
		{
			if (connectionWrapper.pooledConnection != null)
			{
				String sqlState = e.getSQLState();
				if (sqlState != null && sqlState.startsWith("08"))
				{
					connectionWrapper.pooledConnection.connectionErrorOccurred(e);
				}
			} 
			throw e;
		}		
	}

	// JDBC 4.x, forwarded to the real object.
	public ParameterMetaData getParameterMetaData() throws SQLException { return realPreparedStatement.getParameterMetaData(); }
	/**
	 * These overloads, like getParameterMetaData above, have no try block. After doClose they
	 * throw a plain NullPointerException instead of closedException(), and a SQLException, even
	 * one of class 08, reaches the caller without connectionErrorOccurred being called.
	 */
	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { realPreparedStatement.setAsciiStream(parameterIndex, x, length); }
	/**
	 * No-length stream form: the driver reads the stream until its end.
	 */
	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { realPreparedStatement.setAsciiStream(parameterIndex, x); }
	/**
	 * The long length allows stream sizes beyond the int range of the older overload.
	 */
	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { realPreparedStatement.setBinaryStream(parameterIndex, x, length); }
	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { realPreparedStatement.setBinaryStream(parameterIndex, x); }
	/**
	 * Builds a BLOB parameter from raw bytes instead of a Blob object; length is the number of
	 * bytes to read.
	 */
	public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException { realPreparedStatement.setBlob(parameterIndex, inputStream, length); }
	public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException { realPreparedStatement.setBlob(parameterIndex, inputStream); }
	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { realPreparedStatement.setCharacterStream(parameterIndex, reader, length); }
	/**
	 * No-length reader form: the driver reads characters until the Reader is exhausted.
	 */
	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException { realPreparedStatement.setCharacterStream(parameterIndex, reader); }
	/**
	 * Builds a CLOB parameter from a Reader; length counts characters.
	 */
	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException { realPreparedStatement.setClob(parameterIndex, reader, length); }
	public void setClob(int parameterIndex, Reader reader) throws SQLException { realPreparedStatement.setClob(parameterIndex, reader); }
	/**
	 * National character stream for NCHAR, NVARCHAR or LONGNVARCHAR parameters; length counts
	 * characters.
	 */
	public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException { realPreparedStatement.setNCharacterStream(parameterIndex, value, length); }
	public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException { realPreparedStatement.setNCharacterStream(parameterIndex, value); }
	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException { realPreparedStatement.setNClob(parameterIndex, reader, length); }
	public void setNClob(int parameterIndex, Reader reader) throws SQLException { realPreparedStatement.setNClob(parameterIndex, reader); }
	/**
	 * Binds an existing NClob object, unlike the Reader forms just above.
	 */
	public void setNClob(int parameterIndex, NClob value) throws SQLException { realPreparedStatement.setNClob(parameterIndex, value); }
	/**
	 * Binds a String as national character data instead of the plain character type used by
	 * setString.
	 */
	public void setNString(int parameterIndex, String value) throws SQLException { realPreparedStatement.setNString(parameterIndex, value); }
	/**
	 * Binds a RowId obtained from the same data source.
	 */
	public void setRowId(int parameterIndex, RowId x) throws SQLException { realPreparedStatement.setRowId(parameterIndex, x); }
	public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException { realPreparedStatement.setSQLXML(parameterIndex, xmlObject); }
	/**
	 * The URL object is handed to the driver as a DATALINK value.
	 */
	public void setURL(int parameterIndex, URL x) throws SQLException { realPreparedStatement.setURL(parameterIndex, x); }
}
