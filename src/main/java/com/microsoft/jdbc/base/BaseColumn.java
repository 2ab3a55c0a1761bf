/*
 * A plain holder whose public fields are filled in by whoever builds the result set; the
 * constructor sets only type.
 */
package com.microsoft.jdbc.base;

import java.sql.ResultSetMetaData;

/**
 * Describes one column of a result set: its java.sql.Types code and the attributes that
 * BaseResultSetMetaData reports.
 */
public class BaseColumn
{
	private static String footprint = "$Revision:   1.0  $";

	public int type;
	public String typeName;
	public String label;
	public String name;
	/**
	 * Catalog, schema and table start as empty strings, not null.
	 */
	public String catalogName = "";
	public String schemaName = "";
	public String tableName = "";
	public int displaySize;
	public int precision;
	public int scale;
	/**
	 * Until set, nullability is unknown and the column counts as searchable; the other flags start
	 * false.
	 */
	public int isNullable = ResultSetMetaData.columnNullableUnknown;
	public boolean isAutoIncrement;
	public boolean isCaseSensitive;
	public boolean isCurrency;
	public boolean isSigned;
	public boolean isSearchable = true;
	public boolean isReadOnly;
	public boolean isWritable;
	public boolean isDefinitelyWritable;

	// Name of the character encoding used when the column's character data is read as bytes;
	// null means UTF-8.
	public String transliterator;

	public BaseColumn (int type)
	{
		this.type = type;
	}

	public String getTransliterator ()
	{
		return transliterator;
	}
}
