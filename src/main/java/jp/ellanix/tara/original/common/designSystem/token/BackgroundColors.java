/*
 * Holds two background colour tokens, value1 from ColorPalette.color8 and value2 from color7, set
 * once at class initialization and read through getters.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * バックグラウンド色
 */
public final class BackgroundColors {
    public static final BackgroundColors INSTANCE = new BackgroundColors();

    private static final long value1;
    private static final long value2;

    private BackgroundColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        // The values are set once here and cannot change afterwards.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color8();
        value2 = paletteColors.color7();
    }
}
