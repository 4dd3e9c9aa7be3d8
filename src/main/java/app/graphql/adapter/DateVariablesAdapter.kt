/*
 * Writes the variables of the daily report query. "date" is encoded by whatever adapter
 * customScalarAdapters returns for Iso8601DateScalar.type, so its JSON form depends on that
 * registration. "skipFinishedAt" is written as a plain boolean.
 */
package app.graphql.adapter

import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.elementary.ElementaryDailyDrataViaQuery
import app.input.Iso8601DateScalar
import kotlinx.datetime.LocalDate as Iso8601Date

internal object DateVariablesAdapter {
  fun writeVariables(
      writer: JsonWriter,
      `value`: ElementaryDailyDrataViaQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean,
  ) {
    writer.name("date")
    customScalarAdapters.responseAdapterFor<Iso8601Date>(Iso8601DateScalar.type).toJson(writer,
        customScalarAdapters, value.date)
    writer.name("skipFinishedAt")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.skipFinishedAt)
  }
}
