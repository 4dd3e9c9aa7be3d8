/*
 * Lesson selection callback that widens the three lesson arguments into the five expected by the
 * supplied navigation function.
 */
package jp.ellanix.tara.elementary.feature.home

import analytics.ScreenInfo
import jp.ellanix.tara.core.logger.LearningReferrer

internal class LessonSelectedAction(
    private val navigationArgs: (String, String, Boolean, ScreenInfo, LearningReferrer) -> Unit,
) : (String, String, Boolean) -> Unit {
    override fun invoke(
        topicCode: String,
        lessonCode: String,
        assignedLesson: Boolean,
    ) {
        // The topic, lesson and assigned flag pass through unchanged; the screen info is always
        // logger and the referrer is always LOWER_ELEMENTARY_MISSION, whatever lesson is chosen.
        navigationArgs(
            topicCode,
            lessonCode,
            assignedLesson,
            logger,
            LearningReferrer.LOWER_ELEMENTARY_MISSION,
        )
    }
}
