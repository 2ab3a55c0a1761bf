/*
 * Describes one production. size tells parse how many stack entries to pop, and leftside selects
 * the goto entry after popping.
 */
package com.microsoft.jdbc.vprt;

/**
 * One production of the parse table: how many symbols its right-hand side has and the symbol
 * number of its left-hand side.
 */
public class SSYaccTableProd
{
    public SSYaccTableProd(int size, int leftside)
    {
        m_size = size;
        m_leftside = leftside;
    }

    public int size()
    {
        return m_size;
    }

    public int leftside()
    {
        return m_leftside;
    }

    public int m_size;
    public int m_leftside;
}
