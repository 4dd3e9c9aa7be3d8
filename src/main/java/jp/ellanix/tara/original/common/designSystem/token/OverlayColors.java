/*
 * Holds one overlay colour token, value1, copied from ColorPalette.color6 (the same entry
 * TextColors.value2 uses) when the class initializes, and returned by getValue1.
 */
package jp.ellanix.tara.original.common.designSystem.token;

/**
 * オーバーレイ色
 */
public final class OverlayColors {
    public static final OverlayColors INSTANCE = new OverlayColors();

    private static final long value1;

    private OverlayColors() {
    }

    public final long getValue1() {
        return value1;
    }

    static {
        ColorPalette paletteColors = ColorPalette.INSTANCE;
        value1 = paletteColors.color6();
    }
}
