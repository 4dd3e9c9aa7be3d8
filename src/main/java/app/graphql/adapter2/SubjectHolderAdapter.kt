/*
 * Reads and writes AlnoVioCoursesQuery's OnNotRegisteredSchoolbookSeries, which holds a single
 * subject object of type Subject1. The subject goes through ProfileFragmentAdapter2 wrapped by
 * obj(true) in both directions. fromJson requires the field, and write emits it under the same
 * name.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioCoursesQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SubjectHolderAdapter : Adapter<AlnoVioCoursesQuery.OnNotRegisteredSchoolbookSeries> {
  private val RESPONSE_NAMES = listOf<String>("subject")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioCoursesQuery.OnNotRegisteredSchoolbookSeries {
    var subject: AlnoVioCoursesQuery.Subject1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the subject object so that the nested adapter can rewind and read it
        // again. Any key other than subject ends the loop.
        0 -> subject = ProfileFragmentAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when subject never appeared.
    if (subject == null) {
      missingField(reader, "subject")
    } else {
      return AlnoVioCoursesQuery.OnNotRegisteredSchoolbookSeries(
          subject = subject
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlnoVioCoursesQuery.OnNotRegisteredSchoolbookSeries) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AlnoVioCoursesQuery.OnNotRegisteredSchoolbookSeries) {
    writer.name("subject")
    ProfileFragmentAdapter2.obj(true).toJson(writer, customScalarAdapters, value.subject)
  }
}
