/*
 * Describes the GraphQL query that asks for the most recently studied session of one lesson,
 * identified by its code string. LessonCodeInputAdapter writes that code as the query's variable,
 * and LastStudiedLessonSessionAdapter turns the reply into Data and its nested classes. The
 * nesting mirrors the document: a session with its lesson and topic codes, a restudy flag, and
 * content usages that may carry per-answer correctness.
 */
package app.graphql.elementary

import A4.G_2
import A4.L_2
import A4.a_2
import A4.d
import A4.q_2
import E4.g_2
import app.graphql.adapter.LastStudiedLessonSessionAdapter
import app.graphql.adapter.LessonCodeInputAdapter

/** GraphQL operation: `LastStudiedLessonSessionOnLesson` */
data class LastStudiedLessonSessionOnLessonQuery(
  val lessonCode: String
) : L_2<LastStudiedLessonSessionOnLessonQuery.Data> {
  // operation name
  override fun e(): String = "LastStudiedLessonSessionOnLesson"

  // operation document
  override fun c(): String = Companion.document()

  // operation id
  override fun b(): String =
      "b98f3792594333a689f43491cb34b1bd515c4b5ceea061bf467ace2929739f1e"

  // response adapter
  override fun a(): a_2<Data> = LastStudiedLessonSessionAdapter.d()

  // writes the operation's variables
  override fun d(
    writer: g_2,
    customScalarAdapters: q_2,
    withDefaultValues: Boolean
  ) {
    LessonCodeInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LastStudiedLessonSessionOnLessonQuery) return false
    if (lessonCode != other.lessonCode) return false
    return true
  }

  override fun hashCode(): Int = lessonCode.hashCode()

  override fun toString(): String =
      "LastStudiedLessonSessionOnLessonQuery(lessonCode=$lessonCode)"

  /**
   * The root field is nullable, so a reply with no session for the given code still builds a Data,
   * with null here.
   */
  data class Data(
    val lastStudiedLessonSessionOnLesson: LastStudiedLessonSessionOnLesson?
  ) : G_2.a_2

  data class LastStudiedLessonSessionOnLesson(
    val lessonCode: String,
    val topicCode: String,
    val shouldRestudy: Boolean,
    val lessonSessionContentUsages: List<LessonSessionContentUsage>
  )

  /**
   * The document selects answer usages only on LessonSessionQuestionUsage, so for any other
   * __typename there is nothing to fill onLessonSessionQuestionUsage from.
   */
  data class LessonSessionContentUsage(
    val __typename: String,
    val onLessonSessionQuestionUsage: OnLessonSessionQuestionUsage?
  )

  data class OnLessonSessionQuestionUsage(
    val lessonSessionAnswerUsages: List<LessonSessionAnswerUsage>
  )

  data class LessonSessionAnswerUsage(val isCorrect: Boolean)

  companion object {
    fun document(): String =
        "query LastStudiedLessonSessionOnLesson(${'$'}lessonCode: String!) { lastStudiedLessonSessionOnLesson(lessonCode: ${'$'}lessonCode) { lessonCode topicCode shouldRestudy lessonSessionContentUsages { __typename ... on LessonSessionQuestionUsage { lessonSessionAnswerUsages { isCorrect } } } } }"
  }
}
