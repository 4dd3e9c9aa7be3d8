/*
 * Decodes the polymorphic RegisteredSchoolbookSeries by first reading __typename. Then, for each
 * of three shapes whose type condition matches, it rewinds and parses the whole object with that
 * shape's adapter. Each shape has its own nullable slot, so a non-matching one stays null. More
 * than one slot may be filled if several conditions match. toJson writes __typename and then each
 * non-null shape into the same object.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.ResponseTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.SchoolbookData

object SeriesUnionAdapter : Adapter<SchoolbookData.RegisteredSchoolbookSeries> {
  /**
   * Only __typename is read by name; the shape fields are read later by the shape adapters after
   * rewinding.
   */
  private val RESPONSE_NAMES = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolbookData.RegisteredSchoolbookSeries {
    var typename: String? = null
    var onNotApplicableSchoolbookSeries: SchoolbookData.OnNotApplicableSchoolbookSeries? = null
    var onNotRegisteredSchoolbookSeries: SchoolbookData.OnNotRegisteredSchoolbookSeries? = null
    var onSchoolbookSeries: SchoolbookData.OnSchoolbookSeries? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails through Kotlin's check, which throws IllegalStateException with
    // this message, not MissingFieldException as elsewhere in this package.
    check(typename != null) { "__typename was not found" }
    // ResponseTypes.matches receives the possible types for the name, the false variables and
    // deferred fragment identifiers from customScalarAdapters, and the read type name. Its result
    // alone decides whether this shape is parsed.
    if (ResponseTypes.matches(ResponseTypes.possibleTypes("NotApplicableSchoolbookSeries"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Each branch rewinds first, because the previous read left the reader past __typename or
      // past an earlier shape's fields.
      reader.rewind()
      onNotApplicableSchoolbookSeries = SubjectAdapter2.fromJson(reader, customScalarAdapters)
    }
    if (ResponseTypes.matches(ResponseTypes.possibleTypes("NotRegisteredSchoolbookSeries"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onNotRegisteredSchoolbookSeries = SubjectSelectionDataAdapter.fromJson(reader, customScalarAdapters)
    }
    if (ResponseTypes.matches(ResponseTypes.possibleTypes("SchoolbookSeries"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSchoolbookSeries = SubjectOnlyDataAdapter.fromJson(reader, customScalarAdapters)
    }
    return SchoolbookData.RegisteredSchoolbookSeries(typename, onNotApplicableSchoolbookSeries, onNotRegisteredSchoolbookSeries, onSchoolbookSeries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SchoolbookData.RegisteredSchoolbookSeries) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The let calls skip null shapes, so only the shapes set while reading are written back.
    value.onNotApplicableSchoolbookSeries?.let { SubjectAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onNotRegisteredSchoolbookSeries?.let { SubjectSelectionDataAdapter.toJson(writer, customScalarAdapters, it) }
    value.onSchoolbookSeries?.let { SubjectOnlyDataAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
