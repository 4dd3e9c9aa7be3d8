/*
 * Reads and writes the update mutation's registeredSchoolbookSeries union and picks which inline
 * fragment to fill from its __typename field. fromJson first scans the object for __typename.
 * Then, for each of three type names that __typename matches, it rewinds and lets that type's
 * adapter read the same object again. toJson writes __typename and then every non-null fragment
 * into one object.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SchoolbookSeriesUnionAdapter : Adapter<AlnoVioUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlnoVioUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries {
    // All three fragment variables start as null and are set only when their type matches.
    var __typename: String? = null
    var onSchoolbookSeries: AlnoVioUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries? = null
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment cannot be chosen without __typename, so its absence fails here with an
    // IllegalStateException before any fragment is read.
    checkNotNull(__typename) { "__typename was not found" }
    var onNotApplicableSchoolbookSeries: AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries? = null
    // evaluate returns true when __typename is among the given names, and the other arguments pass
    // on the false variables and deferred fragment identifiers from customScalarAdapters. For
    // example, a __typename of NotRegisteredSchoolbookSeries fills only
    // onNotRegisteredSchoolbookSeries. A name matching none of the three leaves all fragments
    // null.
    if (possibleTypes("NotApplicableSchoolbookSeries").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
      // The rewind goes back to the object's start, so CourseSubjectAdapter sees every field,
      // including those passed while looking for __typename.
      reader.rewind()
      onNotApplicableSchoolbookSeries = CourseSubjectAdapter.fromJson(reader,
          customScalarAdapters)
    }
    var onNotRegisteredSchoolbookSeries: AlnoVioUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries? = null
    if (possibleTypes("NotRegisteredSchoolbookSeries").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
      reader.rewind()
      onNotRegisteredSchoolbookSeries = TopicSubjectAdapter.fromJson(reader,
          customScalarAdapters)
    }
    if (possibleTypes("SchoolbookSeries").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
      reader.rewind()
      onSchoolbookSeries = SubjectAdapter.fromJson(reader, customScalarAdapters)
    }
    return AlnoVioUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries(
      __typename = __typename,
      onNotApplicableSchoolbookSeries = onNotApplicableSchoolbookSeries,
      onNotRegisteredSchoolbookSeries = onNotRegisteredSchoolbookSeries,
      onSchoolbookSeries = onSchoolbookSeries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlnoVioUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries,
  ) {
    // __typename is always written first. Each non-null fragment's adapter then adds its own
    // fields to the same object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNotApplicableSchoolbookSeries != null) {
      CourseSubjectAdapter.toJson(writer, customScalarAdapters,
          value.onNotApplicableSchoolbookSeries)
    }
    if (value.onNotRegisteredSchoolbookSeries != null) {
      TopicSubjectAdapter.toJson(writer, customScalarAdapters,
          value.onNotRegisteredSchoolbookSeries)
    }
    if (value.onSchoolbookSeries != null) {
      SubjectAdapter.toJson(writer, customScalarAdapters, value.onSchoolbookSeries)
    }
  }
}
