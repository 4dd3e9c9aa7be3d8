/*
 * Defines a GraphQL query that fetches one elementary topic by code, with its progress, subject
 * and lesson cards, plus badge state and a feature flag. document() returns the companion's text,
 * and serializeVariables passes the variables to LessonListWriter. adapter() uses TopicAdapter to
 * build Data. The aliased feature field fills enableAchievementBadge, and the fragment spread on
 * Query fills achievementBadgeEarnedFragment.
 */
package elementary.query

import app.achievement.AchievementBadgeEarnedFragment as AchievementBadgeEarned
import app.elementary.adapters.LessonListWriter
import app.elementary.adapters.TopicAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import feature.elementarylesson.ElementaryLessonCardFragment
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

data class LessonListQuery(
  val topicCode: String
) : Query<LessonListQuery.Data> {
  /**
   * Id of operation using document and its deps
   */
  override fun rootField() = app.context.rootField("Query")

  override fun id(): String = "675c61e30cb51effbea8b39137f0f9435ddee7b035e0ab8bd9c2ef2cc7fcd0af"

  /**
   * Document with the GraphQL query/
   */
  override fun document(): String = QueryText.document()

  /**
   * Name used in logs, metrics, stacktraces
   */
  override fun name(): String = "LessonList"

  /**
   * [topicCode] : トピックコード
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    LessonListWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Passing true to obj requests the buffered form of the object adapter, which reads the whole
   * JSON object before mapping fields. The other query's adapter calls obj() with no argument.
   */
  override fun adapter(): Adapter<Data> = TopicAdapter.obj(true)

  /**
   * Operation data
   */
  data class Data(
    /**
     * 小学校講座のトピック
     */
    val elementaryTopic: ElementaryTopic?,
    val enableAchievementBadge: EnableAchievementBadge,
    val achievementBadgeEarnedFragment: AchievementBadgeEarned
  ) : Query.Data

  /**
   * Data.elementaryTopic is nullable, so callers must handle a response that has no topic.
   */
  data class ElementaryTopic(
    /**
     * トピックのコード
     */
    val code: String,
    /**
     * トピック名
     */
    val name: String,
    /**
     * トピックの進捗
     */
    val progress: Progress,
    /**
     * コース
     */
    val course: Course,
    /**
     * レッスン一覧
     */
    val lessons: List<Lesson>
  )

  /**
   * フィーチャーフラグ「enable-elementary-achievement-badge」の状態
   */
  data class EnableAchievementBadge(
    val enabled: Boolean
  )

  data class Progress(
    /**
     * トピックの進捗
     */
    val status: TopicProgressStatus,
    /**
     * 達したトピック進捗カウント
     */
    val progressCount: Int,
    /**
     * 全トピック進捗カウント
     */
    val totalCount: Int
  )

  data class Course(
    val subject: Subject
  )

  data class Subject(
    /**
     * 教科コード
     */
    val code: ElementarySubjectCode
  )

  /**
   * Lesson holds only code directly. Name, progress status, thumbnail and lock state come through
   * ElementaryLessonCardFragment, because the document selects them by that spread.
   */
  data class Lesson(
    /**
     * レッスンのコード
     */
    val code: String,
    val elementaryLessonCardFragment: ElementaryLessonCardFragment
  )

  companion object QueryText {
    /**
     * Fragment definitions follow the operation in the same string.
     * LatestUnconfirmedAchievedBadgeFragment must stay because AchievementBadgeEarnedFragment
     * spreads it, and the variant key is quoted with escaped quotes.
     */
    fun document(): String = "query LessonList(${'$'}topicCode: ID!) { elementaryTopic(topicCode: ${'$'}topicCode) { code name progress { status progressCount totalCount } course { subject { code } } lessons { code ...ElementaryLessonCardFragment } } ...AchievementBadgeEarnedFragment enableAchievementBadge: feature(variantKey: \"enable-elementary-achievement-badge\") { enabled } }  fragment ElementaryLessonCardFragment on ElementaryLesson { name progress { status } thumbnailUrl isLocked }  fragment LatestUnconfirmedAchievedBadgeFragment on AchievementBadge { name description imageUrl }  fragment AchievementBadgeEarnedFragment on Query { achievementBadgeStatus { latestUnconfirmedAchievedBadge { ...LatestUnconfirmedAchievedBadgeFragment } } nextElementaryOnboardingSavepoint }"
  }
}
