/*
 * Value object for one lexeme. Its fields are public and writable, and the accessors return them
 * directly.
 */
package com.microsoft.jdbc.vprt;

/**
 * One token read by a lexer: its token number (-1 at end of input), its text, and where it
 * starts (line from 1, offset from 0).
 */
public class SSLexLexeme
{
    public SSLexLexeme(int token, String lexeme, int line, int offset)
    {
        m_token = token;
        // The text is copied into a new char array. A null lexeme throws NullPointerException
        // here.
        m_lexeme = lexeme.toCharArray();
        m_line = line;
        m_offset = offset;
    }

    public int token()
    {
        return m_token;
    }

    public char[] lexeme()
    {
        return m_lexeme;
    }

    public int line()
    {
        return m_line;
    }

    public int offset()
    {
        return m_offset;
    }

    public int m_token;
    public char[] m_lexeme;
    public int m_line;
    public int m_offset;
}
