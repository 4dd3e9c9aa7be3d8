/*
 * Three fixed tilts in degrees, one picked at random per leaf.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

enum class LeafRotation(val degrees: Float) {
  LEFT(-30f),
  CENTER(0f),
  RIGHT(30f)
}
