/*
 * Adapts an ImageView to Target by reading and writing the view's drawable directly.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(
    private val imageView: ImageView
) : Target() {
    override fun getView() = imageView

    override fun getDrawable() = getView().drawable

    override fun setDrawable(drawable: Drawable?) {
        getView().setImageDrawable(drawable)
    }

    /**
     * Equality and hashCode depend only on the wrapped view, so targets sharing one view are
     * equal.
     */
    override fun equals(other: Any?) =
        (this === other) ||
                (other is ImageViewTarget && getView() == other.getView())

    override fun hashCode() = getView().hashCode()
}
