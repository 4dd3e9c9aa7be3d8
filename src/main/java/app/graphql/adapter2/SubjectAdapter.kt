/*
 * Converts the SchoolbookSeries branch of the registered series union, an object with one required
 * subject field, between JSON and OnSchoolbookSeries. SchoolbookSeriesUnionAdapter calls it after
 * a rewind, so it reads the whole union object and picks subject out from among its fields.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SubjectAdapter : Adapter<AlnoVioUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "subject"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlnoVioUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries {
    var _subject: AlnoVioUpdateMySchoolbookSeriesListMutation.Subject2? = null
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // The subject object is buffered with obj(true) before ChildFragmentAltAdapter reads it,
        // and the result has the type Subject2.
        0 -> _subject = ChildFragmentAltAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing subject raises missingField's error, so an OnSchoolbookSeries is never built
    // without one.
    return AlnoVioUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries(
      subject = _subject ?: missingField(reader, "subject")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlnoVioUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries,
  ) {
    writer.name("subject")
    ChildFragmentAltAdapter.obj(true).toJson(writer, customScalarAdapters, value.subject)
  }
}
