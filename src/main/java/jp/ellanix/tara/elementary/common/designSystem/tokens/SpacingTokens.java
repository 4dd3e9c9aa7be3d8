/*
 * Holds a singleton scale of fourteen float steps, each made once by e1.h_2.o from an integer
 * between 4 and 60, with getters that return the stored floats unchanged. The steps go up by 4 to
 * 32, jump to 40, then go up by 4 again to 60, so 36 has no entry.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens;

public final class SpacingTokens {
    /**
     * Sole instance, because the constructor is private; all getters are reached through it.
     */
    public static final SpacingTokens instance = new SpacingTokens();
    private static final float space4 = e1.h_2.o(4);
    private static final float space8 = e1.h_2.o(8);
    private static final float space12 = e1.h_2.o(12);
    private static final float space16 = e1.h_2.o(16);
    private static final float space20 = e1.h_2.o(20);
    private static final float space24 = e1.h_2.o(24);
    private static final float space28 = e1.h_2.o(28);
    private static final float space32 = e1.h_2.o(32);
    /**
     * The scale skips 36 here; after 32 the next step is 40.
     */
    private static final float space40 = e1.h_2.o(40);
    private static final float space44 = e1.h_2.o(44);
    private static final float space48 = e1.h_2.o(48);
    private static final float space52 = e1.h_2.o(52);
    private static final float space56 = e1.h_2.o(56);
    private static final float space60 = e1.h_2.o(60);

    private SpacingTokens() {
    }

    public final float getSpace24() {
        return space24;
    }

    public final float getSpace20() {
        return space20;
    }

    public final float getSpace16() {
        return space16;
    }

    public final float getSpace40() {
        return space40;
    }

    public final float getSpace4() {
        return space4;
    }

    public final float getSpace44() {
        return space44;
    }

    public final float getSpace48() {
        return space48;
    }

    public final float getSpace56() {
        return space56;
    }

    public final float getSpace60() {
        return space60;
    }

    public final float getSpace28() {
        return space28;
    }

    public final float getSpace12() {
        return space12;
    }

    public final float getSpace32() {
        return space32;
    }

    public final float getSpace8() {
        return space8;
    }
}
