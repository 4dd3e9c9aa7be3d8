/*
 * Reads and writes AlnoVioGalsaFenGuideFragment, whose only field is the nullable
 * myUpcomingAlnoVio. Its contents are passed to MyUpcomingAlnoVioAdapter wrapped in obj() and
 * nullable(), and from there on to PageRangeAdapter and SubjectAdapter.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AlnoVioGalsaFenGuideAdapter : Adapter<AlnoVioGalsaFenGuideFragment> {
  private val RESPONSE_NAMES = listOf("myUpcomingAlnoVio")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioGalsaFenGuideFragment {
    var myUpcomingAlnoVio: AlnoVioGalsaFenGuideFragment.MyUpcomingAlnoVio? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null, so a null field gives the same result
        // as an absent one.
        0 -> myUpcomingAlnoVio =
          MyUpcomingAlnoVioAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No missingField check: an absent myUpcomingAlnoVio gives a fragment with a null exam.
    return AlnoVioGalsaFenGuideFragment(
      myUpcomingAlnoVio = myUpcomingAlnoVio
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlnoVioGalsaFenGuideFragment
  ) {
    // The name is always written, so a null value comes out as an explicit JSON null rather than
    // being left out.
    writer.name("myUpcomingAlnoVio")
    MyUpcomingAlnoVioAdapter.obj().nullable()
      .toJson(writer, customScalarAdapters, value.myUpcomingAlnoVio)
  }
}
