/*
 * Maps the JSON object for AchievementBadgeEarnedFragment to the model and back. fromJson reads
 * both fields in any order, handing the nested status object to AchievementBadgeStatusAdapter and
 * the savepoint to ElementaryOnboardingSavepointAdapter. toJson writes only names and values, so
 * the enclosing braces are opened and closed outside this method.
 */
package app.achievement

import apollo.adapter.ElementaryOnboardingSavepointAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint

object AchievementBadgeEarnedAdapter : Adapter<AchievementBadgeEarnedFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeEarnedFragment {
    var achievementBadgeStatus: AchievementBadgeEarnedFragment.AchievementBadgeStatus? = null
    var nextElementaryOnboardingSavepoint: ElementaryOnboardingSavepoint? = null

    // Each pass reads one listed name and its value, and any other selectName result ends the
    // loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementBadgeStatus = AchievementBadgeStatusAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> nextElementaryOnboardingSavepoint = ElementaryOnboardingSavepointAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only the status is required. missingField raises an error, so the !! below never meets null,
    // while an absent or null savepoint stays null.
    if (achievementBadgeStatus == null) {
      missingField(reader, "achievementBadgeStatus")
    }

    return AchievementBadgeEarnedFragment(
      achievementBadgeStatus = achievementBadgeStatus!!,
      nextElementaryOnboardingSavepoint = nextElementaryOnboardingSavepoint
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeEarnedFragment) {
    writer.name("achievementBadgeStatus")
    AchievementBadgeStatusAdapter.obj().toJson(writer, customScalarAdapters, value.achievementBadgeStatus)

    writer.name("nextElementaryOnboardingSavepoint")
    ElementaryOnboardingSavepointAdapter.nullable().toJson(writer, customScalarAdapters, value.nextElementaryOnboardingSavepoint)
  }

  /**
   * Positions in this list are the numbers selectName returns, so their order must match the
   * branches in fromJson.
   */
  private val RESPONSE_NAMES = listOf(
    "achievementBadgeStatus",
    "nextElementaryOnboardingSavepoint"
  )
}
