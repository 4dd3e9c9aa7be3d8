/*
 * Converts a schoolbook series fragment between JSON and SchoolbookSeriesFragment. fromJson reads
 * four fields in any order. It hands publisher to PublisherAdapter in a plain object wrapper and
 * subject to SubjectAdapter in a buffered one, then rejects the object if any field is absent.
 * toJson writes the fields in the order of RESPONSE_NAMES, using the same wrappers so that output
 * and input share one shape.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SchoolbookSeriesFragmentAdapter : Adapter<SchoolbookSeriesFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SchoolbookSeriesFragment {
    var code: String? = null
    var name: String? = null
    var publisher: SchoolbookSeriesFragment.Publisher? = null
    var subject: SchoolbookSeriesFragment.Subject? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> publisher = PublisherAdapter.obj().fromJson(reader, customScalarAdapters)
        // The subject object is buffered because SubjectAdapter rewinds to its start so that
        // SubjectFragmentAdapter can read code, name and type from it.
        3 -> subject = SubjectAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The checks run in field order, so an object missing both code and subject reports code.
    if (code == null) {
      missingField(reader, "code")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (publisher == null) {
      missingField(reader, "publisher")
    }
    if (subject == null) {
      missingField(reader, "subject")
    }

    return SchoolbookSeriesFragment(
      code = code,
      name = name,
      publisher = publisher,
      subject = subject
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SchoolbookSeriesFragment
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("publisher")
    PublisherAdapter.obj().toJson(writer, customScalarAdapters, value.publisher)
    writer.name("subject")
    SubjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.subject)
  }

  private val RESPONSE_NAMES = listOf("code", "name", "publisher", "subject")
}
