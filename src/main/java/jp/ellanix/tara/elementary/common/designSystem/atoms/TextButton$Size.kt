/*
 * Text-button sizes reuse the main-button sizes one to one.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import app.elementary.widgets.ButtonSize

/**
 * Despite its name, textStyle holds a ButtonSize, copied from the MainButton$Size entry of the
 * same name.
 */
enum class `TextButton$Size`(val textStyle: ButtonSize) {
  Large(`MainButton$Size`.Large.getButtonSize()),
  Medium(`MainButton$Size`.Medium.getButtonSize()),
  Small(`MainButton$Size`.Small.getButtonSize()),
}
