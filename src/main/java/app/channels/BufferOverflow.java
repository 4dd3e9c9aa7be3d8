/*
 * Policy for a full channel buffer; ChannelFactory picks the channel class from it.
 */
package app.channels;

import enums.EnumEntries;
import enums.EnumEntriesHelper;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final EnumEntries entries = EnumEntriesHelper.enumEntries(values());
}
