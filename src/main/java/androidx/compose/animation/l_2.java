/*
 * Adapts a stored two-argument function to w_2: a() reports the flag given at construction, and b
 * converts both longs with r_2.b, calls the function and casts its result to G_2.
 */
package androidx.compose.animation;

import app.ui.units.r_2;

import kotlin.jvm.functions.Function2;

import t.w_2;

import u.G_2;

final class l_2 implements w_2 {
    private final boolean a;
    private final Function2 b;

    public l_2(boolean enabled, Function2 factory) {
        this.a = enabled;
        this.b = factory;
    }

    @Override
    public boolean a() {
        return this.a;
    }

    @Override
    public G_2 b(long first, long second) {
        return (G_2) this.b.invoke(r_2.b(first), r_2.b(second));
    }
}
