/*
 * Lists two button variants, SubButton and TextButton, as plain constants.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

enum class GuideButtonType {
    SubButton,
    TextButton,
}
