/*
 * Describes a GraphQL query with no variables that reads the myRegularExams field twice under two
 * aliases: once with temporalStates current and future, and once with past. Both selections go
 * through MyAlnoVioFragment, which itself spreads AlnoVioKindFragment, so each list item just
 * wraps a MyAlnoVioFragment. The adapter from ExamListsAdapter reads the response. name() returns
 * "MyRegularExams", the operation name in the document, not the class name.
 */
package app.graphql.operations

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.context.obj
import app.fragment.MyAlnoVioFragment
import app.graphql.adapter2.ExamListsAdapter

class ProfileResponse(
) : Query<ProfileResponse.Data> {

  override fun rootField() = app.context.rootField("Query")

  override fun document(): String = query

  override fun id(): String = "bc5dd7a97aefc539e79f8f9ae26ef70218a6b8a403ec16bb30962c48f53b5248"

  override fun name(): String = "MyRegularExams"

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
  }

  override fun adapter(): Adapter<Data> = ExamListsAdapter.obj()

  /**
   * The class holds no state, so any two instances count as equal. Hashing the class keeps
   * hashCode in line with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == ProfileResponse::class

  override fun hashCode(): Int = ProfileResponse::class.hashCode()

  /**
   * Both lists are non-null, and their property names match the aliases in the document.
   */
  data class Data(
    val myUpcomingRegularExams: List<MyUpcomingAlnoVio>,
    val myFinishedRegularExams: List<MyFinishedAlnoVio>,
  ) : Query.Data

  data class MyUpcomingAlnoVio(
    val myAlnoVioFragment: MyAlnoVioFragment,
  )

  data class MyFinishedAlnoVio(
    val myAlnoVioFragment: MyAlnoVioFragment,
  )

  companion object {
    /**
     * The query document
     */
    val query: String
      get() = "query MyRegularExams { myUpcomingRegularExams: myRegularExams(temporalStates: [current,future]) { ...MyAlnoVioFragment } myFinishedRegularExams: myRegularExams(temporalStates: [past]) { ...MyAlnoVioFragment } }  fragment AlnoVioKindFragment on AlnoVioKind { id name term { code name } }  fragment MyAlnoVioFragment on AlnoVio { id grade { label } alnoVioKind { ...AlnoVioKindFragment } startDate endDate temporalState isAutoScheduled }"
  }
}
