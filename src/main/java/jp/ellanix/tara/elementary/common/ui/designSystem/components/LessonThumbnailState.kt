package jp.ellanix.tara.elementary.common.ui.designSystem.components

import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon

/**
 * Written from its one caller (drawLessonThumbnail): the lesson's state as its thumbnail shows
 * it, like [TopicThumbnailState]: [colorSource] tints the image (null: untinted), [icon] is drawn
 * over it (null: none).
 */
enum class LessonThumbnailState(val colorSource: Color?, val icon: ElementaryIcon?) {
    /**
     * NotStarted draws the bare image. Locked uses a darker black veil (alpha 0.5), against the
     * white 0.4 veil of Completed and Mastered.
     */
    NotStarted(null, null),
    Completed(Color.White.copy(alpha = 0.4f), ElementaryIcon.lesson_completed),
    Mastered(Color.White.copy(alpha = 0.4f), ElementaryIcon.lesson_mastered),
    Locked(Color.Black.copy(alpha = 0.5f), ElementaryIcon.lesson_lock),
}
