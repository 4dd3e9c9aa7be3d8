/*
 * Defines the base colour palette: forty-one long constants, each set in the static block to the
 * value v0_2.d returns for a fixed numeric literal, plus getters through which the token classes
 * read them. The token classes (AccentColors, TextColors and the rest) hold no literals of their
 * own. Each copies palette entries in its static initializer by going through INSTANCE, which
 * forces this class to initialize before any of those copies are read. Several entries feed more
 * than one token, so a single change here can move many tokens at once.
 */
package jp.ellanix.tara.original.common.designSystem.token;

import s0.v0_2;

/**
 * カラーパレット
 */
public final class ColorPalette {
    /**
     * The constructor sets nothing; all colour state lives in static fields, so INSTANCE serves
     * only as a receiver for the getters.
     */
    public static final ColorPalette INSTANCE = new ColorPalette();

    /**
     * Each field is final and assigned once, in the static block at the end of the class. A new
     * entry needs both a field and an assignment there, or compilation fails because the field is
     * never definitely assigned.
     */
    private static final long white;
    private static final long black;

    private static final long color3;
    private static final long color4;
    private static final long color5;
    private static final long color6;
    private static final long color7;
    private static final long color8;
    private static final long color9;
    private static final long color10;
    private static final long color11;

    private static final long color12;

    private static final long color13;
    private static final long color14;
    private static final long color15;

    private static final long color16;

    private static final long color17;
    private static final long color18;

    private static final long color19;
    private static final long color20;
    private static final long color21;

    private static final long color22;
    private static final long color23;
    private static final long color24;

    private static final long color25;
    private static final long color26;
    private static final long color27;

    private static final long color28;
    private static final long color29;

    private static final long color30;
    private static final long color31;
    private static final long color32;
    private static final long color33;

    private static final long color34;
    private static final long color35;
    private static final long color36;

    private static final long color37;
    private static final long color38;
    private static final long color39;

    private static final long color40;
    private static final long color41;

    private ColorPalette() {
    }

    public final long color25() {
        return color25;
    }

    public final long color26() {
        return color26;
    }

    public final long color13() {
        return color13;
    }

    public final long color14() {
        return color14;
    }

    public final long color40() {
        return color40;
    }

    public final long color16() {
        return color16;
    }

    public final long color17() {
        return color17;
    }

    public final long color18() {
        return color18;
    }

    /**
     * white is shared by ChipColors.value5, InfoColors.value1, StatusColors.value4 and
     * SurfaceColors.value2.
     */
    public final long white() {
        return white;
    }

    public final long color27() {
        return color27;
    }

    /**
     * ShadowColors reads color28 for both value1 and value3, so those two shadow tokens always
     * match unless one is repointed there.
     */
    public final long color28() {
        return color28;
    }

    public final long color29() {
        return color29;
    }

    public final long black() {
        return black;
    }

    public final long color11() {
        return color11;
    }

    public final long color12() {
        return color12;
    }

    /**
     * color4 feeds ChipColors.value4, InfoColors.value3 and TextColors.value3.
     */
    public final long color4() {
        return color4;
    }

    public final long color5() {
        return color5;
    }

    public final long color6() {
        return color6;
    }

    /**
     * color7 is read by BackgroundColors.value2, ChipColors.value3, InfoColors.value5 and
     * StatusColors.value3, so changing its literal changes all four tokens at once.
     */
    public final long color7() {
        return color7;
    }

    public final long color3() {
        return color3;
    }

    /**
     * color8 feeds BackgroundColors.value1 and StatusColors.value1.
     */
    public final long color8() {
        return color8;
    }

    public final long color9() {
        return color9;
    }

    public final long color10() {
        return color10;
    }

    public final long color30() {
        return color30;
    }

    public final long color31() {
        return color31;
    }

    public final long color32() {
        return color32;
    }

    public final long color37() {
        return color37;
    }

    public final long color38() {
        return color38;
    }

    public final long color39() {
        return color39;
    }

    public final long color34() {
        return color34;
    }

    public final long color35() {
        return color35;
    }

    public final long color36() {
        return color36;
    }

    public final long color19() {
        return color19;
    }

    public final long color20() {
        return color20;
    }

    public final long color21() {
        return color21;
    }

    public final long color41() {
        return color41;
    }

    public final long color23() {
        return color23;
    }

    public final long color24() {
        return color24;
    }

    static {
        // Every literal ends in L because each one exceeds Integer.MAX_VALUE (2147483647) and
        // would not compile as an int; for example, 4294967295 and 4278190080 both lie above that
        // limit. The results of v0_2.d are stored as returned, with no further arithmetic in this
        // class.
        white = v0_2.d(4294967295L);
        black = v0_2.d(4278190080L);
        color3 = v0_2.d(4294638330L);
        color4 = v0_2.d(4293521135L);
        color5 = v0_2.d(4292535013L);
        color6 = v0_2.d(4291285718L);
        color7 = v0_2.d(4289575102L);
        color8 = v0_2.d(4286614934L);
        color9 = v0_2.d(4284969338L);
        color10 = v0_2.d(4281743949L);
        color11 = v0_2.d(4292931066L);
        color12 = v0_2.d(4278927776L);
        color13 = v0_2.d(4293260031L);
        color14 = v0_2.d(4291814908L);
        color15 = v0_2.d(4282555381L);
        color16 = v0_2.d(4280058087L);
        color17 = v0_2.d(4278218976L);
        color18 = v0_2.d(4278345144L);
        color19 = v0_2.d(4293982463L);
        color20 = v0_2.d(4279018982L);
        color21 = v0_2.d(4279012824L);
        color22 = v0_2.d(4293982970L);
        color23 = v0_2.d(4292408306L);
        color24 = v0_2.d(4282302909L);
        color25 = v0_2.d(4281576114L);
        color26 = v0_2.d(4279926161L);
        color27 = v0_2.d(4294966507L);
        color28 = v0_2.d(4292720384L);
        color29 = v0_2.d(4286608133L);
        color30 = v0_2.d(4294965246L);
        color31 = v0_2.d(4292751562L);
        color32 = v0_2.d(4290914244L);
        color33 = v0_2.d(4294834943L);
        color34 = v0_2.d(4294635519L);
        color35 = v0_2.d(4289343710L);
        color36 = v0_2.d(4287181761L);
        color37 = v0_2.d(4294966012L);
        color38 = v0_2.d(4293931133L);
        color39 = v0_2.d(4292870234L);
        color40 = v0_2.d(4288400122L);
        color41 = v0_2.d(4279006147L);
    }
}
