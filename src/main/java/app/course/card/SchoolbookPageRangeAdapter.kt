/*
 * Maps a page-range object onto TopicCardFragment.SchoolbookPageRange by passing the whole object
 * to PageRangeAdapter2 after rewinding. The wrapper has no fields of its own, so reading and
 * writing both go straight through PageRangeAdapter2.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.apollo.adapters.PageRangeAdapter2

object SchoolbookPageRangeAdapter: Adapter<TopicCardFragment.SchoolbookPageRange> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicCardFragment.SchoolbookPageRange {
      // The fragment reads the same object again from its start.
      reader.rewind()
      // A JSON null never reaches this call, because TopicCardAdapter applies nullable() before
      // this adapter.
      val schoolbookPageRangeFragment = PageRangeAdapter2.fromJson(reader, customScalarAdapters)
      return TopicCardFragment.SchoolbookPageRange(
        schoolbookPageRangeFragment = schoolbookPageRangeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopicCardFragment.SchoolbookPageRange,
    ) {
      PageRangeAdapter2.toJson(writer, customScalarAdapters, value.schoolbookPageRangeFragment)
    }
}
