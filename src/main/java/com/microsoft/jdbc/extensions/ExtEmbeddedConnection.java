package com.microsoft.jdbc.extensions;

import java.sql.SQLException;

/**
 * Extensions offered by a connection of an embedded (licensed) driver.
 */
public interface ExtEmbeddedConnection
{
	/**
	 * Checks the given serial against the driver's licence. The check is made by the database
	 * layer; true means the serial was accepted.
	 */
	public boolean unlock (String serial) throws SQLException;
}
