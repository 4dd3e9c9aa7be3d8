/*
 * a returns a new a_2 on every call; b appends a BringIntoViewRequesterElement holding the given
 * requester to the modifier.
 */
package androidx.compose.foundation.relocation;

abstract class c_2 {
    public static final F.b_2 a() {
        return new a_2();
    }

    public static final androidx.compose.ui.d_2 b(androidx.compose.ui.d_2 modifier, F.b_2 requester) {
        return modifier.l(new BringIntoViewRequesterElement(requester));
    }
}
