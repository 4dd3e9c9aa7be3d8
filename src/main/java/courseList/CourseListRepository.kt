/*
 * Reads course data for the course list from the GraphQL API through ApolloApiClient, and writes
 * the user's schoolbook series selection back. getCourses runs a one-shot course query for a given
 * subject and grade. observeCourses first reads the user's grade, then chains a course query for
 * each grade it yields. Results stay wrapped in ApiResult, which the methods reshape with map or
 * expose as a Flow.
 */
package courseList

import javax.inject.Inject
import A4.I_2
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation
import app.graphql.operations.CoursesWithCategoriesQuery
import app.graphql.operations.MyGradeQuery
import app.input.SchoolbookSeriesInput
import app.support.ApiResult
import app.support.ApolloApiClient
import feature.learning.subject.GradeListModalItemFragment
import jp.ellanix.tara.core.apolloSchema.type.CourseMissionInfoMissionOrderBy
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * コース一覧のデータを取得・更新する。
 */
class CourseListRepository @Inject constructor(private val api: ApolloApiClient) {
  /**
   * Requests courses for one subject and grade, including missions in the four listed statuses,
   * ordered by mission type.
   */
  private fun requestCourses(
    subjectCode: SubjectCode,
    gradeCode: String,
  ): ApiResult<CoursesWithCategoriesQuery.Data> {
    return api.query {
      CoursesWithCategoriesQuery(
        subjectCode = subjectCode,
        gradeCode = gradeCode,
        missionStatuses =
        listOf(
          MissionStatus.completed_not_confirmed,
          MissionStatus.completed_confirmed,
          MissionStatus.locked,
          MissionStatus.open,
        ),
        courseMissionInfoMissionOrderBy = CourseMissionInfoMissionOrderBy.mission_type,
      )
    }
  }

  /**
   * Narrows the MyGradeQuery result to the grade-list fragment, whose code field later supplies
   * the grade for requestCourses.
   */
  private fun requestSubjectsAndCourses(): ApiResult<GradeListModalItemFragment> {
    return api.query { MyGradeQuery() }.map { it.myGrade.gradeListModalItemFragment }
  }

  fun getCourses(
    subjectCode: SubjectCode,
    gradeCode: String,
  ): ApiResult<CoursesWithCategoriesQuery.Data> {
    return requestCourses(subjectCode = subjectCode, gradeCode = gradeCode)
  }

  /**
   * transformLatest cancels the course request for an earlier grade when a new grade arrives, so
   * each emitted pair joins a grade fragment with the courses fetched for that same grade code.
   */
  fun observeCourses(subjectCode: SubjectCode):
    Flow<Pair<GradeListModalItemFragment, CoursesWithCategoriesQuery.Data>> {
    return requestSubjectsAndCourses().flow.transformLatest { item ->
      emitAll(
        requestCourses(subjectCode = subjectCode, gradeCode = item.code)
          .map { data -> item to data }
          .flow,
      )
    }
  }

  /**
   * Sends the update mutation with the chosen series codes and the subjects marked not applicable,
   * and returns the mutation's data.
   */
  fun getSchoolbookSeries(
    schoolbookSeriesCodes: List<String>,
    schoolbookSeriesNotApplicableSubjectCodes: List<SubjectCode>,
  ): ApiResult<CourseListUpdateMySchoolbookSeriesListMutation.Data> {
    return api.mutate {
      CourseListUpdateMySchoolbookSeriesListMutation(
        SchoolbookSeriesInput(
          clientMutationId = I_2.a_2,
          schoolbookSeriesNotApplicableSubjectCodes = schoolbookSeriesNotApplicableSubjectCodes,
          selectedSchoolbookSeriesCodes = schoolbookSeriesCodes,
        ),
      )
    }
  }
}
