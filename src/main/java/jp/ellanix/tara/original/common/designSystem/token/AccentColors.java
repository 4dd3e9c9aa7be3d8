/*
 * Holds four accent colour tokens as long values copied from ColorPalette during class
 * initialization; getters expose value1 and value4.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * アクセント色
 */
public final class AccentColors {
    public static final AccentColors INSTANCE = new AccentColors();

    private static final long value1;
    private static final long value2;
    private static final long value3;
    private static final long value4;

    private AccentColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue4() {
        return value4;
    }

    static {
        // Touching ColorPalette.INSTANCE first completes ColorPalette's static block, so the
        // palette getters called below return assigned values.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color17();
        value2 = paletteColors.color40();
        value3 = paletteColors.color14();
        value4 = paletteColors.color13();
    }
}
