package calvotra.graphql

import app.response.adapters.DateWriter
import app.response.adapters.RootAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import fragment.RootValue
import se.i_2

data class CalvoTraQuery(
  val date: i_2,
) : Query<CalvoTraQuery.Data> {
  override fun rootField() = app.context.rootField("Query")

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the date variable; it must produce the key named in the document.
    DateWriter.writeDate(writer, this, customScalarAdapters, withDefaultValues)
  }

  // The root selection is a fragment spread, so the response is read buffered.
  override fun adapter(): Adapter<Data> = RootAdapter.obj(true)

  /**
   * Persisted query hash sent in place of the document text; it must be regenerated whenever
   * document() changes, or the server will not match the operation.
   */
  override fun id(): String = "80bf2c0c1ad331638d08e1f5a93c0bbd4267e0d6c58f682282e39adbdd84c4bf"

  override fun document(): String = Companion.document()

  override fun name(): String = "CalvoTra"

  companion object {
    /**
     * The only variable is $date, a required ISO8601Date passed to myElementaryDailyDrataVia;
     * the other two fields ignore it.
     */
    fun document(): String = "query CalvoTra(\$date: ISO8601Date!) { ...DefaultStampsFragment }  fragment DefaultStampsFragment on Query { existsMasteredElementaryLessonToday studyStreak { currentDays } myElementaryDailyDrataVia(date: \$date) { completedLessonCount elapsedSec } }"
  }

  data class Data(
    val defaultStampsFragment: RootValue,
  ) : Query.Data
}
