/*
 * Merges a size derived from dp into a given style. dpTextStyle forwards to dpTextStyle2, which
 * calls textStyle.I with the style that dpToSp builds. dpToSp reads density from
 * $composer.g(h0_2.e()) and passes dp to density.T. It then places the returned long in the second
 * constructor slot of a new T_2, the slot that NumbersTypography.size32 fills with textUnit.
 */
package jp.ellanix.tara.original.common.designSystem.token;

import R0.T_2;

import androidx.compose.ui.platform.h0_2;

public abstract class TypographyUtils {
	public static final T_2 dpTextStyle(T_2 textStyle, float dp, Z.m_2 composer, int changed) {
		return dpTextStyle2(textStyle, dp, composer, changed);
	}

	private static final T_2 dpTextStyle2(T_2 textStyle, float dp, Z.m_2 $composer, int $changed) {
		$composer.U(-732657642);
		if (Z.p_2.H()) {
			Z.p_2.Q(-732657642, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.dpTextStyle (Typography.kt:185)");
		}
		T_2 merge = textStyle.I(dpToSp(dp, $composer, ($changed >> 3) & 14));
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return merge;
	}

	private static final T_2 dpToSp(float dp, Z.m_2 $composer, int $changed) {
		$composer.U(188896102);
		if (Z.p_2.H()) {
			Z.p_2.Q(188896102, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.dpToSp (Typography.kt:175)");
		}
		e1.d_2 density = (e1.d_2) $composer.g(h0_2.e());
		long sp = density.T(dp);
		T_2 textStyle = new T_2(0L, sp, null, null, null, null, null, 0L, null, null, null,
				0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return textStyle;
	}
}
