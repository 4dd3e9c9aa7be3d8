/*
 * Converts one exam kind item of AlnoVioScheduleRegisterQuery to and from JSON by delegating to
 * AlnoVioKindFragmentAdapter, so the item's JSON is exactly the fragment's fields.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.fragment.AlnoVioKindFragmentAdapter
import app.graphql.operations.AlnoVioScheduleRegisterQuery.AlnoVioKind as AlnoVioKindItem

object ExamKindAdapter : Adapter<AlnoVioKindItem> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AlnoVioKindItem {
        // Skips the current value, then lets AlnoVioKindFragmentAdapter read what follows.
        reader.rewind()
        return AlnoVioKindItem(alnoVioKindFragment = AlnoVioKindFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AlnoVioKindItem
    ) {
        // Writing only the fragment keeps toJson the mirror of fromJson, which builds the item
        // from that fragment alone.
        AlnoVioKindFragmentAdapter.write(writer, customScalarAdapters, value.alnoVioKindFragment)
    }
}
