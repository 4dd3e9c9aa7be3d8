package jp.ellanix.tara.elementary.common.designSystem.tokens

/**
 * Written from its caller (the topic list's SubjectNotAvailableError): the regular body text
 * style under the name B.
 */
object ElementaryNormalTextStyle {
    /**
     * B is the regular-weight 16 sp style, read through a getter.
     */
    val B get() = ElementaryRegularTextStyle.regularSize16
}
