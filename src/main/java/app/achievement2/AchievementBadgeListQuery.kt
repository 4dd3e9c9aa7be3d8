/*
 * Describes a fixed GraphQL query with no variables that fetches every badge series together with
 * its badges, built on Apollo's Query interface. The client reads id(), name() and document() from
 * the companion constants and writes no variables. It decodes the reply through adapter() into
 * Data, which nests Data, then AchievementBadgeStatus, then a list of AchievementBadgeSeries, each
 * wrapping the series fragment.
 */
package app.achievement2

import achievement.fragment.AchievementBadgeSeriesFragment
import com.apollographql.apollo.api.json.JsonWriter
import achievement.adapter.AchievementBadgeStatusAdapter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

/**
 * GraphQL query for the achievement badge series and their badges.
 */
class AchievementBadgeListQuery() : Query<AchievementBadgeListQuery.Data> {
  data class Data(
    val achievementBadgeStatus: AchievementBadgeStatus
  ) : Query.Data

  data class AchievementBadgeStatus(
    val achievementBadgeSeries: List<AchievementBadgeSeries>
  )

  data class AchievementBadgeSeries(
    val achievementBadgeSeriesFragment: AchievementBadgeSeriesFragment
  )

  override fun rootField() = app.context.rootField("Query")

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written to the writer, whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = Adapters.obj(AchievementBadgeStatusAdapter)

  /**
   * Instances carry no state, so any two are equal, and hashCode uses the class hash to stay
   * consistent with this.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == AchievementBadgeListQuery::class.java

  override fun hashCode(): Int = AchievementBadgeListQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "1bd15f6e98bb6f3d59385982160db88eab8a8ee08d968415649a282c66b0c743"

    // Both fragment definitions are included because the query spreads the series fragment, which
    // in turn spreads the item fragment.
    val OPERATION_DOCUMENT: String
      get() = """query AchievementBadgeList { achievementBadgeStatus { achievementBadgeSeries { ...AchievementBadgeSeriesFragment } } }  fragment AchievementBadgeItemFragment on AchievementBadge { name description imageUrl }  fragment AchievementBadgeSeriesFragment on AchievementBadgeSeries { name description achievementBadges { ...AchievementBadgeItemFragment } }"""

    const val OPERATION_NAME: String = "AchievementBadgeList"
  }
}
