/*
 * Reads the innermost subject object, whose only key, code, is turned into a SubjectCode by
 * SubjectCodeAdapter, and writes it back the same way.
 */
package app.apollo.adapters

import apollo.adapter.SubjectCodeAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

object SubjectAdapter: Adapter<AlnoVioGalsaFenGuideFragment.Subject> {
  private val RESPONSE_NAMES = listOf("code")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioGalsaFenGuideFragment.Subject {
    var code: SubjectCode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // SubjectCodeAdapter is called without obj(), so it reads the value of code in place.
        0 -> code = SubjectCodeAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If code is absent, missingField throws, so every Subject built here carries a code.
    if (code == null) {
      missingField(reader, "code")
    }

    return AlnoVioGalsaFenGuideFragment.Subject(
      code = code
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlnoVioGalsaFenGuideFragment.Subject
  ) {
    writer.name("code")
    SubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
