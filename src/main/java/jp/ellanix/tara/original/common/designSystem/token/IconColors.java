/*
 * Holds three icon colour tokens copied from ColorPalette entries color38, color39 and color37 at
 * class initialization, with getters for value2 and value3.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * アイコン色
 */
public final class IconColors {
    public static final IconColors INSTANCE = new IconColors();

    private static final long value1;
    private static final long value3;
    private static final long value2;

    private IconColors() {
    }

    public final long getValue3() {
        return value3;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        // Declaration order differs from assignment order; only the names link the two.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color38();
        value2 = paletteColors.color39();
        value3 = paletteColors.color37();
    }
}
