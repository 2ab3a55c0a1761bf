/*
 * Runs an LALR(1) parse over a table and a lexer. The stack starts with state 0, and each shift
 * pushes the target state together with its lexeme. Each reduce asks the subclass for a new
 * element, pops the right-hand side, and pushes the goto state found for the production's left
 * side. Subclasses supply reduce and error, and the table is read only through lookupRow and
 * lookupProd.
 */
package com.microsoft.jdbc.vprt;

import java.util.ArrayList;

/**
 * Table-driven LALR(1) parser. parse() shifts lexemes from the lexer, reduces through
 * reduce(productionID, symbols), follows the goto entries, and stops at the accept action. When
 * the current row has no action for the lookahead, error(state, lookahead) is called and the
 * parse stops.
 */
public abstract class SSYacc
{
    public SSYacc(SSYaccTable table, SSLex lexer)
    {
        m_table = table;
        m_lex = lexer;
        // Links the lexer back to this parser before any parse, so the lexer can call lookupAction
        // while reading.
        lexer.m_parser = this;
    }

    /**
     * Returns true when the parse stopped on an error, false when the input was accepted.
     */
    public boolean parse()
    {
        // Clearing the stack lets one parser object run parse more than once.
        m_stack.clear();
        SSYaccStackElement start = stackElement();
        start.m_state = 0;
        m_stack.add(start);
        SSLexLexeme lookahead = m_lex.next();
        for(;;) {
            SSYaccTableRowEntry entry = lookupAction(lookahead.token());
            // A missing entry is treated as an error. The boolean returned by error is ignored,
            // and parse returns true.
            if(entry == null || entry.action() == entry.SSYaccActionError) {
                error(currentState(), lookahead);
                return true;
            }
            if(entry.action() == entry.SSYaccActionShift) {
                SSYaccStackElement element = stackElement();
                element.m_state = entry.entry();
                element.m_lexeme = lookahead;
                m_stack.add(element);
                lookahead = m_lex.next();
            }
            else if(entry.action() == entry.SSYaccActionReduce) {
                SSYaccTableProd prod = m_table.lookupProd(entry.entry());
                // The size is saved before reduce is called, so elementFromProduction can address
                // the right-hand side, which is still on the stack during that call.
                m_productionSize = prod.size();
                SSYaccStackElement element = reduce(entry.entry(), m_productionSize);
                for(int i = 0; i < m_productionSize; ++i)
                    m_stack.remove(m_stack.size() - 1);
                // Example: reducing a 3-symbol production from the stack [0,4,7,9] pops it back to
                // [0]. The goto of state 0 for leftside then gives the state of the pushed
                // element.
                element.m_state = m_table.lookupRow(currentState()).lookupGoto(prod.leftside()).entry();
                m_stack.add(element);
            }
            else
                return false;
        }
    }

    /**
     * The action entry of the current state for the token, or null when it has none.
     */
    public SSYaccTableRowEntry lookupAction(int token)
    {
        return m_table.lookupRow(currentState()).lookupAction(token);
    }

    public int currentState()
    {
        return m_stack.get(m_stack.size() - 1).m_state;
    }

    /**
     * The element (from 0) of the right-hand side being reduced.
     */
    public SSYaccStackElement elementFromProduction(int element)
    {
        // With a production size of 3 and a stack size of 5, element 0 is index 2 and element 2 is
        // the top, index 4.
        return m_stack.get(m_stack.size() - m_productionSize + element);
    }

    public SSYaccStackElement stackElement()
    {
        return new SSYaccStackElement();
    }

    public abstract SSYaccStackElement reduce(int productionID, int cSymbols);

    public abstract boolean error(int currentState, SSLexLexeme lookahead);

    protected SSYaccTable m_table;
    protected SSLex m_lex;
    private ArrayList<SSYaccStackElement> m_stack = new ArrayList<SSYaccStackElement>();
    private int m_productionSize;
}
