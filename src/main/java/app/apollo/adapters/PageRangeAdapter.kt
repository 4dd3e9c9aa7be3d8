/*
 * Converts one page range object, which holds only a required subject object, by reading and
 * writing it through SubjectAdapter wrapped in obj().
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PageRangeAdapter: Adapter<AlnoVioGalsaFenGuideFragment.PageRange> {
  private val RESPONSE_NAMES = listOf("subject")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioGalsaFenGuideFragment.PageRange {
    var subject: AlnoVioGalsaFenGuideFragment.Subject? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() consumes the whole subject object, so afterwards the reader is positioned at the
        // page range's next key.
        0 -> subject = SubjectAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, and nothing on the calling path catches it, so one page range without a
    // subject fails the whole fragment.
    if (subject == null) {
      missingField(reader, "subject")
    }

    return AlnoVioGalsaFenGuideFragment.PageRange(
      subject = subject
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlnoVioGalsaFenGuideFragment.PageRange
  ) {
    writer.name("subject")
    SubjectAdapter.obj().toJson(writer, customScalarAdapters, value.subject)
  }
}
