/*
 * Reads and writes a schoolbook series publisher that holds two string fields, code and name.
 * fromJson loops over the object's fields and stores each match by its index in RESPONSE_NAMES. It
 * fails through missingField if either field is absent. toJson writes code and then name.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PublisherAdapter : Adapter<SchoolbookSeriesFragment.Publisher> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SchoolbookSeriesFragment.Publisher {
    var code: String? = null
    var name: String? = null

    // For {"code":"A","name":"B"}, selectName yields 0 and then 1, and the else branch ends the
    // loop once no listed field remains.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (code == null) {
      missingField(reader, "code")
    }
    if (name == null) {
      missingField(reader, "name")
    }

    return SchoolbookSeriesFragment.Publisher(
      code = code,
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SchoolbookSeriesFragment.Publisher
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES = listOf("code", "name")
}
