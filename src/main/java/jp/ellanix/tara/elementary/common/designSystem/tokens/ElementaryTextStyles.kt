package jp.ellanix.tara.elementary.common.designSystem.tokens

/**
 * Text styles by role (written from its caller, the Kikumaru introduction's start button): button
 * text is the large main button's bold 24.
 */
object ElementaryTextStyles {
    /**
     * A getter returning boldSize24, so it shares that style's instance.
     */
    val button get() = ElementaryBoldTextStyle.boldSize24
}
