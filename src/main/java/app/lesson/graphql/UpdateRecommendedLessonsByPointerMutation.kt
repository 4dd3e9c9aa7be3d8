/*
 * Describes a GraphQL mutation that sends one UpdateRecommendedLessonsByPointerInput and selects
 * only __typename from the result. Apollo reads name, document and id to build the request, writes
 * the input through serializeVariables, and parses the reply with the adapter into Data. Because
 * only __typename is selected, a successful response carries the returned type name and no lesson
 * fields.
 */
package app.lesson.graphql

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import app.context.obj
import app.graphql.adapters.InputFieldWriter
import app.graphql.adapters.UpdateRecommendedLessonsByPointerAdapter
import app.input.UpdateRecommendedLessonsByPointerInput
import com.apollographql.apollo.api.json.JsonWriter

data class UpdateRecommendedLessonsByPointerMutation(val input: UpdateRecommendedLessonsByPointerInput) : Mutation<UpdateRecommendedLessonsByPointerMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  override fun name(): String = OPERATION_NAME

  override fun document(): String = QUERY_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The whole mutation is passed as value, so InputFieldWriter alone decides how input is
    // written under the $input variable.
    InputFieldWriter.writeInput(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        withDefaultValues = withDefaultValues,
        value = this,
    )
  }

  override fun adapter(): Adapter<Data> = UpdateRecommendedLessonsByPointerAdapter.obj()

  data class Data(
    val updateRecommendedLessonsByPointer: UpdateRecommendedLessonsByPointer,
  ) : Mutation.Data

  data class UpdateRecommendedLessonsByPointer(
    val __typename: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "86dc4dabaf2b5bfbe42041feb72396bc11547aba566d49c688e40fe9271dddcd"

    const val OPERATION_NAME: String = "UpdateRecommendedLessonsByPointer"

    /**
     * Only $OPERATION_NAME is interpolated; \$input stays literal, so the server sees $input
     * declared as a non-null UpdateRecommendedLessonsByPointerInput.
     */
    val QUERY_DOCUMENT: String
      get() = "mutation $OPERATION_NAME(\$input: UpdateRecommendedLessonsByPointerInput!) { updateRecommendedLessonsByPointer(input: \$input) { __typename } }"
  }
}
