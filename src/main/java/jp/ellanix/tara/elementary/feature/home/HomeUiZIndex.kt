/*
 * Stacking values: the header at 99 sits above mission and footer, which tie at 1.
 */
package jp.ellanix.tara.elementary.feature.home

enum class HomeUiZIndex(val zIndex: Float) {
    Header(99f),
    Mission(1f),
    Footer(1f),
}
