/*
 * Serializes the variables of UpdateMySchoolbookSeriesListMutation. writeInput emits an input
 * name, then writes the mutation's input value as an object through SchoolbookSeriesInputAdapter
 * wrapped by obj(). The caller must already have an enclosing JSON object open for that name.
 */
package app.graphql.adapter2

import apollo.adapter.SchoolbookSeriesInputAdapter
import app.graphql.operations.UpdateMySchoolbookSeriesListMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object InputWriter2 {
  fun writeInput(
    writer: JsonWriter,
    value: UpdateMySchoolbookSeriesListMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefault: Boolean
  ) {
    writer.name("input")
    SchoolbookSeriesInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
