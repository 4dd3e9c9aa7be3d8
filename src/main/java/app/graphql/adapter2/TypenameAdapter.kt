/*
 * Maps an object holding only __typename to RouterInfoQuery.MySchool and back. Here the type name
 * is a required field: its absence raises MissingFieldException, while SeriesUnionAdapter uses
 * check for the same case.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.exception.MissingFieldException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.RouterInfoQuery

object TypenameAdapter : Adapter<RouterInfoQuery.MySchool> {
  /**
   * __typename is the only name this adapter selects; any other result from selectName ends the
   * loop.
   */
  private val RESPONSE_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RouterInfoQuery.MySchool {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No other field is read, so an object holding only other keys fails here.
    if (typename == null) {
      MissingFields.missingField(reader, "__typename")
      throw MissingFieldException()
    }

    return RouterInfoQuery.MySchool(
      __typename = typename
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RouterInfoQuery.MySchool) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
