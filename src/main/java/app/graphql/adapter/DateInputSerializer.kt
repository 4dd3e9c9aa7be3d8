/*
 * Writes the two variables of ElementaryWeeklyDrataViaQuery, date and skipFinishedAt, as
 * name-value pairs into an object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.elementary.ElementaryWeeklyDrataViaQuery
import app.input.Iso8601DateScalar
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object DateInputSerializer {
  fun writeVariables(writer: JsonWriter, value: ElementaryWeeklyDrataViaQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("date")
    // The date goes through whatever adapter customScalarAdapters holds for the
    // Iso8601DateScalar.iso8601Date type, so its JSON form depends on that registration.
    customScalarAdapters.responseAdapterFor<Any>(Iso8601DateScalar.iso8601Date).toJson(writer, customScalarAdapters, value.date)
    writer.name("skipFinishedAt")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.skipFinishedAt)
  }
}
