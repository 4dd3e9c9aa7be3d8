/*
 * Converts the prefecture object of a PrefectureQuery response between JSON and Prefecture. It
 * handles only the cities list, and CodeNameAdapter reads and writes each list element.
 * PrefectureAdapter reaches this adapter through its prefecture field.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.operations.PrefectureQuery.City
import app.graphql.operations.PrefectureQuery.Prefecture

object CityListAdapter : Adapter<Prefecture> {
  private val RESPONSE_NAMES = listOf<String>(
    "cities",
  )

  /**
   * The loop runs until selectName returns an index outside RESPONSE_NAMES, then builds the
   * result. cities stays null when the key is absent or null. If the key repeats, the last value
   * overwrites earlier ones.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Prefecture {
    var cities: List<City>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cities = Adapters.nullable(Adapters.list(Adapters.wrap(CodeNameAdapter))).fromJson(reader, customScalarAdapters)
        else ->  {
          return Prefecture(
            cities =cities
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Prefecture) {

    // Writes only a name/value pair and opens no object, so it must run while the caller's object
    // is open.
    writer.name("cities")
    Adapters.nullable(Adapters.list(Adapters.wrap(CodeNameAdapter))).toJson(writer, customScalarAdapters, value.cities)
  }
}
