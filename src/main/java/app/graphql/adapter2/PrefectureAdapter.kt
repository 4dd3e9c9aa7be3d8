/*
 * Converts the Data of PrefectureQuery. Its optional prefecture field is read and written through
 * CityListAdapter, which uses CodeNameAdapter for each city.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.operations.PrefectureQuery.Data
import app.graphql.operations.PrefectureQuery.Prefecture

object PrefectureAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf<String>(
    "prefecture",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var prefecture: Prefecture? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // prefecture has no required check after the loop, so a response without the key yields
        // Data with prefecture null.
        0 -> prefecture = Adapters.nullable(Adapters.wrap(CityListAdapter)).fromJson(reader, customScalarAdapters)
        else ->  {
          return Data(
            prefecture =prefecture
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {

    // The key is written whether prefecture is null or not.
    writer.name("prefecture")
    Adapters.nullable(Adapters.wrap(CityListAdapter)).toJson(writer, customScalarAdapters, value.prefecture)
  }
}
