/*
 * Builds a modifier chain that adds hover tracking for the given source only when enabled, and
 * otherwise appends d_2.a_5 instead of a HoverableElement.
 */
package androidx.compose.foundation;

public abstract class h_2 {
    public static final androidx.compose.ui.d_2 a(androidx.compose.ui.d_2 modifier, z.l_2 source, boolean enabled) {
        return modifier.l(enabled ? new HoverableElement(source) : androidx.compose.ui.d_2.a_5);
    }

    // Bit 1 of mask means the enabled argument takes its default
    public static androidx.compose.ui.d_2 b(androidx.compose.ui.d_2 modifier, z.l_2 source, boolean enabled, int mask, Object obj) {
        // For example, mask 3 has bit value 2 set, so enabled becomes true whatever the caller
        // passed; obj is never read.
        if ((mask & 2) != 0) {
            enabled = true;
        }
        return a(modifier, source, enabled);
    }
}
