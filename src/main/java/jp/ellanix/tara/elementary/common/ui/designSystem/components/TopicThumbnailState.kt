package jp.ellanix.tara.elementary.common.ui.designSystem.components

import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon

/**
 * Written from its callers (TopicThumbnail, the topic card, the start-mission thumbnail): the
 * topic's progress as its thumbnail shows it. [background] tints the image (null: untinted),
 * [foreground] is the icon drawn over it (null: none). Not started and in progress show the plain
 * image; completed and mastered a light veil with their mark; locked a dark veil with a lock.
 */
enum class TopicThumbnailState(val background: Color?, val foreground: ElementaryIcon?) {
    NotStarted(null, null),
    /**
     * InProgress shows exactly like NotStarted: no tint, no icon.
     */
    InProgress(null, null),
    /**
     * Complete and Mastered use the shadowed icons, unlike LessonThumbnailState. Locked shares the
     * plain lock icon and the 0.5 black veil.
     */
    Complete(Color.White.copy(alpha = 0.4f), ElementaryIcon.lesson_completed_shadowed),
    Mastered(Color.White.copy(alpha = 0.4f), ElementaryIcon.lesson_mastered_shadowed),
    Locked(Color.Black.copy(alpha = 0.5f), ElementaryIcon.lesson_lock),
}
