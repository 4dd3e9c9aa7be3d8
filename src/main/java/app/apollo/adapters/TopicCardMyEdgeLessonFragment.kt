/*
 * Holds the topic and lesson codes read by TopicLessonCodesAdapter.
 */
package app.apollo.adapters

import com.apollographql.apollo.api.Fragment

data class TopicCardMyEdgeLessonFragment(
    val topicCode: String,
    val lessonCode: String
) : Fragment.Data
