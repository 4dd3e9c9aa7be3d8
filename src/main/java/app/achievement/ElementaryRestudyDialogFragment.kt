/*
 * Holds the decoded restudy dialog: lesson and topic codes plus content usages. Each usage keeps
 * its __typename and, only for the question usage type, answers marked correct or not.
 */
package app.achievement

import com.apollographql.apollo.api.Fragment

data class ElementaryRestudyDialogFragment(
  val lessonCode: String,
  val topicCode: String,
  val lessonSessionContentUsages: List<LessonSessionContentUsage>
) : Fragment.Data {
  data class LessonSessionContentUsage(
    val __typename: String,
    val onLessonSessionQuestionUsage: OnLessonSessionQuestionUsage?
  )

  data class OnLessonSessionQuestionUsage(
    val lessonSessionAnswerUsages: List<LessonSessionAnswerUsage>
  )

  data class LessonSessionAnswerUsage(
    val isCorrect: Boolean
  )
}
