/*
 * Reads and writes the AlnoVioKind object of AlnoVioGalsaFenQuery, whose only field, "name", is a
 * required string. Parsing loops over keys until selectName returns something other than 0.
 * Writing emits just that key into an object that is already open.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.AlnoVioGalsaFenQuery

object NameAdapter : Adapter<AlnoVioGalsaFenQuery.AlnoVioKind> {
  val RESPONSE_NAMES: List<String> = listOf("name")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioGalsaFenQuery.AlnoVioKind {
    var name: String? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // A second "name" key replaces the first.
        0 -> name = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // When the key never arrived, Assertions.missingField is given the reader and "name" instead
    // of a null string.
    return AlnoVioGalsaFenQuery.AlnoVioKind(
            name = name ?: Assertions.missingField(jsonReader, "name")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlnoVioGalsaFenQuery.AlnoVioKind) {
    jsonWriter.name("name")
    Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.name)
  }
}
