/*
 * Turns a byte stream of two-byte, high-byte-first code units into a Reader. read() joins each
 * pair of bytes into one char, and the bulk read calls it repeatedly. close() closes the wrapped
 * stream.
 */
package com.microsoft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class UtilUCS2InputStreamToCharacterReader
    extends Reader
  {
    private static String footprint = "$Revision:   1.0.1.0  $";

    InputStream ucs2InputStream;

    public UtilUCS2InputStreamToCharacterReader(InputStream ucs2InputStream)
      {
        super();
        this.ucs2InputStream = ucs2InputStream;
      }


    public void close()
           throws IOException
      {
        ucs2InputStream.close();
      }


    public int read()
           throws IOException
      {
        int result = -1;
        int msb = ucs2InputStream.read();
        if ( msb != -1 )
          {
            int lsb = ucs2InputStream.read();
            if ( lsb != -1 )
              {
                // The first byte is the high half, so bytes 0x00 and 0x41 give 0x0041, 'A'. If
                // only one byte remains before the end, it is dropped and end of stream is
                // reported.
                result = ((msb << 8) | lsb);
              }
          }
        return result;
      }


    /**
     * Fills chars from offset until length chars are read or the stream ends. It returns -1 only
     * when length is positive and nothing was read, and returns 0 when length is zero or negative.
     */
    public int read(char[] chars, int offset, int length)
           throws IOException
      {
        int result = 0;
        if ( length > 0 )
          {
            boolean finished = false;
            while ( ! finished )
              {
                int currentInt = read();
                if ( currentInt == -1 )
                  {
                    finished = true;
                  }
                else
                  {
                    chars[offset + result] = (char)currentInt;
                    result++;
                    if ( result == length )
                      {
                        finished = true;
                      }
                  }
              }
            if ( result == 0 )
              {
                result = -1;
              }
          }
        return result;
      }

  }
