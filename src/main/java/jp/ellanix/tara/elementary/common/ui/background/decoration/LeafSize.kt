/*
 * Leaf fall time in milliseconds for a 768dp drop, by size.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

enum class LeafSize(val scale: Int) {
  L(6000),
  M(8000),
  S(10000)
}
