/*
 * Tools each side picks; the active step decides whose counts.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

enum class EditTool {
    Pen, Stamp,
}
