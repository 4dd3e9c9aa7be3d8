/*
 * Turns the badge-list response into nested data classes and back. The top adapter reads
 * achievementBadgeStatus, StatusAdapter reads its series list, and SeriesAdapter hands each series
 * object to SeriesFragmentAdapter, which reads name, description and a badge list through
 * BadgeAdapter. Every fromJson loops on selectName with its own RESPONSE_NAMES and keeps the last
 * value seen for each name. Once the loop ends, it fills any field that is still null from
 * missingField. Every toJson writes the same names in RESPONSE_NAMES order and never calls
 * beginObject or endObject itself; nested objects go through obj().
 */
package achievement.adapter

import achievement.fragment.AchievementBadgeSeriesFragment
import app.achievement2.AchievementBadgeListQuery
import app.context.Adapter
import app.context.StringAdapter
import app.context.list
import app.context.missingField
import app.context.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the data of AchievementBadgeListQuery:
 * achievementBadgeStatus { achievementBadgeSeries { ...AchievementBadgeSeriesFragment } }; every field is required.
 */
object AchievementBadgeStatusAdapter : Adapter<AchievementBadgeListQuery.Data> {
  /**
   * Index 0 is the only name the loop below acts on.
   */
  private val RESPONSE_NAMES = listOf("achievementBadgeStatus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeListQuery.Data {
    var status: AchievementBadgeListQuery.AchievementBadgeStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The status object is read through obj(); StatusAdapter's own loop never opens or closes
        // an object.
        0 -> status = StatusAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the name never came, status is still null and missingField(reader, ...) supplies the
    // value in its place.
    return AchievementBadgeListQuery.Data(status ?: missingField(reader, "achievementBadgeStatus"))
  }

  /**
   * Writes a bare name and value, so the caller must already have opened the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeListQuery.Data) {
    writer.name("achievementBadgeStatus")
    StatusAdapter.obj().toJson(writer, customScalarAdapters, value.achievementBadgeStatus)
  }

  private object StatusAdapter : Adapter<AchievementBadgeListQuery.AchievementBadgeStatus> {
    private val RESPONSE_NAMES = listOf("achievementBadgeSeries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeListQuery.AchievementBadgeStatus {
      var series: List<AchievementBadgeListQuery.AchievementBadgeSeries>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The series array goes through obj(true), not the plain obj() used for the other
          // objects. An empty array gives an empty list, which is non-null and so counts as
          // present.
          0 -> series = SeriesAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AchievementBadgeListQuery.AchievementBadgeStatus(series ?: missingField(reader, "achievementBadgeSeries"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeListQuery.AchievementBadgeStatus) {
      writer.name("achievementBadgeSeries")
      // Writing uses the same obj(true).list() chain as reading.
      SeriesAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.achievementBadgeSeries)
    }
  }

  /** The series object holds only its fragment, read from the start of the object. */
  private object SeriesAdapter : Adapter<AchievementBadgeListQuery.AchievementBadgeSeries> {
    /**
     * Reads no names itself: the same reader goes straight to SeriesFragmentAdapter, whose loop
     * sees the series object's names.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeListQuery.AchievementBadgeSeries =
        AchievementBadgeListQuery.AchievementBadgeSeries(SeriesFragmentAdapter.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeListQuery.AchievementBadgeSeries) =
        SeriesFragmentAdapter.toJson(writer, customScalarAdapters, value.achievementBadgeSeriesFragment)
  }

  private object SeriesFragmentAdapter : Adapter<AchievementBadgeSeriesFragment> {
    private val RESPONSE_NAMES = listOf("name", "description", "achievementBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeSeriesFragment {
      var name: String? = null
      var description: String? = null
      var badges: List<AchievementBadgeSeriesFragment.AchievementBadge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> badges = BadgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields must have arrived; for example, a series with name and description but no
      // achievementBadges reaches missingField for that name.
      return AchievementBadgeSeriesFragment(
        name = name ?: missingField(reader, "name"),
        description = description ?: missingField(reader, "description"),
        achievementBadges = badges ?: missingField(reader, "achievementBadges"),
      )
    }

    /**
     * Writes name, description and achievementBadges, the order of RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeSeriesFragment) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("achievementBadges")
      BadgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.achievementBadges)
    }
  }

  /**
   * Reads a badge's three strings and wraps them twice, first in AchievementBadgeItemFragment,
   * then in AchievementBadge.
   */
  private object BadgeAdapter : Adapter<AchievementBadgeSeriesFragment.AchievementBadge> {
    private val RESPONSE_NAMES = listOf("name", "description", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementBadgeSeriesFragment.AchievementBadge {
      var name: String? = null
      var description: String? = null
      var imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AchievementBadgeSeriesFragment.AchievementBadge(
        AchievementBadgeSeriesFragment.AchievementBadgeItemFragment(
          name = name ?: missingField(reader, "name"),
          description = description ?: missingField(reader, "description"),
          imageUrl = imageUrl ?: missingField(reader, "imageUrl"),
        ),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementBadgeSeriesFragment.AchievementBadge) {
      // Unwraps the fragment so its three strings are written flat into the badge object, the same
      // shape fromJson reads.
      val badge = value.achievementBadgeItemFragment
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, badge.name)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, badge.description)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, badge.imageUrl)
    }
  }
}
