/*
 * Reads and writes CoursesWithCategoriesQuery.OnNotApplicableSchoolbookSeries. Its one field,
 * subject, is parsed by FragmentHolderAdapter inside a nullable wrapper. fromJson loops over the
 * object's names, keeps subject if present, and afterwards requires it to be non-null. toJson
 * writes it back under the same name.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.graphql.exception.MissingFieldException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.CoursesWithCategoriesQuery

object SubjectAdapter3 : Adapter<CoursesWithCategoriesQuery.OnNotApplicableSchoolbookSeries> {
  private val RESPONSE_NAMES = listOf("subject")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesWithCategoriesQuery.OnNotApplicableSchoolbookSeries {
    var subject: CoursesWithCategoriesQuery.Subject? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> subject = Adapters.nullable(FragmentHolderAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A JSON null passes the nullable adapter but is still rejected here, so subject must be both
    // present and non-null.
    if (subject == null) {
      MissingFields.missingField(reader, "subject")
      throw MissingFieldException()
    }

    return CoursesWithCategoriesQuery.OnNotApplicableSchoolbookSeries(
      subject = subject
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesWithCategoriesQuery.OnNotApplicableSchoolbookSeries) {
    writer.name("subject")
    // The same nullable wrapper as in fromJson is used, so the written form reads back through
    // this adapter.
    Adapters.nullable(FragmentHolderAdapter, true).toJson(writer, customScalarAdapters, value.subject)
  }
}
