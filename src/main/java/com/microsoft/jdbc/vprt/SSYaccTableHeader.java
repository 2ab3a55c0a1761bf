/*
 * Holds a table file's five header ints; prodOrLar packs two counts, so 0x00030005 gives numProds
 * 5 and numLars 3.
 */
package com.microsoft.jdbc.vprt;

public class SSYaccTableHeader
{
	private static String footprint = "$Revision:   1.2.1.0  $";

    public int type;
    public int prodOrLar;
    public int numRows;
    public int rowOffset;
    public int prodOffset;

    public int numProds()
    {
        return prodOrLar & 0xffff;
    }

    public int numLars()
    {
        return (prodOrLar & 0xffff0000) >> 16;
    }
}
