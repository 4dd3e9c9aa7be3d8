/*
 * Sizes a bottom sheet's FrameLayout to the usable window width and 80% of its height, and shows a
 * DialogFragment only when its tag is not already registered. currentWindowSize measures the
 * window on either side of API 30, and sizeBottomSheetLayout writes the result into the layout's
 * existing params.
 */
package app.elbetia

import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

private fun currentWindowSize(activity: FragmentActivity): Size {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity.windowManager.currentWindowMetrics

        // Insets are taken ignoring visibility, so the result is the same whether the system bars
        // are shown or hidden.
        val insets = windowMetrics
            .windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        val width = windowMetrics.bounds.width() - insets.left - insets.right
        val height = windowMetrics.bounds.height() - insets.top - insets.bottom
        Size(width, height)
    } else {
        // Before API 30 the display metrics are used as they are, with no inset subtraction.
        val outMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(outMetrics)

        val width = outMetrics.widthPixels
        val height = outMetrics.heightPixels
        Size(width, height)
    }
}

fun sizeBottomSheetLayout(
    bottomSheetLayout: FrameLayout,
    activity: FragmentActivity,
) {
    val layoutParams = bottomSheetLayout.layoutParams
    // The layout must already have layout params; for example, a window height of 2000 px gives a
    // sheet height of 1600 px.
    val size = currentWindowSize(activity)
    // 端末内のWindow領域 を参照する
    layoutParams.height = (size.height * 0.8).toInt()
    layoutParams.width = size.width
    bottomSheetLayout.layoutParams = layoutParams
}

fun DialogFragment.showOnce(fragmentManager: FragmentManager, tag: String) {
    // A fragment already holding this tag means the dialog is shown or pending, so repeated calls
    // add no duplicate.
    if (fragmentManager.findFragmentByTag(tag) == null) {
        this.show(fragmentManager, tag)
    }
}
