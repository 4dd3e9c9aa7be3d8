/*
 * Holds three border colour tokens taken from ColorPalette entries color31, color32 and color30
 * during class initialization; getters expose value1 and value2.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * ボーダー色
 */
public final class BorderColors {
    public static final BorderColors INSTANCE = new BorderColors();

    private static final long value1;
    private static final long value2;
    private static final long value3;

    private BorderColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        // The order of assignment does not matter here, because each line reads an independent
        // palette entry.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color31();
        value2 = paletteColors.color32();
        value3 = paletteColors.color30();
    }
}
