/*
 * Supplies text styles that all share the weight from B_2.e and a font family built from
 * FontResources. Each method opens with $composer.U(key) and closes with $composer.K(). Between
 * them it calls Z.p_2.Q and Z.p_2.P around its body, but only when Z.p_2.H() is true. size20 and
 * size24 start from a Typography$Sizes style and pass it through T_2.c, while size32, size40 and
 * size48 construct a new T_2 around e1.w_2.i of their size. withFixedSize leaves that size
 * argument at 0L and lets TypographyUtils.dpTextStyle supply it from a dp value.
 */
package jp.ellanix.tara.original.common.designSystem.token;

import R0.T_2;

import W0.B_2;

import resources.FontResources;

/**
 * 数字だけ
 */
public final class NumbersTypography {

	public static final int $stable = 0;
	public static final NumbersTypography INSTANCE = new NumbersTypography();

	private NumbersTypography() {
	}

	public final T_2 size20(Z.m_2 $composer, int $changed) {
		// Any early return added between U and K must still call K, so that each U keeps its
		// matching K; each method uses its own constant key in both U and Q.
		$composer.U(8161166);
		if (Z.p_2.H()) {
			Z.p_2.Q(8161166, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.Typography.Numbers.<get-size20> (Typography.kt:18)");
		}
		// The base comes from Typography$Sizes.SIZE_20 rather than from a literal size, unlike
		// size32 and the methods after it.
		T_2 textStyle = Typography$Sizes.SIZE_20.getTextStyle();
		B_2.a_2 fontWeights = B_2.e;
		T_2 textStyle2 = T_2.c(textStyle, 0L, 0L, fontWeights.b(), null, null,
				W0.m_2.b(W0.q_2.b(FontResources.INSTANCE, fontWeights.b(),
						0, 0, 12, null)),
				null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777179, null);
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return textStyle2;
	}

	public final T_2 size24(Z.m_2 $composer, int $changed) {
		$composer.U(179722766);
		if (Z.p_2.H()) {
			Z.p_2.Q(179722766, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.Typography.Numbers.<get-size24> (Typography.kt:27)");
		}
		T_2 textStyle = Typography$Sizes.SIZE_24.getTextStyle();
		B_2.a_2 fontWeights = B_2.e;
		T_2 textStyle2 = T_2.c(textStyle, 0L, 0L, fontWeights.b(), null, null,
				W0.m_2.b(W0.q_2.b(FontResources.INSTANCE, fontWeights.b(),
						0, 0, 12, null)),
				null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777179, null);
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return textStyle2;
	}

	public final T_2 size32(Z.m_2 $composer, int $changed) {
		$composer.U(-1797681106);
		if (Z.p_2.H()) {
			Z.p_2.Q(-1797681106, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.Typography.Numbers.<get-size32> (Typography.kt:36)");
		}
		// The size 32 is passed to e1.w_2.i directly, so this style does not depend on
		// Typography$Sizes.
		long textUnit = e1.w_2.i(32);
		B_2.a_2 fontWeights = B_2.e;
		T_2 textStyle2 = new T_2(0L, textUnit, fontWeights.b(),
				null, null, W0.m_2.b(W0.q_2.b(FontResources.INSTANCE,
				fontWeights.b(), 0, 0, 12, null)), null, 0L, null, null, null, 0L,
				null, null, null, 0, 0,
				0L, null, null, null, 0, 0, null, 16777177, null);
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return textStyle2;
	}

	public final T_2 size40(Z.m_2 $composer, int $changed) {
		$composer.U(519882318);
		if (Z.p_2.H()) {
			Z.p_2.Q(519882318, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.Typography.Numbers.<get-size40> (Typography.kt:46)");
		}
		long textUnit = e1.w_2.i(40);
		B_2.a_2 fontWeights = B_2.e;
		T_2 textStyle2 = new T_2(0L, textUnit, fontWeights.b(),
				null, null, W0.m_2.b(W0.q_2.b(FontResources.INSTANCE,
				fontWeights.b(), 0, 0, 12, null)), null, 0L, null, null, null, 0L,
				null, null, null, 0, 0,
				0L, null, null, null, 0, 0, null, 16777177, null);
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return textStyle2;
	}

	public final T_2 size48(Z.m_2 $composer, int $changed) {
		$composer.U(863005518);
		if (Z.p_2.H()) {
			Z.p_2.Q(863005518, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.Typography.Numbers.<get-size48> (Typography.kt:56)");
		}
		long textUnit = e1.w_2.i(48);
		B_2.a_2 fontWeights = B_2.e;
		T_2 textStyle2 = new T_2(0L, textUnit, fontWeights.b(),
				null, null, W0.m_2.b(W0.q_2.b(FontResources.INSTANCE,
				fontWeights.b(), 0, 0, 12, null)), null, 0L, null, null, null, 0L,
				null, null, null, 0, 0,
				0L, null, null, null, 0, 0, null, 16777177, null);
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return textStyle2;
	}

	/**
	 * dpで指定したサイズに固定した数字用のスタイル
	 */
	public final T_2 withFixedSize(float dp, Z.m_2 $composer, int $changed) {
		$composer.U(83183656);
		if (Z.p_2.H()) {
			Z.p_2.Q(83183656, $changed, -1, "jp.ellanix.tara.original.common.designSystem.token.Typography.Numbers.withFixedSize (Typography.kt:76)");
		}
		B_2.a_2 fontWeights = B_2.e;
		// 0L sits in the slot where size32 passes textUnit; the size instead comes from the dp
		// merge below.
		T_2 textStyle2 = new T_2(0L, 0L, fontWeights.b(),
				null, null, W0.m_2.b(W0.q_2.b(FontResources.INSTANCE,
				fontWeights.b(), 0, 0, 12, null)), null, 0L, null, null, null, 0L,
				null, null, null, 0, 0,
				0L, null, null, null, 0, 0, null, 16777179, null);
		// The shift moves the bits of $changed left by three, and the mask 112 keeps only bits 4
		// to 6. With $changed = 6 this gives 48, which dpTextStyle2 shifts back as (48 >> 3) & 14
		// = 6 for dpToSp. $changed = 1, by contrast, yields 8 & 112 = 0 and is dropped.
		T_2 dpTextStyle = TypographyUtils.dpTextStyle(textStyle2, dp, $composer, ($changed << 3) & 112);
		if (Z.p_2.H()) {
			Z.p_2.P();
		}
		$composer.K();
		return dpTextStyle;
	}
}
