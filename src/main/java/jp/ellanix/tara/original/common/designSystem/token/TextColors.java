/*
 * Holds three text colour tokens copied from ColorPalette at class initialization: value1 from
 * color5, value2 from color6 and value3 from color4, each with its own getter. color4 is also read
 * by ChipColors and InfoColors.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * テキスト色
 */
public final class TextColors {
    public static final TextColors INSTANCE = new TextColors();

    private static final long value1;
    private static final long value3;
    private static final long value2;

    private TextColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue3() {
        return value3;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color5();
        value2 = paletteColors.color6();
        value3 = paletteColors.color4();
    }
}
