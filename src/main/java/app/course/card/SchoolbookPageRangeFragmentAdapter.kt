/*
 * Does the same for TopicCardWithProgressFragment.SchoolbookPageRange. fromJson rewinds and lets
 * PageRangeAdapter2 parse the whole object into schoolbookPageRangeFragment, and toJson writes
 * that fragment's fields with no key of its own.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.apollo.adapters.PageRangeAdapter2

object SchoolbookPageRangeFragmentAdapter : Adapter<TopicCardWithProgressFragment.SchoolbookPageRange> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicCardWithProgressFragment.SchoolbookPageRange {
        // The fragment reads the same object again from its start.
        reader.rewind()
        // The rewind needs a reader holding the buffered object, as obj(true) provides; a plain
        // streaming reader cannot replay it.
        val schoolbookPageRangeFragment = PageRangeAdapter2.fromJson(reader, customScalarAdapters)
        return TopicCardWithProgressFragment.SchoolbookPageRange(
            schoolbookPageRangeFragment = schoolbookPageRangeFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TopicCardWithProgressFragment.SchoolbookPageRange,
    ) {
        PageRangeAdapter2.toJson(
            writer,
            customScalarAdapters,
            value.schoolbookPageRangeFragment
        )
    }
}
