/*
 * Holds four warning colour tokens copied from ColorPalette at class initialization: value1 from
 * color25, value2 from color26, value3 from color24 and value4 from color23; getters expose value1
 * and value2.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * 警告時の色
 */
public final class WarningColors {
    public static final WarningColors INSTANCE = new WarningColors();

    private static final long value1;
    private static final long value2;
    private static final long value3;
    private static final long value4;

    private WarningColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color25();
        value2 = paletteColors.color26();
        value3 = paletteColors.color24();
        value4 = paletteColors.color23();
    }
}
