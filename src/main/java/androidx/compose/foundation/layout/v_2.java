/*
 * Node that stores an l0.c_2.b_2 value; q reuses an incoming A.G_2 or creates one, then sets it
 * with m_2.a.b of the stored value and returns it.
 */
package androidx.compose.foundation.layout;

import K0.p0_2;

public final class v_2 extends androidx.compose.ui.d_2.c_2 implements p0_2 {
    private l0.c_2.b_2 K;

    public v_2(l0.c_2.b_2 value) {
        this.K = value;
    }

    @Override
    public A.G_2 q(e1.d_2 scope, Object current) {
        // A null or foreign value is replaced by a new A.G_2, so anything of another type passed
        // in is not carried forward.
        if (!(current instanceof A.G_2)) {
            current = null;
        }
        A.G_2 data = (A.G_2) current;
        if (data == null) {
            data = new A.G_2(0.0f, false, null, null, 15, null);
        }
        data.e(m_2.a.b(this.K));
        return data;
    }

    public final void m2(l0.c_2.b_2 value) {
        this.K = value;
    }
}
