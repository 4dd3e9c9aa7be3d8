/*
 * Reads and writes AchievementBadgeStatusBarItemFragment as a JSON object with one required
 * integer, "totalAchievedCount". The value is read through Adapters.IntAdapter and written back
 * under the same name.
 */
package app.lesson.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.MissingFields

// 型 'AchievementBadgeStatusBarItemFragment' を読み込むためのアダプタを置きます。
internal object TotalAchievedCountAdapter : Adapter<AchievementBadgeStatusBarItemFragment> {
  private val RESPONSE_NAMES = listOf(
          "totalAchievedCount"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeStatusBarItemFragment {
    var totalAchievedCount: Int? = null

    // Selecting index 0 reads the count, and any other index stops reading, so only
    // "totalAchievedCount" is ever consumed here.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalAchievedCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A count that never arrived is replaced by the result of MissingFields.missingField rather
    // than defaulting to 0.
    return AchievementBadgeStatusBarItemFragment(
          totalAchievedCount = totalAchievedCount ?: MissingFields.missingField(reader, "totalAchievedCount")
        )
  }

  /**
   * Emits just the name/value pair inside an object the caller has already begun.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeStatusBarItemFragment) {
    writer.name("totalAchievedCount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalAchievedCount)
  }
}
