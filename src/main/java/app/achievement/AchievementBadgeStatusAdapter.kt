/*
 * Reads and writes the status object, whose only field is the latest unconfirmed badge or null.
 */
package app.achievement

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AchievementBadgeStatusAdapter : Adapter<AchievementBadgeEarnedFragment.AchievementBadgeStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeEarnedFragment.AchievementBadgeStatus {
    var latestUnconfirmedAchievedBadge: AchievementBadgeEarnedFragment.LatestUnconfirmedAchievedBadge? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the badge object so that LatestUnconfirmedAchievedBadgeAdapter can
        // rewind within it. nullable() turns a JSON null into a null field, and an absent field
        // also stays null because nothing here calls missingField.
        0 -> latestUnconfirmedAchievedBadge = LatestUnconfirmedAchievedBadgeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return AchievementBadgeEarnedFragment.AchievementBadgeStatus(
      latestUnconfirmedAchievedBadge = latestUnconfirmedAchievedBadge
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeEarnedFragment.AchievementBadgeStatus) {
    writer.name("latestUnconfirmedAchievedBadge")
    LatestUnconfirmedAchievedBadgeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.latestUnconfirmedAchievedBadge)
  }

  /**
   * This list has one name, so selectName gives 0 for it and any other result ends the loop.
   */
  private val RESPONSE_NAMES = listOf(
    "latestUnconfirmedAchievedBadge"
  )
}
