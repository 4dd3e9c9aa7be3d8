/*
 * Immutable data with code, name, lessons, progress and two nullable fields. Its nested Lesson,
 * Progress and SchoolbookPageRange types each wrap one fragment and are filled by the matching
 * FragmentAdapter objects.
 */
package app.course.card

import com.apollographql.apollo.api.Fragment
import app.apollo.adapters.PageRange
import graphql.progress.fragments.TopicStatusFragment

data class TopicCardWithProgressFragment(
  val code: String,
  val name: String,
  val lessons: List<Lesson>,
  val schoolbookPageRange: SchoolbookPageRange?,
  val progress: Progress,
  val tarasearchRefValue: String?
) : Fragment.Data {
    data class Lesson(
        val code: String,
        val accordionLessonItemFragment: LessonItemFragment
    )

    data class Progress(
        val topicStatusFragment: TopicStatusFragment
    )

    data class SchoolbookPageRange(
        val schoolbookPageRangeFragment: PageRange
    )
}
