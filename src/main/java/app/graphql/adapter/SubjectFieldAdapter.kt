/*
 * Reads and writes the required subject field of the OnNotApplicableSchoolbookSeries branch in the
 * schoolbook series list mutation. CourseSubjectAdapter decodes the nested subject object, and
 * writing emits the field under the same name with the same adapter chain.
 */
package app.graphql.adapter

import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries
import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation.Subject
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object SubjectFieldAdapter : Adapter<OnNotApplicableSchoolbookSeries> {
  /**
   * Only subject is picked out; selectName passes over any other key in the object.
   */
  private val RESPONSE_NAMES = listOf("subject")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNotApplicableSchoolbookSeries {
    var subject: Subject? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested subject so that the adapter inside can rewind within it.
        0 -> subject = CourseSubjectAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No nullable wrapper is applied, so subject never comes back null; an absent key throws
    // through missingField.
    return OnNotApplicableSchoolbookSeries(
        subject = subject ?: missingField(reader, "subject")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNotApplicableSchoolbookSeries) {
    writer.name("subject")
    CourseSubjectAdapter.obj(true).toJson(writer, customScalarAdapters, value.subject)
  }
}
