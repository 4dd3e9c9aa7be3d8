package jp.ellanix.tara.student.navigation

/**
 * The screens reachable from the Landenix navigation graph.
 */
enum class LandenixDestination {
  Top,
  Gacha,
}
