/*
 * Holds a fixed scale of float values as a singleton, each made once during class initialisation
 * by passing an integer from 0 to 999 to e1.h_2.o, with getters that return the stored floats
 * unchanged. roundedCornerShape is separate from the scale and passes whatever float it receives
 * to H.g_2.e.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens;

public final class RadiusTokens {
    /**
     * Sole instance, because the constructor is private; callers reach the getters through it.
     */
    public static final RadiusTokens instance = new RadiusTokens();
    private static final float radiusNone = e1.h_2.o(0);
    private static final float radiusXxs = e1.h_2.o(4);
    private static final float radiusXs = e1.h_2.o(8);
    private static final float radiusSm = e1.h_2.o(12);
    private static final float radiusMd = e1.h_2.o(16);
    private static final float radiusLg = e1.h_2.o(20);
    private static final float radiusXl = e1.h_2.o(24);
    private static final float radiusXxl = e1.h_2.o(32);
    private static final float radiusXxxl = e1.h_2.o(48);
    /**
     * 999 stands well apart from the rest of the scale, which runs 0, 4, 8, 12, 16, 20, 24, 32 and
     * 48.
     */
    private static final float radiusFull = e1.h_2.o(999);

    private RadiusTokens() {
    }

    /**
     * Nothing here limits radius to the values above; any float, including zero or a negative one,
     * goes straight to H.g_2.e.
     */
    public final H.f_2 roundedCornerShape(float radius) {
        return H.g_2.e(radius);
    }

    public final float getRadiusFull() {
        return radiusFull;
    }

    public final float getRadiusXl() {
        return radiusXl;
    }

    public final float getRadiusLg() {
        return radiusLg;
    }

    public final float getRadiusMd() {
        return radiusMd;
    }

    public final float getRadiusXxl() {
        return radiusXxl;
    }

    public final float getRadiusSm() {
        return radiusSm;
    }

    public final float getRadiusXxxl() {
        return radiusXxxl;
    }

    public final float getRadiusXs() {
        return radiusXs;
    }
}
