/*
 * Decodes the profile query's RegisteredSchoolbookSeries, whose shape is chosen by __typename
 * among NotApplicableSchoolbookSeries, NotRegisteredSchoolbookSeries and SchoolbookSeries. After
 * __typename is read, each type condition is tested in turn; when one holds, the reader is rewound
 * and a branch adapter rereads the same object. The result keeps the typename plus one nullable
 * field per branch, so branches that do not match stay null. Writing emits __typename and then
 * each present branch's fields in the same order.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery.OnNotApplicableSchoolbookSeries
import app.graphql.elementary.MyPageProfileQuery.OnNotRegisteredSchoolbookSeries
import app.graphql.elementary.MyPageProfileQuery.OnSchoolbookSeries
import app.graphql.elementary.MyPageProfileQuery.RegisteredSchoolbookSeries
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

internal object SeriesUnionAdapter : Adapter<RegisteredSchoolbookSeries> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * Requires a reader that sits inside an object and supports rewind, because each matching branch
   * returns to the object's start.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisteredSchoolbookSeries {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a typename no branch can be chosen, so decoding stops with IllegalStateException.
    __typename ?: throw IllegalStateException("__typename was not found")

    // Each matching type condition re-reads the object from its start
    var onNotApplicableSchoolbookSeries: OnNotApplicableSchoolbookSeries? = null
    // Example: a __typename of NotRegisteredSchoolbookSeries skips this block, matches the next
    // one, and leaves the other two branch fields null.
    if (possibleTypes("NotApplicableSchoolbookSeries").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onNotApplicableSchoolbookSeries = SubjectWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotRegisteredSchoolbookSeries: OnNotRegisteredSchoolbookSeries? = null
    // Each test stands on its own rather than as an else-if, so every condition that evaluate
    // accepts gets its branch filled.
    if (possibleTypes("NotRegisteredSchoolbookSeries").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onNotRegisteredSchoolbookSeries = SubjectHolderAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSchoolbookSeries: OnSchoolbookSeries? = null
    if (possibleTypes("SchoolbookSeries").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSchoolbookSeries = SeriesFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    // A typename that matches none of the three conditions yields an object that holds only
    // __typename.
    return RegisteredSchoolbookSeries(
        __typename = __typename,
        onNotApplicableSchoolbookSeries = onNotApplicableSchoolbookSeries,
        onNotRegisteredSchoolbookSeries = onNotRegisteredSchoolbookSeries,
        onSchoolbookSeries = onSchoolbookSeries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisteredSchoolbookSeries) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Branches are written without names of their own, so their fields merge into the current
    // object after __typename.
    if (value.onNotApplicableSchoolbookSeries != null) {
      SubjectWrapperAdapter.toJson(writer, customScalarAdapters, value.onNotApplicableSchoolbookSeries)
    }
    if (value.onNotRegisteredSchoolbookSeries != null) {
      SubjectHolderAdapter.toJson(writer, customScalarAdapters, value.onNotRegisteredSchoolbookSeries)
    }
    if (value.onSchoolbookSeries != null) {
      SeriesFragmentAdapter.toJson(writer, customScalarAdapters, value.onSchoolbookSeries)
    }
  }
}
