/*
 * Reads and writes the SchoolbookSeries fragment of the series mutation, which holds a required
 * "subject" object. SeriesAdapter2 calls it after rewinding when the type name matches. In both
 * directions the subject goes to EntityRefWrapperAdapter, wrapped by Adapters.obj with the extra
 * true argument.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation

object SubjectAdapter8 : Adapter<CourseListUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries> {
  val RESPONSE_NAMES: List<String> = listOf("subject")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseListUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries {
    var subject: CourseListUpdateMySchoolbookSeriesListMutation.Subject2? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        // The inner adapter rewinds to the start of the subject object before reading, so the
        // subject's keys are read there and not by this loop.
        0 -> subject = Adapters.obj(EntityRefWrapperAdapter, true).fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // An absent subject is passed to Assertions.missingField with the reader and "subject" instead
    // of being built as null.
    return CourseListUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries(
            subject = subject ?: Assertions.missingField(jsonReader, "subject")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseListUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries) {
    jsonWriter.name("subject")
    Adapters.obj(EntityRefWrapperAdapter, true).toJson(jsonWriter, customScalarAdapters, value.subject)
  }
}
