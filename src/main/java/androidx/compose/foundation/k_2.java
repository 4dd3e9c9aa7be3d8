/*
 * Passes every event received through x straight to the H_2 handler fixed at construction.
 */
package androidx.compose.foundation;

import v.H_2;

final class k_2 implements p0.g_2 {
    private final H_2 b;

    public k_2(H_2 handler) {
        this.b = handler;
    }

    @Override
    public void x(u0.c_2 event) {
        this.b.a(event);
    }
}
