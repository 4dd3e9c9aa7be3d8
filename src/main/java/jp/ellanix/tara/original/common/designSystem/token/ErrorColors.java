/*
 * Holds three error colour tokens copied from ColorPalette at class initialization: value1 from
 * color20, value2 from color41 and value3 from color19; getters expose value1 and value3.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * エラー色
 */
public final class ErrorColors {
    public static final ErrorColors INSTANCE = new ErrorColors();

    private static final long value1;
    private static final long value3;
    private static final long value2;

    private ErrorColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue3() {
        return value3;
    }

    static {
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color20();
        value2 = paletteColors.color41();
        value3 = paletteColors.color19();
    }
}
