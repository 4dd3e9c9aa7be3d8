/*
 * Bundles the kind, label and click handler of a Guide card's button.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

data class GuideButtonProperties(
  val type: GuideButtonType,
  val text: String,
  val onClick: () -> Unit,
)
