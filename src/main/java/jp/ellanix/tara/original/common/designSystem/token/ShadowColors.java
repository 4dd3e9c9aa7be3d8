/*
 * Holds three shadow colour tokens from ColorPalette: value1 and value3 are both set from color28
 * and value2 from color29, and only value2 has a getter.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * シャドウ色
 */
public final class ShadowColors {
    public static final ShadowColors INSTANCE = new ShadowColors();

    private static final long value1;
    private static final long value2;
    private static final long value3;

    private ShadowColors() {
    }

    public final long getValue2() {
        return value2;
    }

    static {
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color28();
        value2 = paletteColors.color29();
        value3 = paletteColors.color28();
    }
}
