/*
 * Holds two surface colour tokens, value1 from ColorPalette.color3 and value2 from white, fixed at
 * class initialization and read through getValue1 and getValue2.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * サーフェス色
 */
public final class SurfaceColors {
    public static final SurfaceColors INSTANCE = new SurfaceColors();

    private static final long value1;
    private static final long value2;

    private SurfaceColors() {
    }

    public final long getValue1() {
        return value1;
    }

    public final long getValue2() {
        return value2;
    }

    static {
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color3();
        value2 = paletteColors.white();
    }
}
