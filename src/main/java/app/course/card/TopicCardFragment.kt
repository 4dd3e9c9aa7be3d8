/*
 * Holds one topic card: code, name, lessons, labels, an optional schoolbook page range and
 * progress. The nested types wrap other fragments for the page range, the progress and each
 * lesson's item.
 */
package app.course.card

import app.apollo.adapters.PageRange
import com.apollographql.apollo.api.Fragment
import graphql.progress.fragments.TopicStatusFragment

data class TopicCardFragment(
    val code: String,
    val name: String,
    val lessons: List<Lesson>,
    val schoolbookPageRange: SchoolbookPageRange?,
    val progress: Progress,
    val labels: List<Label>
) : Fragment.Data {
    data class Lesson(
        val code: String,
        val accordionLessonItemFragment: LessonItemFragment
    )

    data class SchoolbookPageRange(val schoolbookPageRangeFragment: PageRange)

    data class Progress(val topicStatusFragment: TopicStatusFragment)

    /**
     * Read and written by LabelAdapter, which requires both fields.
     */
    data class Label(
        val code: String,
        val name: String,
    )
}
