/*
 * Names the three firework colors, with no values attached.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

enum class FireWorkColor {
  PINK,
  ORANGE,
  BLUE
}
