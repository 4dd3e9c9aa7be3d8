/*
 * Defines a GraphQL mutation with no variables that asks the server to calculate the
 * recommended-lessons state. id(), name() and document() return the companion constants. The
 * adapter built from CalculateRecommendedLessonsStateAdapter parses the reply into the nested
 * Data, CalculateRecommendedLessonsState, RecommendedLessonsState and Lesson classes. Equality
 * depends only on the class.
 */
package app.mission.mutation

import adapters.CalculateRecommendedLessonsStateAdapter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import app.lesson.adapter.LastStudiedTopicLessonsFragment
import app.lesson.adapter.RecommendedLesson
import com.apollographql.apollo.api.json.JsonWriter
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus

class MissionMutation : Mutation<MissionMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes nothing because the document declares no variables; its input argument is an empty
   * object written inline in the query text.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> = Adapters.adapterOf(CalculateRecommendedLessonsStateAdapter)

  /**
   * The class holds no state, so any two instances are equal; hashCode returns the class hash so
   * that equal instances also hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == MissionMutation::class

  override fun hashCode(): Int = MissionMutation::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "ced296c14d3594029e566671f55031fd652f6c54c32a6840a4240f9b0f595205"

    const val OPERATION_NAME: String = "Mission"

    // MissionCardFragment spreads MissionLabelFragment, so all three fragment definitions have to
    // stay in this text with the operation.
    val OPERATION_DOCUMENT: String
      get() = "mutation Mission { calculateRecommendedLessonsState(input: {  } ) { recommendedLessonsState { animationStatus lessons { topicCode ...MissionCardFragment } ...LastStudiedTopicLessonsFragment } } }  fragment MissionLabelFragment on RecommendedLesson { subject { code name } grade { shortLabel } }  fragment MissionCardFragment on RecommendedLesson { id animationStatus lesson { code thumbnailUrl name isLocked progress { status } } mostRecommended ...MissionLabelFragment }  fragment LastStudiedTopicLessonsFragment on RecommendedLessonsState { arithmeticLastStudiedLesson: lastStudiedLessonBySubject(subjectCode: ARITHMETIC) { topicCode } japaneseLastStudiedLesson: lastStudiedLessonBySubject(subjectCode: JAPANESE) { topicCode } }"
  }

  /**
   * This field and recommendedLessonsState inside it are both nullable, so callers must check each
   * level before reading lessons.
   */
  data class Data(
    val calculateRecommendedLessonsState: CalculateRecommendedLessonsState?
  ) : Mutation.Data

  data class CalculateRecommendedLessonsState(
    val recommendedLessonsState: RecommendedLessonsState?
  )

  data class RecommendedLessonsState(
    val animationStatus: RecommendedLessonAnimationStatus,
    val lessons: List<Lesson>,
    val lastStudiedTopicLessonsFragment: LastStudiedTopicLessonsFragment
  )

  data class Lesson(
    val topicCode: String,
    val missionCardFragment: RecommendedLesson
  )
}
