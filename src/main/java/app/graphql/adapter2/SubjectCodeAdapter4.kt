/*
 * Converts the subject object nested in the page range of AlnoVioGalsaFenQuery, whose only field
 * is a required "code" of type SubjectCode. SubjectCodeAdapter reads and writes the value.
 * PageRangeAdapter reaches this adapter through Adapters.obj for its "subject" key.
 */
package app.graphql.adapter2

import apollo.adapter.SubjectCodeAdapter
import app.context.Adapter
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.AlnoVioGalsaFenQuery
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

object SubjectCodeAdapter4 : Adapter<AlnoVioGalsaFenQuery.Subject> {
  val RESPONSE_NAMES: List<String> = listOf("code")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioGalsaFenQuery.Subject {
    var code: SubjectCode? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // Turning the JSON value into a SubjectCode is left entirely to SubjectCodeAdapter, and a
        // repeated key keeps the last value.
        0 -> code = SubjectCodeAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Without a "code" key, Assertions.missingField is called with the reader and the field name.
    return AlnoVioGalsaFenQuery.Subject(
            code = code ?: Assertions.missingField(jsonReader, "code")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlnoVioGalsaFenQuery.Subject) {
    jsonWriter.name("code")
    SubjectCodeAdapter.toJson(jsonWriter, customScalarAdapters, value.code)
  }
}
