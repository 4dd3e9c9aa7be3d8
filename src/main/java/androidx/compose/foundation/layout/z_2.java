/*
 * Sizes a node from its child's intrinsic measurements, using measurable.S when K is Min and
 * measurable.b0 otherwise, in the callbacks y and z and in l2; L is exposed by m2 and n2, and o2
 * replaces K.
 */
package androidx.compose.foundation.layout;

final class z_2 extends y_2 {
    private A.w_2 K;
    private boolean L;

    public z_2(A.w_2 value, boolean flag) {
        this.K = value;
        this.L = flag;
    }

    @Override
    public int y(I0.o_2 scope, I0.n_2 measurable, int size) {
        return this.K == A.w_2.Min ? measurable.S(size) : measurable.b0(size);
    }

    @Override
    public int z(I0.o_2 scope, I0.n_2 measurable, int size) {
        return this.K == A.w_2.Min ? measurable.S(size) : measurable.b0(size);
    }

    @Override
    public long l2(I0.H_2 scope, I0.E_2 measurable, long constraints) {
        // Passes e1.b_2.k(constraints) to the query and floors the answer at zero, so -5 turns
        // into 0 before e1.b_2.b.e wraps it as the result.
        int S = this.K == A.w_2.Min ? measurable.S(e1.b_2.k(constraints)) : measurable.b0(e1.b_2.k(constraints));
        if (S < 0) {
            S = 0;
        }
        return e1.b_2.b.e(S);
    }

    @Override
    public boolean m2() {
        return this.L;
    }

    public void n2(boolean flag) {
        this.L = flag;
    }

    public final void o2(A.w_2 value) {
        this.K = value;
    }
}
