package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.ui.unit.dp

/**
 * Readable twin of StrokeTokens.java (decompiled, written against minified Compose names; kept out
 * of the build): thin, medium and thick are 1, 2 and 4 dp.
 */
object StrokeTokens {
    val instance get() = this
    val thin = 1.dp
    val medium = 2.dp
    val thick = 4.dp

    /**
     * The JvmName keeps this function apart from the generated getter of the medium property,
     * which would otherwise have the same JVM signature, getMedium().
     */
    @JvmName("mediumValue")
    fun getMedium() = medium

    val s1Stroke get() = thin
    val dividerThickness get() = thin
}
