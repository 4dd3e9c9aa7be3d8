/*
 * Holds three success colour tokens copied from ColorPalette entries color35, color36 and color34
 * at class initialization; getters expose value1 and value3.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * 成功時の色
 */
public final class SuccessColors {
    public static final SuccessColors INSTANCE = new SuccessColors();

    private static final long value1;
    private static final long value3;
    private static final long value2;

    private SuccessColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue3() {
        return value3;
    }

    static {
        // Each token maps to a distinct palette entry.
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color35();
        value2 = paletteColors.color36();
        value3 = paletteColors.color34();
    }
}
