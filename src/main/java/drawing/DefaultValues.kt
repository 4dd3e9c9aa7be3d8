package drawing

import androidx.compose.ui.graphics.Color
import resources.R

/**
 * The family drawing's pen colours and stamps, written from CalvoTraState and the footers. The
 * first of each list is the default; the colours and the stamp art (plain shapes, one per stamp)
 * are this build's choice, as no source names them.
 */
object DefaultValues {
    /**
     * Order matters, because index 0 is the default pen colour. The FF alpha byte keeps every
     * colour opaque.
     */
    fun penColors(): List<Color> = listOf(
        Color(0xFF222222),
        Color(0xFFE50212),
        Color(0xFFF08300),
        Color(0xFFFFD000),
        Color(0xFF2AAB5C),
        Color(0xFF1E88E5),
    )

    /**
     * Index 0 of each stamp list is its default stamp.
     */
    fun childStampDrawableResList(): List<Int> = listOf(
        R.drawable.family_drawing_child_stamp_1,
        R.drawable.family_drawing_child_stamp_2,
        R.drawable.family_drawing_child_stamp_3,
    )

    fun parentStampDrawableResList(): List<Int> = listOf(
        R.drawable.family_drawing_parent_stamp_1,
        R.drawable.family_drawing_parent_stamp_2,
        R.drawable.family_drawing_parent_stamp_3,
    )
}
