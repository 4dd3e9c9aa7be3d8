/*
 * Names four alpha steps, 0.2 to 0.8, read through alpha.
 */
package jp.ellanix.tara.original.common.designSystem.token

enum class Opacity(val alpha: Float) {
    PERCENT_20(0.2f),
    PERCENT_40(0.4f),
    PERCENT_60(0.6f),
    PERCENT_80(0.8f),
    ;
}
