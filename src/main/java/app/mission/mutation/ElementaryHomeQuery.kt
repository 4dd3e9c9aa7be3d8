/*
 * Defines a GraphQL query that takes no variables and fetches a study streak day count, a coin
 * amount, the next onboarding savepoint, a locked status, achievement badge data through two
 * fragments, and a feature flag. The companion object supplies the fixed operation name, id and
 * text. Responses are parsed by the adapter from StudyProgressAdapter.obj(true) into the nested
 * Data classes. Because there are no variables, every instance is interchangeable, and equality
 * reflects that.
 */
package app.mission.mutation

import adapters.StudyProgressAdapter
import app.achievement.AchievementBadgeEarnedFragment
import app.lesson.adapter.AchievementBadgeStatusBarItemFragment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus

class ElementaryHomeQuery : Query<ElementaryHomeQuery.Data> {
  /**
   * The root field comes from app.context.rootField for the schema's Query type.
   */
  override fun rootField() = app.context.rootField("Query")

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DEFINITION

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the operation declares no variables, so nothing is written whatever
   * withDefaults is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
  }

  /**
   * Apollo's obj(true) reads the whole object into a buffer before parsing, so fragment fields can
   * be read regardless of their order in the JSON.
   */
  override fun adapter(): Adapter<Data> = StudyProgressAdapter.obj(true)

  /**
   * Equality checks only the runtime class, so any two ElementaryHomeQuery instances are equal.
   * hashCode matches this, which lets caches treat them as the same request.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == ElementaryHomeQuery::class.java

  override fun hashCode(): Int = ElementaryHomeQuery::class.hashCode()

  /**
   * Only nextElementaryOnboardingSavepoint is nullable. achievementBadgeEarnedFragment holds the
   * Query-level fragment, whose selection repeats achievementBadgeStatus and
   * nextElementaryOnboardingSavepoint.
   */
  data class Data(
    val studyStreak: StudyStreak,
    val myLandenixCoin: MyLandenixCoin,
    /**
     * 小学生モードのチュートリアルの次のsavepoint
     */
    val nextElementaryOnboardingSavepoint: ElementaryOnboardingSavepoint?,
    val calvoTraLockedStatus: CalvoTraLockedStatus,
    val achievementBadgeStatus: AchievementBadgeStatus,
    val enableAchievementBadge: EnableAchievementBadge,
    val achievementBadgeEarnedFragment: AchievementBadgeEarnedFragment
  ) : Query.Data

  data class StudyStreak(
    val currentDays: Int
  )

  data class MyLandenixCoin(
    val amount: Int
  )

  data class AchievementBadgeStatus(
    val achievementBadgeStatusBarItemFragment: AchievementBadgeStatusBarItemFragment
  )

  /**
   * Maps the aliased feature(variantKey: ...) field, so its name comes from the alias
   * enableAchievementBadge.
   */
  data class EnableAchievementBadge(
    val enabled: Boolean
  )

  companion object {
    const val OPERATION_NAME : String = "ElementaryHome"

    const val OPERATION_ID : String = "0fedb626226fcf23d6dcab998ba3a1ac43063ece4cdb5fa951ca3cfb9d3b3a52"

    /**
     * The fragment definitions are appended after the operation. The Data classes and adapter must
     * match this selection.
     */
    val OPERATION_DEFINITION : String
      get() = "query ElementaryHome { studyStreak { currentDays } myLandenixCoin { amount } nextElementaryOnboardingSavepoint calvoTraLockedStatus achievementBadgeStatus { ...AchievementBadgeStatusBarItemFragment } ...AchievementBadgeEarnedFragment enableAchievementBadge: feature(variantKey: \"enable-elementary-achievement-badge\") { enabled } }  fragment AchievementBadgeStatusBarItemFragment on AchievementBadgeStatus { totalAchievedCount }  fragment LatestUnconfirmedAchievedBadgeFragment on AchievementBadge { name description imageUrl }  fragment AchievementBadgeEarnedFragment on Query { achievementBadgeStatus { latestUnconfirmedAchievedBadge { ...LatestUnconfirmedAchievedBadgeFragment } } nextElementaryOnboardingSavepoint }"
  }
}
