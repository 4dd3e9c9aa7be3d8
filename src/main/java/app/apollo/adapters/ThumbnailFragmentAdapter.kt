/*
 * Reads and writes IntroductionFragment from an object with three required strings: title,
 * thumbnailUrl and url. fromJson collects each value by its index in RESPONSE_NAMES and then
 * checks all three in that order. toJson writes them back in the same order.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ThumbnailFragmentAdapter : Adapter<IntroductionFragment> {
  private val RESPONSE_NAMES = listOf("title", "thumbnailUrl", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntroductionFragment {
    var title: String? = null
    var thumbnailUrl: String? = null
    var url: String? = null

    while (true) {
      // The index from selectName picks the variable: 0 is title, 1 is thumbnailUrl and 2 is url.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in order and missingField throws, so an object that lacks both title and url
    // reports title.
    if (title == null) {
      missingField(reader, "title")
    }

    if (thumbnailUrl == null) {
      missingField(reader, "thumbnailUrl")
    }

    if (url == null) {
      missingField(reader, "url")
    }

    return IntroductionFragment(
      title = title,
      thumbnailUrl = thumbnailUrl,
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IntroductionFragment
  ) {
    // There is no beginObject or endObject here, so the caller has to open the object before
    // calling toJson.
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("thumbnailUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
