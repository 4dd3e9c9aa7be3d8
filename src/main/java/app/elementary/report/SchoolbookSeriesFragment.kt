/*
 * Holds a schoolbook series: its code and name, a publisher with its own code and name, and a
 * subject that wraps a SubjectFragment.
 */
package app.elementary.report

import com.apollographql.apollo.api.Fragment

data class SchoolbookSeriesFragment(
    val code: String,
    val name: String,
    val publisher: Publisher,
    val subject: Subject,
) : Fragment.Data {
    data class Publisher(
        val code: String,
        val name: String,
    )

    data class Subject(
        val subjectFragment: SubjectFragment,
    )
}
