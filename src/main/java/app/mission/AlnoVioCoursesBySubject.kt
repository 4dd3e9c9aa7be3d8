/*
 * Pairs one subject's fragment with its courses from the course query and a schoolbook selection
 * state.
 */
package app.mission

import app.elementary.report.SubjectFragment
import app.graphql.operations.AlnoVioCoursesQuery as ObserveAllAlnoVioCoursesQuery

data class AlnoVioCoursesBySubject(
    val subjectFragment: SubjectFragment,
    val courses: List<ObserveAllAlnoVioCoursesQuery.MyAlnoVioCourse>,
    val selectedState: SchoolbookSelectedState
) {
    /**
     * A closed set of three cases, in which only Selected carries data: the chosen code.
     */
    sealed class SchoolbookSelectedState {
        data object NotApplicable : SchoolbookSelectedState()
        data object NotRegistered : SchoolbookSelectedState()
        data class Selected(val code: String) : SchoolbookSelectedState()
    }
}
