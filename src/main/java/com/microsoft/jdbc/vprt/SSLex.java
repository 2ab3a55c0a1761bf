/*
 * Abstract lexer. SSYacc's constructor stores the parser in m_parser, so a subclass can read it
 * from its first next() call.
 */
package com.microsoft.jdbc.vprt;

/**
 * Source of lexemes for SSYacc. next() returns the next lexeme, and a lexeme with token -1 at the
 * end of input. The parser is set before the first next(), so a lexer may ask which tokens the
 * parser can take where it stands.
 */
public abstract class SSLex
{
    public abstract SSLexLexeme next();

    public SSYacc m_parser;
}
