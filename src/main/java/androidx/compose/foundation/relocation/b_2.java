/*
 * Public entry points that only delegate: a and b forward to c_2, and c forwards to d_2.b, adding
 * no logic of their own.
 */
package androidx.compose.foundation.relocation;

import K0.j_2;

public abstract class b_2 {
    public static final F.b_2 a() {
        return c_2.a();
    }

    public static final androidx.compose.ui.d_2 b(androidx.compose.ui.d_2 modifier, F.b_2 requester) {
        return c_2.b(modifier, requester);
    }

    public static final F.a_2 c(j_2 node) {
        return d_2.b(node);
    }
}
