/*
 * Node holding an l0.c_2 value and a boolean flag, read through l2 and m2 and replaced through o2
 * and p2; q ignores the incoming data and returns this node itself.
 */
package androidx.compose.foundation.layout;

import K0.p0_2;

final class g_2 extends androidx.compose.ui.d_2.c_2 implements p0_2 {
    private l0.c_2 K;
    private boolean L;

    public g_2(l0.c_2 value, boolean flag) {
        this.K = value;
        this.L = flag;
    }

    public final l0.c_2 l2() {
        return this.K;
    }

    public final boolean m2() {
        return this.L;
    }

    @Override
    public g_2 q(e1.d_2 scope, Object current) {
        return this;
    }

    public final void o2(l0.c_2 value) {
        this.K = value;
    }

    public final void p2(boolean flag) {
        this.L = flag;
    }
}
