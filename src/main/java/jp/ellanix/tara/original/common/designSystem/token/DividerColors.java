/*
 * Holds a single divider colour token, value1, set from ColorPalette.color12 when the class
 * initializes and returned by getValue1.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * ディバイダー色
 */
public final class DividerColors {
    public static final DividerColors INSTANCE = new DividerColors();

    private static final long value1;

    private DividerColors() {
    }

    public final long getValue1() {
        return value1;
    }

    static {
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color12();
    }
}
