/*
 * Pairs each main-button style with its color factory and its optional border factory. The border
 * factory maps an enabled flag to a stroke.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable

/**
 * Filled has no border factory, so callers must check for null before drawing a border.
 */
enum class `MainButton$Style`(
  val colorsFactory: (@Composable () -> ButtonColors)?,
  val borderFactory: ((Boolean) -> BorderStroke)?
) {
  Filled(
    FilledButtonColors,
    null
  ),
  Outlined(
    OutlinedButtonColors,
    OutlinedButtonBorder
  )
}
