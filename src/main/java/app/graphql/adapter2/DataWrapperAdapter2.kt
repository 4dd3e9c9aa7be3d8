/*
 * Maps CourseQuery.Bundle to and from the fields of its bundle card fragment, so the wrapper adds
 * no JSON level of its own.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.course.card.BundleCardAdapter
import app.graphql.operations.CourseQuery

/**
 * Wraps a bundle card fragment into CourseQuery.Bundle.
 */
object DataWrapperAdapter2 : Adapter<CourseQuery.Bundle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseQuery.Bundle {
        // Returns to the start of the current object so BundleCardAdapter reads every field,
        // including any already consumed.
        reader.rewind()
        val bundleCard = BundleCardAdapter.fromJson(reader, customScalarAdapters)
        return CourseQuery.Bundle(bundleCard)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseQuery.Bundle
    ) {
        BundleCardAdapter.write(writer, customScalarAdapters, value.bundleCardFragment)
    }
}
