/*
 * Reads and writes a RegisteredSchoolbookSeries, whose content depends on its __typename. The
 * first pass over the object looks only for __typename. Then, for each of three fragment types
 * that FragmentTypes.typeMatches accepts, the reader is rewound and that fragment's adapter reads
 * the object again. toJson writes __typename, then the fields of every non-null fragment, into one
 * object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.FragmentTypes
import app.graphql.operations.CoursesWithCategoriesQuery.OnNotApplicableSchoolbookSeries
import app.graphql.operations.CoursesWithCategoriesQuery.OnNotRegisteredSchoolbookSeries
import app.graphql.operations.CoursesWithCategoriesQuery.OnSchoolbookSeries
import app.graphql.operations.CoursesWithCategoriesQuery.RegisteredSchoolbookSeries

object SeriesTypeAdapter : Adapter<RegisteredSchoolbookSeries> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )

  /**
   * __typename must be present, because every branch choice below depends on it. Unlike the other
   * adapters here, a missing value does not go through MissingFields; this method throws
   * IllegalStateException instead.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisteredSchoolbookSeries {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.string.fromJson(reader, customScalarAdapters)
        else -> {
          if (typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          break
        }
      }
    }
    var onNotApplicableSchoolbookSeries: OnNotApplicableSchoolbookSeries? = null
    // The three checks are separate ifs, not else-if, so more than one branch can be filled when
    // the typename falls in several possible-type sets. Example: if typename is in the
    // SchoolbookSeries set only, onSchoolbookSeries is parsed and the other two stay null.
    if (FragmentTypes.typeMatches(FragmentTypes.possibleTypesOf("NotApplicableSchoolbookSeries"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
      run {
        // Each branch rewinds on its own, because the previous read left the reader past the
        // object's fields.
        reader.rewind()
        onNotApplicableSchoolbookSeries = SubjectAdapter3.fromJson(reader, customScalarAdapters)
      }
    }
    var onNotRegisteredSchoolbookSeries: OnNotRegisteredSchoolbookSeries? = null
    if (FragmentTypes.typeMatches(FragmentTypes.possibleTypesOf("NotRegisteredSchoolbookSeries"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
      run {
        reader.rewind()
        onNotRegisteredSchoolbookSeries = SubjectRefAdapter.fromJson(reader, customScalarAdapters)
      }
    }
    var onSchoolbookSeries: OnSchoolbookSeries? = null
    if (FragmentTypes.typeMatches(FragmentTypes.possibleTypesOf("SchoolbookSeries"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers)) {
      run {
        reader.rewind()
        onSchoolbookSeries = SeriesFragmentAdapter.fromJson(reader, customScalarAdapters)
      }
    }
    return RegisteredSchoolbookSeries(
      __typename=typename,
      onNotApplicableSchoolbookSeries=onNotApplicableSchoolbookSeries,
      onNotRegisteredSchoolbookSeries=onNotRegisteredSchoolbookSeries,
      onSchoolbookSeries=onSchoolbookSeries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisteredSchoolbookSeries) {

    writer.name("__typename")
    Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null branches are written, so a value with just onSchoolbookSeries set produces
      // __typename plus that fragment's fields. SeriesFragmentAdapter is called through
      // writeValue, the other two adapters through write.
      if (value.onNotApplicableSchoolbookSeries != null) {
        SubjectAdapter3.write(writer, customScalarAdapters, value.onNotApplicableSchoolbookSeries)
      }

      if (value.onNotRegisteredSchoolbookSeries != null) {
        SubjectRefAdapter.write(writer, customScalarAdapters, value.onNotRegisteredSchoolbookSeries)
      }

      if (value.onSchoolbookSeries != null) {
        SeriesFragmentAdapter.writeValue(writer, customScalarAdapters, value.onSchoolbookSeries)
      }
    }
}
