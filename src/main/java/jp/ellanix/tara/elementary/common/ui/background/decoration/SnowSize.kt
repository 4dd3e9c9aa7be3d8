/*
 * Scale values by snow size, each 2000 above the matching LeafSize value.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

enum class SnowSize(val scale: Int) {
  L(8000),
  M(10000),
  S(12000)
}
