/*
 * Reads and writes the myUpcomingAlnoVio object. Its one required field, pageRanges, is an array
 * of objects, each parsed by PageRangeAdapter. AlnoVioGalsaFenGuideAdapter reaches it through
 * obj().nullable(), so a null there never gets this far.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MyUpcomingAlnoVioAdapter : Adapter<AlnoVioGalsaFenGuideFragment.MyUpcomingAlnoVio> {
  private val RESPONSE_NAMES = listOf("pageRanges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioGalsaFenGuideFragment.MyUpcomingAlnoVio {
    var pageRanges: List<AlnoVioGalsaFenGuideFragment.PageRange>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each array element is wrapped in obj(), which opens and closes the object around
        // PageRangeAdapter's own reading.
        0 -> pageRanges = PageRangeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The outer field may be null, but once the object is present pageRanges must be too;
    // otherwise missingField throws.
    if (pageRanges == null) {
      missingField(reader, "pageRanges")
    }

    return AlnoVioGalsaFenGuideFragment.MyUpcomingAlnoVio(
      pageRanges = pageRanges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlnoVioGalsaFenGuideFragment.MyUpcomingAlnoVio
  ) {
    writer.name("pageRanges")
    PageRangeAdapter.obj().list().toJson(writer, customScalarAdapters, value.pageRanges)
  }
}
