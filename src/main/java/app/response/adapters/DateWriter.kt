/*
 * Writes a CalvoTraQuery's date into a JSON object under the name "date".
 */
package app.response.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import app.input.Iso8601DateScalar
import com.apollographql.apollo.api.json.JsonWriter
import calvotra.graphql.CalvoTraQuery

object DateWriter {
    fun writeDate(writer: JsonWriter, value: CalvoTraQuery, customScalarAdapters: CustomScalarAdapters, isOptional: Boolean) {
        writer.name("date")
        // Encoding is left to whichever adapter customScalarAdapters holds for the ISO-8601 date
        // scalar.
        customScalarAdapters.responseAdapterFor<Any>(Iso8601DateScalar.iso8601Date).toJson(writer, customScalarAdapters, value.date)
    }
}
