/*
 * Describes a GraphQL query that asks for the code and name of every city in one prefecture,
 * chosen by a single required prefectureCode variable. PrefectureCodeWriter writes that variable,
 * and the adapter from PrefectureAdapter reads the response into the nested Data, Prefecture and
 * City classes. Both prefecture and its cities list are nullable.
 */
package app.graphql.operations

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import app.context.obj
import app.graphql.adapter2.PrefectureAdapter
import app.graphql.adapter2.PrefectureCodeWriter

data class PrefectureQuery(
  val prefectureCode: String,
) : Query<PrefectureQuery.Data> {

  override fun rootField() = app.context.rootField("Query")

  override fun document(): String = query

  override fun id(): String = "6b3e89a02112f87cd3a0f16b56a3273597003cc150b61f076338d38ce7d5cd6d"

  override fun name(): String = "Prefecture"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    // Passes this query so the writer can read prefectureCode from it.
    PrefectureCodeWriter.writePrefectureCode(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PrefectureAdapter.obj()

  /**
   * Only prefectureCode decides equality, and hashCode uses the same field, so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PrefectureQuery) return false

    return prefectureCode == other.prefectureCode
  }

  override fun hashCode(): Int = prefectureCode.hashCode()

  data class Data(
    val prefecture: Prefecture?,
  ) : Query.Data

  data class Prefecture(
    val cities: List<City>?,
  )

  data class City(
    val code: String,
    val name: String,
  )

  companion object {
    /**
     * The query document
     */
    val query: String
      get() = "query Prefecture(\$prefectureCode: ID!) { prefecture(prefectureCode: \$prefectureCode) { cities { code name } } }"
  }
}
