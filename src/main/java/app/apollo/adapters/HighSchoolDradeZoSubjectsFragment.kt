package app.apollo.adapters

/**
 * fragment HighSchoolDradeZoSubjectsFragment on Query { highSchoolDradeZoSubjects { ...highSchoolDradeZoSubjectFragment } },
 * as HighSchoolExamSubjectsAdapter and ScheduleWrapperAdapter read it.
 */
data class HighSchoolDradeZoSubjectsFragment(
  val subjects: List<Subject>,
) : com.apollographql.apollo.api.Fragment.Data {
  /**
   * One per subjects item, and the spread fragment is held in fragment.
   */
  data class Subject(
    val fragment: HighSchoolDradeZoSubjectFragment,
  )
}
