/*
 * Decodes the registered schoolbook series of the update mutation, an object whose shape depends
 * on its "__typename". fromJson first scans for the type name. It then checks each of three
 * possible types with BooleanExpressions and, for each that applies, rewinds and lets the matching
 * adapter re-read the whole object. toJson writes the type name and then the fields of every
 * fragment that is set, all into the same object.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation

object SeriesAdapter2 : Adapter<CourseListUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries> {
  /**
   * The first pass matches only the type name; the fragment adapters read the remaining fields
   * later.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseListUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries {
    var typename: String? = null
    loop@while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing type name throws IllegalStateException here, because no fragment can be chosen
    // without it.
    var resolvedDiscriminator = typename ?: throw IllegalStateException("__typename was not found")
    // Each fragment field stays null unless its condition below holds.
    var onNotApplicableSchoolbookSeries: CourseListUpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries? = null
    var onNotRegisteredSchoolbookSeries: CourseListUpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries? = null
    var onSchoolbookSeries: CourseListUpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries? = null
    // The three checks are separate ifs rather than an else chain, so every one whose condition
    // holds parses the object again. Each passes the discriminator, the false variables and the
    // deferred fragment identifiers from customScalarAdapters. For example, with
    // "__typename":"SchoolbookSeries", SubjectAdapter8 fills onSchoolbookSeries, and the other two
    // fields stay null if their checks fail.
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NotApplicableSchoolbookSeries"), customScalarAdapters.falseVariables, resolvedDiscriminator, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The first pass has already consumed keys, so the reader is reset to the object's start
      // before each fragment adapter runs.
      jsonReader.rewind()
      onNotApplicableSchoolbookSeries = SubjectAdapter7.fromJson(jsonReader, customScalarAdapters)
    }
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NotRegisteredSchoolbookSeries"), customScalarAdapters.falseVariables, resolvedDiscriminator, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      jsonReader.rewind()
      onNotRegisteredSchoolbookSeries = SubjectWrapperAdapter.fromJson(jsonReader, customScalarAdapters)
    }
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("SchoolbookSeries"), customScalarAdapters.falseVariables, resolvedDiscriminator, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      jsonReader.rewind()
      onSchoolbookSeries = SubjectAdapter8.fromJson(jsonReader, customScalarAdapters)
    }
    // typename is non-null at this point because of the check above.
    return CourseListUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries(
            __typename = typename,
            onNotApplicableSchoolbookSeries = onNotApplicableSchoolbookSeries,
            onNotRegisteredSchoolbookSeries = onNotRegisteredSchoolbookSeries,
            onSchoolbookSeries = onSchoolbookSeries
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseListUpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries) {
    jsonWriter.name("__typename")
    Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)

    // Fragment adapters write their fields without a key of their own, so those fields sit beside
    // __typename in the same object; a null fragment writes nothing.
    if (value.onNotApplicableSchoolbookSeries != null) {
      SubjectAdapter7.toJson(jsonWriter, customScalarAdapters, value.onNotApplicableSchoolbookSeries)
    }
    if (value.onNotRegisteredSchoolbookSeries != null) {
      SubjectWrapperAdapter.toJson(jsonWriter, customScalarAdapters, value.onNotRegisteredSchoolbookSeries)
    }
    if (value.onSchoolbookSeries != null) {
      SubjectAdapter8.toJson(jsonWriter, customScalarAdapters, value.onSchoolbookSeries)
    }
  }
}
