/*
 * Holds the most recent arithmetic and Japanese lessons, either of which may be absent, as Apollo
 * fragment data. It supplies hand-written structural equals, hashCode and toString, and its nested
 * classes each wrap one topicCode.
 */
package app.lesson.adapter

import com.apollographql.apollo.api.Fragment

/**
 * Built by LastStudiedTopicLessonsAdapter.fromJson; a null property means that subject's field was
 * null or absent in the response.
 */
class LastStudiedTopicLessonsFragment(
  val arithmeticLastStudiedLesson: ArithmeticLastStudiedLesson?,
  val japaneseLastStudiedLesson: JapaneseLastStudiedLesson?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LastStudiedTopicLessonsFragment) return false
    if (arithmeticLastStudiedLesson != other.arithmeticLastStudiedLesson) return false
    if (japaneseLastStudiedLesson != other.japaneseLastStudiedLesson) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode on a nullable value gives 0 for null, so with both lessons null the result is 31 *
    // 0 + 0 = 0.
    var result = arithmeticLastStudiedLesson.hashCode()
    result = 31 * result + japaneseLastStudiedLesson.hashCode()
    return result
  }

  override fun toString(): String =
      "LastStudiedTopicLessonsFragment(arithmeticLastStudiedLesson=$arithmeticLastStudiedLesson, japaneseLastStudiedLesson=$japaneseLastStudiedLesson)"

  /**
   * Two instances are equal exactly when their topicCode strings are equal, and the hash is that
   * string's hash.
   */
  class ArithmeticLastStudiedLesson(
    val topicCode: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArithmeticLastStudiedLesson) return false
      if (topicCode != other.topicCode) return false
      return true
    }

    override fun hashCode(): Int = topicCode.hashCode()

    override fun toString(): String =
        "ArithmeticLastStudiedLesson(topicCode=$topicCode)"
  }

  class JapaneseLastStudiedLesson(
    val topicCode: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JapaneseLastStudiedLesson) return false
      if (topicCode != other.topicCode) return false
      return true
    }

    override fun hashCode(): Int = topicCode.hashCode()

    override fun toString(): String =
        "JapaneseLastStudiedLesson(topicCode=$topicCode)"
  }
}
