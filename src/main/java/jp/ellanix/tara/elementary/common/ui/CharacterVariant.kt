/*
 * Gives each character crop a scale; WholeBody is 1.0, and the others are smaller.
 */
package jp.ellanix.tara.elementary.common.ui

enum class CharacterVariant(val scale: Float) {
    WholeBody(1.0f),
    UpperBody(0.68f),
    Face(0.6f)
}
