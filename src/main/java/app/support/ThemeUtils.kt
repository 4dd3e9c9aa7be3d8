package app.support

import android.app.Activity

/**
 * Applies the modal transparent style to this Activity's theme.
 */
object ThemeUtils {
fun applyTransparentTheme(activity: Activity) {
  // With force set to false, attributes the theme already defines are kept and not overwritten.
  activity.theme.applyStyle(
    /* resid = */ R.style.Theme_ModalTransparent,
    /* force = */ false
  )
}
}
