/*
 * Holds one row entry: a token, a target value and an action kind. They are decoded from a packed
 * int whose top five bits are flags and whose low 27 bits are the value.
 */
package com.microsoft.jdbc.vprt;

public class SSYaccTableRowEntry
{
	private static String footprint = "$Revision:   1.2.1.0  $";

    public SSYaccTableRowEntry(int token, int packed)
    {
        m_token = token;
        // Clearing the five flag bits leaves the value, so packed 0x40000007 gives entry 7 and
        // action shift.
        m_entry = packed & ~SSYaccTableEntryFlagMask;
        // Flags are tested in the order shift, reduce, accept, conflict, so the first one set
        // wins. With none set, m_action keeps its default 0, which equals SSYaccActionShift.
        if((packed & SSYaccTableEntryFlagShift) != 0)
            m_action = SSYaccActionShift;
        else if((packed & SSYaccTableEntryFlagReduce) != 0)
            m_action = SSYaccActionReduce;
        else if((packed & SSYaccTableEntryFlagAccept) != 0)
            m_action = SSYaccActionAccept;
        else if((packed & SSYaccTableEntryFlagConflict) != 0)
            m_action = SSYaccActionConflict;
        // The sync bit is read apart from the action bits, so an entry can carry sync with any
        // action.
        m_sync = (packed & SSYaccTableEntryFlagSync) != 0;
    }

    public SSYaccTableRowEntry(int token, int entry, int action, int sync)
    {
        m_token = token;
        m_entry = entry;
        m_action = action;
        m_sync = (sync != 0);
    }

    // Interface functions
    public int token()
    {
        return m_token;
    }

    public int entry()
    {
        return m_entry;
    }

    public int action()
    {
        return m_action;
    }

    public boolean hasSync()
    {
        return m_sync;
    }

    // Some constants
    public final int SSYaccActionShift = 0;
    public final int SSYaccActionError = 1;
    public final int SSYaccActionReduce = 2;
    public final int SSYaccActionAccept = 3;
    public final int SSYaccActionConflict = 4;

    public final int SSYaccTableEntryFlagSync = 0x80000000;
    public final int SSYaccTableEntryFlagShift = 0x40000000;
    public final int SSYaccTableEntryFlagReduce = 0x20000000;
    public final int SSYaccTableEntryFlagAccept = 0x10000000;
    public final int SSYaccTableEntryFlagConflict = 0x08000000;
    public final int SSYaccTableEntryFlagMask = 0xf8000000;

    // Instance variables
    public int m_token;
    public int m_entry;
    public int m_action;
    public boolean m_sync;
}
