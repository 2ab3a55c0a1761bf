/*
 * Holds one table row as a flat entry array: action entries first, then goto entries, then one
 * error entry if the error flag is set. lookupAction, lookupGoto and lookupError each read only
 * their own slice. Both constructors must set m_action, m_goto and m_error before sizing
 * m_entries, because numEntries is computed from those fields.
 */
package com.microsoft.jdbc.vprt;

public class SSYaccTableRow
{
	private static String footprint = "$Revision:   1.2.1.0  $";
    public SSYaccTableRow(int flags, int goto_, int action, byte[] buffer, int entryOffset)
    {
        m_action = action;
        m_goto = goto_;
        // Each flag is one bit of the row's flags int, so flags 0x03 sets both error and sync. The
        // masks are instance fields whose initializers run before this body, so they already hold
        // their values here.
        m_error = (flags & SSYaccTableRowFlagError) != 0;
        m_syncAll = (flags & SSYaccTableRowFlagSyncAll) != 0;
        m_sync = (flags & SSYaccTableRowFlagSync) != 0;

        // Example: 3 actions, 2 gotos and the error flag give 6 entries, at indices 0-2, 3-4 and
        // 5.
        int numEntries = numEntries();
        m_entries = new SSYaccTableRowEntry[numEntries];
        for(int i = 0; i < numEntries; ++i) {
            int token = convertInt(buffer, entryOffset);
            int packed = convertInt(buffer, entryOffset + 4);
            m_entries[i] = new SSYaccTableRowEntry(token, packed);
            entryOffset = entryOffset + SSYaccTableEntrySize;
        }
    }

    /**
     * Builds an int from four bytes, lowest first. Masking each shifted byte strips Java's sign
     * extension, so bytes FF 00 00 00 give 255, not -1.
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

    /**
     * Reads the action count, the goto count, then the error, sync-all and sync flags (any nonzero
     * is true), followed by four ints per entry: token, entry, action, sync.
     */
    public SSYaccTableRow(int ints[], int pos)
    {
        m_action = ints[pos++];
        m_goto = ints[pos++];
        m_error = (ints[pos++] != 0);
        m_syncAll = (ints[pos++] != 0);
        m_sync = (ints[pos++] != 0);
        m_entries = new SSYaccTableRowEntry[numEntries()];
        for(int i = 0; i < numEntries(); ++i) {
            m_entries[i] = new SSYaccTableRowEntry(ints[pos+i*4],ints[pos+i*4+1],ints[pos+i*4+2],ints[pos+i*4+3]);
        }
    }

    // Interface functions
    public int action()
    {
        return m_action;
    }

    public int numEntries()
    {
        return m_action + m_goto + (hasError() ? 1 : 0);
    }

    public SSYaccTableRowEntry lookupEntry(int i)
    {
        return m_entries[i];
    }

    public SSYaccTableRowEntry lookupAction(int t)
    {
        // Returns the first entry whose token matches, or null if none does.
        for(int i = 0; i < m_action; ++i) {
            if(m_entries[i].token() == t)
                return m_entries[i];
        }
        return null;
    }

    public SSYaccTableRowEntry lookupGoto(int t)
    {
        for(int i = m_action; i < m_action + m_goto; ++i) {
            if(m_entries[i].token() == t)
                return m_entries[i];
        }
        return null;
    }

    public SSYaccTableRowEntry lookupError()
    {
        return hasError() ? m_entries[m_action + m_goto] : null;
    }

    public boolean hasError()
    {
        return m_error;
    }

    public boolean hasSync()
    {
        return m_sync;
    }

    public boolean hasSyncAll()
    {
        return m_syncAll;
    }

    // Some variables
    public int SSYaccTableEntrySize = 8;
    public int SSYaccTableRowFlagSync = 0x01;
    public int SSYaccTableRowFlagError = 0x02;
    public int SSYaccTableRowFlagSyncAll = 0x04;

    // Instance variables
    public int m_action;
    public int m_goto;
    public boolean m_error;
    public boolean m_syncAll;
    public boolean m_sync;
    public int m_flags;
    public SSYaccTableRowEntry[] m_entries;
}
