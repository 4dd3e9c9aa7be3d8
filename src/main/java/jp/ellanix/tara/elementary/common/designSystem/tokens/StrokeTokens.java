/*
 * Singleton with three fixed float widths, e1.h_2.o of 1, 2 and 4, each double the one before,
 * read through getters.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens;

public final class StrokeTokens {
    public static final StrokeTokens instance = new StrokeTokens();
    private static final float thin = e1.h_2.o(1);
    private static final float medium = e1.h_2.o(2);
    private static final float thick = e1.h_2.o(4);

    private StrokeTokens() {
    }

    public final float getThin() {
        return thin;
    }

    public final float getMedium() {
        return medium;
    }

    public final float getThick() {
        return thick;
    }
}
