package com.microsoft.jdbc.vprt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Parse table loaded from a binary file. Every int in it is a 4-byte little-endian value read with
 * convertInt.
 */
public class SSYaccTable
{
	private static String footprint = "$Revision:   1.2.1.0  $";

    public int SSYaccTableHeaderSize = 20;
    public int SSYaccTableEntrySize = 8;
    public int SSYaccTableRowSize = 12;

    /**
     * Reads the whole file into memory, then decodes the 20-byte header, the production list and
     * the rows from that buffer.
     */
    public SSYaccTable(String filename)
        throws FileNotFoundException, IOException
    {
        // Open the table input file

        File f = new File(filename);
        long len = f.length();
        byte[] buffer = new byte[(int) len];
        FileInputStream fis = new FileInputStream(filename);
        try {
            fis.read(buffer, 0, buffer.length);
        } finally {
            // Closed in finally so the stream is released even when the read throws.
            fis.close();
        }

        // Convert header

        SSYaccTableHeader tableHeader = new SSYaccTableHeader();
        tableHeader.type            = convertInt(buffer, 0);
        // Production count in the low 16 bits, lookahead subtable count in the high 16 bits.
        tableHeader.prodOrLar       = convertInt(buffer, 4);
        tableHeader.numRows         = convertInt(buffer, 8);
        tableHeader.rowOffset       = convertInt(buffer, 12);
        tableHeader.prodOffset      = convertInt(buffer, 16);

        // Convert prods

        int numProds = tableHeader.numProds();
        m_prods = new SSYaccTableProd[numProds];
        // Productions start at prodOffset and take 8 bytes each, two ints per production.
        int offset = tableHeader.prodOffset;
        for(int i = 0; i < numProds; ++i) {
            int size = convertInt(buffer, offset);
            int leftside = convertInt(buffer, offset + 4);
            m_prods[i] = new SSYaccTableProd(size, leftside);
            offset = offset + 8;
        }

        // Convert rows

        int rowTable = this.SSYaccTableHeaderSize;
        // The row index starts right after the header and holds one 4-byte file offset per row.
        // Each row's 12-byte header holds flags, goto count and action count, and its entries
        // follow it directly.
        m_rows = new SSYaccTableRow[tableHeader.numRows];
        for(int i = 0; i < tableHeader.numRows; ++i) {
            int rowOffset = convertInt(buffer, rowTable);
            int flags = convertInt(buffer, rowOffset);
            int goto_ = convertInt(buffer, rowOffset + 4);
            int action = convertInt(buffer, rowOffset + 8);
            m_rows[i] = new SSYaccTableRow(flags, goto_, action, buffer, (rowOffset + SSYaccTableRowSize));
            rowTable = rowTable + 4;
        }
    }

    public SSYaccTable()
    {
    }

    /**
     * Reads four bytes as a little-endian int, so bytes 01 02 03 04 give 0x04030201. The masks
     * drop the sign extension of Java's signed bytes; without them a byte 0xFF at offset+0 would
     * turn the whole result into -1. offset+3 must lie inside the buffer.
     */
    public int convertInt(byte[] buffer, int offset)
    {
        int result;
        result = ( buffer[ offset+3] << 24 ) & ( 0xff000000 );
        result |= ( buffer[ offset+2] << 16 ) & ( 0x00ff0000 );
        result |= ( buffer[ offset+1] << 8 ) & ( 0x0000ff00 );
        result |= ( ( buffer[ offset+0 ] ) & ( 0x000000ff ) );

        return result;
    }

    // Interface functions
    public SSYaccTableProd lookupProd(int i)
    {
        return m_prods[i];
    }

    public SSYaccTableRow lookupRow(int i)
    {
        return m_rows[i];
    }

    public SSLexSubtable larTable(int i)
    {
        return m_lexSubtables[i];
    }

    // The parse table contents
    public SSYaccTableProd[] m_prods;
    public SSYaccTableRow[] m_rows;
    public SSLexSubtable[] m_lexSubtables;
}
