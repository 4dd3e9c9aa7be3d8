/*
 * Holds four status colour tokens copied from ColorPalette at class initialization, each exposed
 * by its own getter.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * ステイタス色
 */
public final class StatusColors {
    public static final StatusColors INSTANCE = new StatusColors();

    private static final long value1;
    private static final long value4;
    private static final long value3;
    private static final long value2;

    private StatusColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue4() {
        return value4;
    }

    public final long getValue3() {
        return value3;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        // value1 (color8) and value3 (color7) share entries with BackgroundColors, and value4 is
        // white, so palette edits there also move these tokens.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color8();
        value2 = paletteColors.color10();
        value3 = paletteColors.color7();
        value4 = paletteColors.white();
    }
}
