package androidx.compose.foundation;

final class l_2 extends K0.m_2 {
    private K0.j_2 M;

    public l_2(K0.j_2 node) {
        this.M = node;
        l2(node);
    }

    // Replaces the current delegated node with the given one
    public final void r2(K0.j_2 node) {
        // The old node is released first, so only one delegate is held at any time.
        o2(this.M);
        this.M = node;
        l2(node);
    }
}
