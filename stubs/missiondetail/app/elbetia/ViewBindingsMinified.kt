// Shims: the minified Coil and Material members the kit's view binding adapters (ViewBindings.kt)
// call: ImageRequest.Builder's b = data, e = placeholder, d = error; ShapeAppearanceModel's
// v = toBuilder and its builder's o = setAllCornerSizes, s/w = setTopLeft/TopRightCornerSize,
// m = build. Each hands on to the real library.
package app.elbetia

import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import com.google.android.material.shape.ShapeAppearanceModel

internal fun ImageRequest.Builder.b(data: Any?): ImageRequest.Builder = data(data)

internal fun ImageRequest.Builder.e(drawable: Drawable?): ImageRequest.Builder = placeholder(drawable)

internal fun ImageRequest.Builder.d(drawableResId: Int): ImageRequest.Builder = error(drawableResId)

internal fun ShapeAppearanceModel.v(): ShapeAppearanceModel.Builder = toBuilder()

internal fun ShapeAppearanceModel.Builder.o(cornerSize: Float): ShapeAppearanceModel.Builder = setAllCornerSizes(cornerSize)

internal fun ShapeAppearanceModel.Builder.s(cornerSize: Float): ShapeAppearanceModel.Builder = setTopLeftCornerSize(cornerSize)

internal fun ShapeAppearanceModel.Builder.w(cornerSize: Float): ShapeAppearanceModel.Builder = setTopRightCornerSize(cornerSize)

internal fun ShapeAppearanceModel.Builder.m(): ShapeAppearanceModel = build()
