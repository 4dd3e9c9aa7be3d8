/*
 * Describes a GraphQL query that fetches the monthly first recommended lessons for one series
 * code, using Apollo's Operation API. Apollo reads name, document and id to build the request,
 * calls serializeVariables to write seriesCode, and uses adapter to parse the response into Data.
 * Each entry in the Data list wraps a StartMissionListItemFragment. The query text also carries
 * the three fragments it spreads, so the whole selection travels in one string.
 */
package app.lesson.graphql

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.context.obj
import app.graphql.adapters.MonthlyFirstRecommendedLessonsAdapter
import app.graphql.adapters.VariablesWriter
import com.apollographql.apollo.api.json.JsonWriter
import startmission.StartMissionListItemFragment

data class MyElementaryMonthlyFirstRecommendedLessonsQuery(val seriesCode: String) : Query<MyElementaryMonthlyFirstRecommendedLessonsQuery.Data> {
  override fun rootField() = app.context.rootField("Query")

  override fun name(): String = OPERATION_NAME

  override fun document(): String = QUERY_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Variable writing is handed to VariablesWriter with this query as the operation, so
    // seriesCode reaches the JSON only through that writer.
    VariablesWriter.write(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        withDefaultValues = withDefaultValues,
        operation = this,
    )
  }

  override fun adapter(): Adapter<Data> = MonthlyFirstRecommendedLessonsAdapter.obj()

  data class Data(
    val myElementaryMonthlyFirstRecommendedLessons: List<MyElementaryMonthlyFirstRecommendedLesson>,
  ) : Query.Data

  data class MyElementaryMonthlyFirstRecommendedLesson(
    val startMissionListItemFragment: StartMissionListItemFragment,
  )

  companion object {
    /**
     * Returned by id(), so Apollo can name this operation by a fixed identifier instead of only by
     * its text.
     */
    const val OPERATION_ID: String =
        "5ec814292ed6f0c9a792b48c080ab8cc68b208a2d35313f5be5327447baade69"

    const val OPERATION_NAME: String = "MyElementaryMonthlyFirstRecommendedLessons"

    /**
     * The getter rebuilds the string on each access. $OPERATION_NAME is interpolated, while
     * \$seriesCode is escaped so that the GraphQL variable stays literal; the result starts "query
     * MyElementaryMonthlyFirstRecommendedLessons($seriesCode: String!)".
     */
    val QUERY_DOCUMENT: String
      get() = "query $OPERATION_NAME(\$seriesCode: String!) { myElementaryMonthlyFirstRecommendedLessons(seriesCode: \$seriesCode) { ...StartMissionListItemFragment } }  fragment ChangeStartMissionConfirmDialogFragment on ElementaryMonthlyFirstRecommendedLessonItem { name grade { shortLabelForParent } lesson { code name thumbnailUrl } elementaryTopic { code name } }  fragment SelectedStartMissionFragment on ElementaryMonthlyFirstRecommendedLessonItem { ...ChangeStartMissionConfirmDialogFragment lesson { code name thumbnailUrl } elementaryTopic { code name } }  fragment StartMissionListItemFragment on ElementaryMonthlyFirstRecommendedLessons { grade { labelForParent } monthlyFirstRecommendedLessons { name inProgress isCompleted isStandardPace ...SelectedStartMissionFragment } }"
  }
}
