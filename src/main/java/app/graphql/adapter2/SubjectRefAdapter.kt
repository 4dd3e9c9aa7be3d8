/*
 * Handles CoursesWithCategoriesQuery.OnNotRegisteredSchoolbookSeries, whose only field, subject,
 * is parsed by CourseFragmentHolderAdapter through a nullable wrapper. Subject must be set once
 * the name loop ends. toJson writes it back under "subject" with the same wrapper, so reading and
 * writing share one format.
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

object SubjectRefAdapter : Adapter<CoursesWithCategoriesQuery.OnNotRegisteredSchoolbookSeries> {
  /**
   * Index 0 is the only recognized name; any other result from selectName ends the loop.
   */
  private val RESPONSE_NAMES = listOf("subject")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesWithCategoriesQuery.OnNotRegisteredSchoolbookSeries {
    var subject: CoursesWithCategoriesQuery.Subject1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> subject = Adapters.nullable(CourseFragmentHolderAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both an absent key and an explicit JSON null leave subject null here and end in
    // MissingFieldException.
    if (subject == null) {
      MissingFields.missingField(reader, "subject")
      throw MissingFieldException()
    }

    return CoursesWithCategoriesQuery.OnNotRegisteredSchoolbookSeries(
      subject = subject
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesWithCategoriesQuery.OnNotRegisteredSchoolbookSeries) {
    writer.name("subject")
    Adapters.nullable(CourseFragmentHolderAdapter, true).toJson(writer, customScalarAdapters, value.subject)
  }
}
