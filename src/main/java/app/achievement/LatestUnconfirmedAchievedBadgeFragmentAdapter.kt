/*
 * Reads and writes AchievementBadge as three required strings: name, description and imageUrl.
 * Reading accepts them in any order, and writing emits them in that order.
 */
package app.achievement

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

// adapter

// Fragmentは構成される属性をこちらでadapterにより定義する必要あり
object LatestUnconfirmedAchievedBadgeFragmentAdapter : Adapter<AchievementBadge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadge {
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null

    // The loop ends on any selectName result other than 0 to 2. A repeated name simply overwrites
    // the earlier value.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Each absent string makes missingField raise an error before the AchievementBadge is built,
    // so no badge is returned with a field missing.
    if (name == null) {
      missingField(reader, "name")
    }
    if (description == null) {
      missingField(reader, "description")
    }
    if (imageUrl == null) {
      missingField(reader, "imageUrl")
    }

    return AchievementBadge(
      name = name!!,
      description = description!!,
      imageUrl = imageUrl!!
    )
  }

  /**
   * No beginObject here: these names go into whatever object is open, which for a badge wrapper is
   * the object opened around LatestUnconfirmedAchievedBadgeAdapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadge) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("imageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
  }

  private val RESPONSE_NAMES = listOf(
    "name",
    "description",
    "imageUrl"
  )
}
