package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.course.card.BundleCardAdapter
import app.graphql.operations.CourseQuery

/**
 * Wraps a bundle card fragment into CourseQuery.Bundle2.
 */
object DataWrapperAdapter2 : Adapter<CourseQuery.Bundle2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseQuery.Bundle2 {
        // The value is skipped before BundleCardAdapter reads, so it starts at the position after
        // it.
        reader.rewind()
        val bundleCard = BundleCardAdapter.fromJson(reader, customScalarAdapters)
        return CourseQuery.Bundle2(bundleCard)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseQuery.Bundle2
    ) {
        // Writes only the bundle card fragment.
        BundleCardAdapter.write(writer, customScalarAdapters, value.bundleCardFragment)
    }
}
