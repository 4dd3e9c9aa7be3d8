/*
 * Converts AlnoVioPreparationCardFragment.AlnoVioKind to and from a JSON object that holds a
 * single required string, name.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AlnoVioKindAdapter: Adapter<AlnoVioPreparationCardFragment.AlnoVioKind> {
  private val RESPONSE_NAMES = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioPreparationCardFragment.AlnoVioKind {
    var name: String? = null
    // selectName returns 0 while the next key is name, and any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField never returns, which lets the compiler treat name as non-null in the
    // constructor call below.
    if (name == null) {
      missingField(reader, "name")
    }

    return AlnoVioPreparationCardFragment.AlnoVioKind(
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlnoVioPreparationCardFragment.AlnoVioKind
  ) {
    // Only the key and the value are written here, and the object's braces are left to the caller.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
