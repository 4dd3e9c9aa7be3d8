package jp.ellanix.tara.elementary.feature.home.composable

import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import resources.R

/**
 * Written from its callers (MissionCard, missionCardState): how a mission card looks for its
 * lesson's state. An open lesson shows its thumbnail as it is and may be highlighted as the most
 * recommended one; a locked, completed or mastered lesson gets an overlay on the thumbnail (a lock
 * icon, the completion animation, the mastered icon) and no highlight.
 */
enum class HomeMissionCardState(
    val thumbnailState: ThumbnailState?,
    val showsHighlight: Boolean,
    val titleColor: Color,
) {
    /**
     * Open is the only state with no overlay (null thumbnailState) and the only one that may show
     * the highlight.
     */
    Open(null, true, ElementaryColorPalette.textPrimary),
    /**
     * Locked is the only state whose title uses the secondary text colour.
     */
    Locked(ThumbnailState(Color.Black.copy(alpha = 0.4f), null, R.drawable.lesson_lock), false, ElementaryColorPalette.textSecondary),
    /**
     * Each overlay sets exactly one of animationRes and iconRes: Completed has the animation,
     * while Locked and Mastered have an icon.
     */
    Completed(ThumbnailState(Color.White.copy(alpha = 0.6f), R.raw.lottie_mission_completed, null), false, ElementaryColorPalette.textPrimary),
    Mastered(ThumbnailState(Color.White.copy(alpha = 0.6f), null, R.drawable.lesson_mastered), false, ElementaryColorPalette.textPrimary),
    ;

    /** The overlay drawn over the thumbnail: an animation when one is given, else a static icon. */
    data class ThumbnailState(
        val backgroundColor: Color,
        val animationRes: Int?,
        val iconRes: Int?,
    )
}
