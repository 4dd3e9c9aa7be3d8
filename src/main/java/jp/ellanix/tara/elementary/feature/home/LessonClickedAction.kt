/*
 * Three-argument lesson click callback that forwards the topic code, the lesson code and the
 * assigned-lesson flag to StartLessonViewModel.onLessonClicked. The arguments are passed in the
 * same order and unchanged, and nothing is added.
 */
package jp.ellanix.tara.elementary.feature.home

import app.learning.dialogs.StartLessonViewModel

internal class LessonClickedAction(
    private val target: StartLessonViewModel,
) : (String, String, Boolean) -> Unit {
    override fun invoke(
        topicCode: String,
        lessonCode: String,
        assignedLesson: Boolean,
    ) {
        target.onLessonClicked(
            topicCode,
            lessonCode,
            assignedLesson,
        )
    }
}
