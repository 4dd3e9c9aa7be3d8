/*
 * Reads and writes a City as its code and name strings, both required. CityListAdapter uses it for
 * each element of the cities list.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.operations.PrefectureQuery.City

object CodeNameAdapter : Adapter<City> {
  private val RESPONSE_NAMES = listOf<String>(
    "code",
    "name",
  )

  /**
   * The loop only collects values, and the required checks wait until selectName returns an
   * unlisted index, so field order in the input does not matter. Example: {"name":"A"} ends with
   * code still null, so MissingFields.report is called with "code" before City is built.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): City {
    var code: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = Adapters.string.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.string.fromJson(reader, customScalarAdapters)
        else ->  {
          if (code == null) {
            MissingFields.report(reader, "code")
          }
          if (name == null) {
            MissingFields.report(reader, "name")
          }
          return City(
            code =code,
            name =name
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: City) {

    writer.name("code")
    Adapters.string.toJson(writer, customScalarAdapters, value.code)

    writer.name("name")
    Adapters.string.toJson(writer, customScalarAdapters, value.name)
  }
}
