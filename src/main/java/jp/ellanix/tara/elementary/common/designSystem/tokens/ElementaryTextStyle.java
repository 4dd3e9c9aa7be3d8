/*
 * Builds T_2 values inside composition. getBaseTextStyle constructs one whose font family comes
 * from ElementaryFontFamily.instance, with three other fixed fields. dpTextStyle sends a float
 * through dpToSp, which converts it using a value read through CompositionLocalsKt.e(), and hands
 * the resulting T_2 to the receiver's I. Every method starts with $composer.U and its own key, and
 * calls $composer.K just before it returns.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens;

import R0.D_2;
import R0.T_2;

import Z.m_2;
import Z.p_2;

import androidx.compose.ui.platform.CompositionLocalsKt;

import e1.w_2;

public abstract class ElementaryTextStyle {
    public static final T_2 getBaseTextStyle(m_2 $composer, int $changed) {
        $composer.U(-1909924928);
        // p_2.Q runs only when p_2.H() is true, and the p_2.P further down uses the same check, so
        // the two calls stay paired.
        if (p_2.H())
            p_2.Q(-1909924928, $changed, -1, "jp.ellanix.tara.elementary.common.designSystem.tokens.<get-baseTextStyle> (ElementaryTextStyle.kt:91)");
        // 15073247: bit mask of the constructor parameters left at their default values
        T_2 textStyle = new T_2(
            0L, 0L, null, null, null,
            ElementaryFontFamily.instance.getFontFamily(), null, 0L, null, null,
            null, 0L, null, null, null,
            0, 0, w_2.f(1), null,
            new D_2(false),
            new c1.h_2(c1.h_2.a_2.a.a(), c1.h_2.c_2.a.b(), null),
            0, 0, null, 15073247,
            null
        );
        if (p_2.H())
            p_2.P();

        $composer.K();
        // A new T_2 is built on every call; 15073247 is 0xE5FFDF, whose clear bits 5, 17, 19 and
        // 20 are the font family, w_2.f(1), D_2(false) and c1.h_2 arguments.
        return textStyle;
    }

    public static final T_2 dpTextStyle(T_2 $this$dpTextStyle, float $dp, m_2 $composer, int $changed) {
        return computeDpTextStyle($this$dpTextStyle, $dp, $composer, $changed);
    }

    private static final T_2 computeDpTextStyle(T_2 $this$computeDpTextStyle, float $dp, m_2 $composer, int $changed) {
        $composer.U(1255232233);
        if (p_2.H())
            p_2.Q(1255232233, $changed, -1, "jp.ellanix.tara.elementary.common.designSystem.tokens.dpTextStyle (ElementaryTextStyle.kt:112)");

        // Passes the $changed bits of $dp on as the first parameter's bits
        T_2 mergedStyle = $this$computeDpTextStyle
            .I(dpToSp($dp, $composer, $changed >> 3 & 14));

        if (p_2.H())
            p_2.P();

        $composer.K();
        return mergedStyle;
    }

    private static final T_2 dpToSp(float $this$dpToSp, m_2 $composer, int $changed) {
        $composer.U(-178739655);
        if (p_2.H())
            p_2.Q(-178739655, $changed, -1, "jp.ellanix.tara.elementary.common.designSystem.tokens.dpToSp (ElementaryTextStyle.kt:102)");

        // Casts the composition-local value to e1.d_2 and converts the float receiver with its T;
        // this long is the only non-default argument below.
        long fontSize = ((e1.d_2)$composer.g(CompositionLocalsKt.e()))
            .T($this$dpToSp);

        // 16777213: every constructor parameter but the font size keeps its default value
        T_2 spTextStyle = new T_2(
            0L, fontSize, null, null, null,
            null, null, 0L, null, null,
            null, 0L, null, null, null,
            0, 0, 0L, null, null,
            null, 0, 0, null, 16777213,
            null
        );
        if (p_2.H())
            p_2.P();

        $composer.K();
        // 16777213 is 0xFFFFFD, so only bit 1, the second argument, is clear.
        return spTextStyle;
    }
}
