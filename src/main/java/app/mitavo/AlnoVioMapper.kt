/*
 * Turns the result of the courses query into one entry per subject, each tagged with whether its
 * schoolbook series is not registered, not applicable or selected. Only a selected subject gets
 * courses, taken from the query's own course list.
 */
package app.mitavo

import app.graphql.operations.AlnoVioCoursesQuery
import app.mission.AlnoVioCoursesBySubject
import app.mission.AlnoVioCoursesBySubject.SchoolbookSelectedState

fun AlnoVioCoursesQuery.Data.toCourseItems(): List<AlnoVioCoursesBySubject> {
    // Null series entries are dropped first, and an entry for which all three variants are null
    // maps to null and is also dropped by mapNotNull. So the result can be shorter than
    // registeredSchoolbookSeries.
    return registeredSchoolbookSeries.filterNotNull().mapNotNull { series ->
        val notRegistered = series.onNotRegisteredSchoolbookSeries
        val notApplicable = series.onNotApplicableSchoolbookSeries
        val registered = series.onSchoolbookSeries
        // Branch order sets priority. If more than one variant were non-null, NotRegistered would
        // win over NotApplicable, and NotApplicable over Selected.
        when {
            notRegistered != null -> {
                AlnoVioCoursesBySubject(
                    subjectFragment = notRegistered.subject.subjectFragment,
                    courses = emptyList(),
                    selectedState = SchoolbookSelectedState.NotRegistered,
                )
            }
            notApplicable != null -> {
                AlnoVioCoursesBySubject(
                    subjectFragment = notApplicable.subject.subjectFragment,
                    courses = emptyList(),
                    selectedState = SchoolbookSelectedState.NotApplicable,
                )
            }
            registered != null -> {
                val subjectFragment = registered.schoolbookSeriesFragment.subject.subjectFragment
                // Only a registered series has courses; they are picked from myAlnoVioCourses
                // by matching subject code.
                AlnoVioCoursesBySubject(
                    subjectFragment = subjectFragment,
                    courses = myAlnoVioCourses.filterNotNull().filter { it.courseNarrowCardFragment.subjectCode == subjectFragment.code },
                    selectedState = SchoolbookSelectedState.Selected(registered.schoolbookSeriesFragment.code),
                )
            }
            else -> {
                null
            }
        }
    }
}
