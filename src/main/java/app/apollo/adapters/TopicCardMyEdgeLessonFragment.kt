package app.apollo.adapters

import app.context.Fragment

/**
 * Plain holder for the two codes read by TopicLessonCodesAdapter; both are non-null.
 */
data class TopicCardMyEdgeLessonFragment(
    val topicCode: String,
    val lessonCode: String
) : Fragment.Data
