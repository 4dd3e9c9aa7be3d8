/*
 * Models a recommended lesson card as Apollo fragment data: an id, animation status, the lesson
 * itself, a most-recommended flag and a SubjectGrade label. The nested LessonItem and
 * LessonProgress carry the lesson's display data and optional progress. Equality is structural all
 * the way down, because RecommendedLesson.equals compares lesson through LessonItem.equals, which
 * compares progress through LessonProgress.equals. toString labels use the names
 * MissionCardFragment, Lesson and Progress rather than the class names, so logs show those names.
 */
package app.lesson.adapter

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus

/**
 * フラグメント 'MissionCardFragment'。
 */
class RecommendedLesson(
  val id: String,
  val animationStatus: RecommendedLessonAnimationStatus,
  val lesson: LessonItem,
  val mostRecommended: Boolean,
  val missionLabelFragment: SubjectGrade,
) : Fragment.Data {
  /**
   * Fields are compared in declaration order, and the first mismatch returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecommendedLesson) return false
    if (id != other.id) return false
    if (animationStatus != other.animationStatus) return false
    if (lesson != other.lesson) return false
    if (mostRecommended != other.mostRecommended) return false
    if (missionLabelFragment != other.missionLabelFragment) return false
    return true
  }

  /**
   * Uses the same five fields as equals, so equal cards always hash equally. Keep both methods in
   * step when adding a property.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + animationStatus.hashCode()
    result = 31 * result + lesson.hashCode()
    result = 31 * result + mostRecommended.hashCode()
    result = 31 * result + missionLabelFragment.hashCode()
    return result
  }

  override fun toString(): String =
      "MissionCardFragment(id=$id, animationStatus=$animationStatus, lesson=$lesson, mostRecommended=$mostRecommended, missionLabelFragment=$missionLabelFragment)"

  /**
   * レッスン教材
   */
  class LessonItem(
    val code: String,
    val thumbnailUrl: String,
    val name: String,
    val isLocked: Boolean,
    /**
     * レッスンの進捗状況
     */
    val progress: LessonProgress?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LessonItem) return false
      if (code != other.code) return false
      if (thumbnailUrl != other.thumbnailUrl) return false
      if (name != other.name) return false
      if (isLocked != other.isLocked) return false
      if (progress != other.progress) return false
      return true
    }

    /**
     * progress is nullable, and a null progress contributes 0 to the hash instead of throwing.
     */
    override fun hashCode(): Int {
      var result = code.hashCode()
      result = 31 * result + thumbnailUrl.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + isLocked.hashCode()
      result = 31 * result + progress.hashCode()
      return result
    }

    override fun toString(): String =
        "Lesson(code=$code, thumbnailUrl=$thumbnailUrl, name=$name, isLocked=$isLocked, progress=$progress)"
  }

  /**
   * レッスンの進捗状況
   */
  class LessonProgress(
    /**
     * 進捗状況
     */
    val status: LessonProgressStatus,
  ) {
    /**
     * A progress object compares only by its status enum value.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LessonProgress) return false
      if (status != other.status) return false
      return true
    }

    override fun hashCode(): Int = status.hashCode()

    override fun toString(): String =
        "Progress(status=$status)"
  }
}
