/*
 * Holds the elementary palette as fixed ARGB Color values: numbered swatches plus many role and
 * alias names. Every role name is a getter returning one numbered swatch, so several roles share a
 * value and changing a swatch recolours all of them, while moving one role means pointing its
 * getter at another swatch. The numbering has gaps, and swatch33 holds the same value as swatch1,
 * so the two compare equal although they are separate fields.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.ui.graphics.Color

/**
 * Colour swatches of the elementary design system, written from their callers (no definition stands
 * in the source). Text swatches are dark greys, swatch30 is the brand orange that buttons fill with,
 * the rest are distinct mid tones; the role names callers use point at one swatch each.
 */
object ElementaryColorPalette {
    /**
     * Returns the object itself, so callers reach the same singleton through a property.
     */
    val instance get() = this
    val swatch1 = Color(0xFFFFFFFF)
    val swatch2 = Color(0xFFF5F5F5)
    val swatch3 = Color(0xFFFAFAFA)
    val swatch4 = Color(0xFFFFD9A8)
    val swatch5 = Color(0xFF666666)
    val swatch6 = Color(0xFFE0E0E0)
    val swatch7 = Color(0xFF9E9E9E)
    val swatch8 = Color(0xFF3C3C3C)
    val swatch9 = Color(0xFF4A4A4A)
    val swatch10 = Color(0xFFBDBDBD)
    val swatch11 = Color(0xFF333333)
    val swatch13 = Color(0xFFFFE8CC)
    val swatch14 = Color(0xFF1E88E5)
    val swatch15 = Color(0xFFE3F2FD)
    val swatch17 = Color(0xFF1E6FD9)
    val swatch18 = Color(0xFF0D47A1)
    val swatch24 = Color(0xFFFFF6E5)
    val swatch27 = Color(0xFF2A98AB)
    val swatch28 = Color(0xFF2A33AB)
    val swatch30 = Color(0xFFF08300)
    val swatch31 = Color(0xFFD86A00)
    val swatch32 = Color(0xFF757575)
    val swatch33 = Color(0xFFFFFFFF)
    val swatch34 = Color(0xFF222222)
    val swatch36 = Color(0xFF442AAB)
    val swatch39 = Color(0xFFAB712A)
    val swatch40 = Color(0xFF80AB2A)
    val swatch43 = Color(0xFF2A53AB)
    val swatch45 = Color(0xFFAB2A8B)
    val swatch48 = Color(0xFF5EAB2A)
    val swatch49 = Color(0xFF2AAB5C)
    val swatch50 = Color(0xFF2A95AB)
    val swatch51 = Color(0xFF2A31AB)
    val swatch54 = Color(0xFFAB512A)
    val swatch55 = Color(0xFFA0AB2A)
    val swatch58 = Color(0xFF2A73AB)
    val swatch59 = Color(0xFF462AAB)
    val swatch62 = Color(0xFFAB732A)
    val swatch75 = Color(0xFF8B2AAB)
    val swatch77 = Color(0xFFAB532A)
    val swatch78 = Color(0xFF9EAB2A)
    val swatch80 = Color(0xFF2AAB80)
    val swatch91 = Color(0xFFAB2A86)
    val swatch95 = Color(0xFF2AAB60)
    val swatch120 = Color(0xFF2A2AAB)

    /**
     * The capitalised aliases need their own JVM getter name, because their default getter would
     * be getSwatchN, the same as the lower-case property's.
     */
    @get:JvmName("swatch2Alias") val Swatch2 get() = swatch2
    @get:JvmName("swatch5Alias") val Swatch5 get() = swatch5
    @get:JvmName("swatch7Alias") val Swatch7 get() = swatch7
    @get:JvmName("swatch30Alias") val Swatch30 get() = swatch30
    @get:JvmName("swatch32Alias") val Swatch32 get() = swatch32
    /**
     * background, Background and backgroundColor all read swatch2; the capitalised one is renamed
     * on the JVM for the same clash.
     */
    val background get() = swatch2
    @get:JvmName("backgroundAlias") val Background get() = swatch2
    val backgroundColor get() = swatch2
    val surface get() = swatch1
    val surfaceColor get() = swatch1
    val surfaceBackground get() = swatch1
    val panelBackground get() = swatch3
    val cardBackground get() = swatch1
    val floatingButtonContainer get() = swatch1
    val cardBorder get() = swatch6
    val dividerLine get() = swatch6
    /**
     * selectedBorder, primary, accentText and tabSelected all read swatch30, the colour
     * ElementarySpanStyles also uses for emphasis.
     */
    val selectedBorder get() = swatch30
    val outline get() = swatch10
    val primary get() = swatch30
    val onPrimary get() = swatch1
    val disabled get() = swatch6
    val cardHighlightedBackground get() = swatch24
    val cardHighlightedContent get() = swatch31
    val containerColor get() = swatch24
    val OnBackground get() = swatch11
    val textOnBackground get() = swatch11
    val bodyText get() = swatch9
    val textColor get() = swatch11
    val textDefault get() = swatch11
    val textPrimary get() = swatch11
    val primaryText get() = swatch11
    val accentText get() = swatch30
    val textHeading get() = swatch34
    val swatchHeading get() = swatch34
    val textSecondary get() = swatch5
    val textLocked get() = swatch7
    val dateText get() = swatch5
    val timeStampText get() = swatch5
    val stampNumber get() = swatch31
    val progressTrack get() = swatch6
    val tabSelected get() = swatch30
    val tabUnselected get() = swatch7
    val Grey24 get() = swatch6
    val Grey70 get() = swatch32
    val Green12 get() = swatch43

    /**
     * These functions are renamed on the JVM for the same reason: getSwatchN is already the getter
     * of property swatchN.
     */
    @JvmName("swatch6Value")
    fun getSwatch6() = swatch6

    @JvmName("swatch7Value")
    fun getSwatch7() = swatch7

    @JvmName("swatch9Value")
    fun getSwatch9() = swatch9

    @JvmName("swatch30Value")
    fun getSwatch30() = swatch30

    /**
     * Needs no rename because no property named disabledContent exists; it returns the same swatch
     * as textLocked and tabUnselected, not the one disabled reads.
     */
    fun getDisabledContent() = swatch7
}
