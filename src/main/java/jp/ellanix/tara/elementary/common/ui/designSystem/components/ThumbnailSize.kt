/*
 * Fixed thumbnail aspect ratios per content kind, written as fractions of 100.
 */
package jp.ellanix.tara.elementary.common.ui.designSystem.components

enum class ThumbnailSize(val aspectRatio: Float) {

    Topic(68f / 100f),

    Lesson(71f / 100f),
}
