/*
 * One parse stack entry. m_lexeme is null in elements created by stackElement until a shift or the
 * subclass sets it.
 */
package com.microsoft.jdbc.vprt;

/**
 * One entry of the parse stack: the parser state and, for a shifted token, its lexeme.
 */
public class SSYaccStackElement
{
    public SSLexLexeme lexeme()
    {
        return m_lexeme;
    }

    public int m_state;
    public SSLexLexeme m_lexeme;
}
