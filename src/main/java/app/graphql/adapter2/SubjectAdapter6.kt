/*
 * Reads and writes AlnoVioCoursesQuery's OnNotApplicableSchoolbookSeries, which holds a single
 * subject object. The subject goes through ProfileWrapperAdapter wrapped by obj(true) in both
 * directions. fromJson requires the field, and write emits it under the same name.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioCoursesQuery
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SubjectAdapter6 : Adapter<AlnoVioCoursesQuery.OnNotApplicableSchoolbookSeries> {
  private val RESPONSE_NAMES = listOf<String>("subject")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioCoursesQuery.OnNotApplicableSchoolbookSeries {
    var subject: AlnoVioCoursesQuery.Subject? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the subject object so that the nested adapter can rewind and read it
        // again. Any key other than subject ends the loop.
        0 -> subject = ProfileWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when subject never appeared.
    if (subject == null) {
      missingField(reader, "subject")
    } else {
      return AlnoVioCoursesQuery.OnNotApplicableSchoolbookSeries(
          subject = subject
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlnoVioCoursesQuery.OnNotApplicableSchoolbookSeries) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AlnoVioCoursesQuery.OnNotApplicableSchoolbookSeries) {
    writer.name("subject")
    ProfileWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.subject)
  }
}
