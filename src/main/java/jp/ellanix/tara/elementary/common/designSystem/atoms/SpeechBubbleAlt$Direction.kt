/*
 * Lists the four sides a speech bubble's tail can point toward.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

enum class `SpeechBubbleAlt$Direction` {
  Bottom,
  Top,
  Left,
  Right,
}
