/*
 * Holds five chip colour tokens read from ColorPalette when the class initializes; getters expose
 * value1, value2, value3 and value5.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * チップ色
 */
public final class ChipColors {
    public static final ChipColors INSTANCE = new ChipColors();

    private static final long value1;
    private static final long value3;
    private static final long value4;
    private static final long value2;
    private static final long value5;

    private ChipColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue5() {
        return value5;
    }

    public final long getValue3() {
        return value3;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        // value3 uses the same palette entry (color7) as BackgroundColors.value2, and value5 uses
        // white, so editing those palette entries also changes the other tokens built on them.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color10();
        value2 = paletteColors.color9();
        value3 = paletteColors.color7();
        value4 = paletteColors.color4();
        value5 = paletteColors.white();
    }
}
