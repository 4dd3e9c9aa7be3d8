/*
 * Reads the badge wrapper by handing the whole badge object to
 * LatestUnconfirmedAchievedBadgeFragmentAdapter, and writes it by letting that adapter write its
 * fields straight into the current object.
 */
package app.achievement

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LatestUnconfirmedAchievedBadgeAdapter : Adapter<AchievementBadgeEarnedFragment.LatestUnconfirmedAchievedBadge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeEarnedFragment.LatestUnconfirmedAchievedBadge {

    // rewind returns to the object's first field so the fragment adapter sees every field. It
    // relies on the buffered reader set up by obj(true) in AchievementBadgeStatusAdapter.
    reader.rewind()
    val latestUnconfirmedAchievedBadgeFragment = LatestUnconfirmedAchievedBadgeFragmentAdapter.fromJson(reader, customScalarAdapters)
    return AchievementBadgeEarnedFragment.LatestUnconfirmedAchievedBadge(
      latestUnconfirmedAchievedBadgeFragment = latestUnconfirmedAchievedBadgeFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeEarnedFragment.LatestUnconfirmedAchievedBadge) {
    LatestUnconfirmedAchievedBadgeFragmentAdapter.toJson(writer, customScalarAdapters, value.latestUnconfirmedAchievedBadgeFragment)
  }
}
