/*
 * Names the two spotlight sizes for mission cards, Small and Large.
 */
package jp.ellanix.tara.elementary.feature.home.composable.grid

enum class MissionCardSpotlightVariant {
    Small, Large;
}
