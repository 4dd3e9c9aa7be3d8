/*
 * Holds five guidance colour tokens read from ColorPalette during class initialization; getters
 * expose value1 through value4.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * 案内時の色
 */
public final class InfoColors {
    public static final InfoColors INSTANCE = new InfoColors();

    private static final long value1;
    private static final long value3;
    private static final long value4;
    private static final long value2;
    private static final long value5;

    private InfoColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue3() {
        return value3;
    }

    public final long getValue4() {
        return value4;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        // value1 is white and value5 is color7, palette entries that ChipColors, StatusColors and
        // others also use, so edits to those entries spread beyond this class.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.white();
        value2 = paletteColors.color3();
        value3 = paletteColors.color4();
        value4 = paletteColors.color5();
        value5 = paletteColors.color7();
    }
}
