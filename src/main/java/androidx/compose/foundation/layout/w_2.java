/*
 * Sizes a node from its child's intrinsic measurements: when K is Min it asks measurable.v0,
 * otherwise measurable.v, both in the callbacks J and p and in l2. The flag L is read through m2
 * and set through n2, while o2 switches K.
 */
package androidx.compose.foundation.layout;

final class w_2 extends y_2 {
    private A.w_2 K;
    private boolean L;

    public w_2(A.w_2 value, boolean flag) {
        this.K = value;
        this.L = flag;
    }

    @Override
    public int J(I0.o_2 scope, I0.n_2 measurable, int size) {
        return this.K == A.w_2.Min ? measurable.v0(size) : measurable.v(size);
    }

    @Override
    public long l2(I0.H_2 scope, I0.E_2 measurable, long constraints) {
        // Queries with e1.b_2.l(constraints), then clamps: a result of -3 becomes 0 before
        // e1.b_2.b.d builds the returned constraints.
        int v0 = this.K == A.w_2.Min ? measurable.v0(e1.b_2.l(constraints)) : measurable.v(e1.b_2.l(constraints));
        if (v0 < 0) {
            v0 = 0;
        }
        return e1.b_2.b.d(v0);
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

    @Override
    public int p(I0.o_2 scope, I0.n_2 measurable, int size) {
        return this.K == A.w_2.Min ? measurable.v0(size) : measurable.v(size);
    }
}
