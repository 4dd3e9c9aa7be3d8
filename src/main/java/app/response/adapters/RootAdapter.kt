/*
 * Maps the query's root data to and from JSON by handing the whole object to RootValueAdapters.
 * Data holds a single fragment value and has no fields of its own.
 */
package app.response.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.fragment.adapters.RootValueAdapters
import calvotra.graphql.CalvoTraQuery

object RootAdapter : Adapter<CalvoTraQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalvoTraQuery.Data {
        // Start over so the fragment adapter reads the whole object itself
        reader.rewind()
        val rootValue = RootValueAdapters.fromJson(reader, customScalarAdapters)
        return CalvoTraQuery.Data(rootValue)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalvoTraQuery.Data) {
        // The fragment is written straight into the current object with no field name, mirroring
        // how fromJson reads it.
        RootValueAdapters.toJson(writer, customScalarAdapters, value.defaultStampsFragment)

    }
}
