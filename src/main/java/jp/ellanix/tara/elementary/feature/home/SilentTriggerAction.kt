/*
 * Lesson click callback shaped like LessonClickedAction that ignores its topic, lesson and flag
 * arguments and does nothing.
 */
package jp.ellanix.tara.elementary.feature.home

internal object SilentTriggerAction : (String, String, Boolean) -> Unit {
    override fun invoke(
        topicCode: String,
        lessonCode: String,
        assignedLesson: Boolean
    ) {
    }
}
