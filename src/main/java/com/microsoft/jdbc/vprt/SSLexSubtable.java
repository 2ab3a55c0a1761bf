package com.microsoft.jdbc.vprt;

/**
 * A lexer subtable of a parse table (SSYaccTable.larTable). The escape lexer needs none, so it
 * holds nothing.
 */
public class SSLexSubtable
{
}
