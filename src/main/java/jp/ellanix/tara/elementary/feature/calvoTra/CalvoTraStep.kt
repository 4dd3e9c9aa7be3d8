/*
 * Screen steps; only the first two yield an input mode.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

enum class CalvoTraStep {
    ChildDrawing, ParentDrawing, TakeScreenshots,
}
