/*
 * Defines a GraphQL mutation with no variables that finishes CalvoTra and reads back only the
 * result's type name, which FinishCalvoTraAdapter parses into Data.
 */
package calvotra.graphql

import app.response.adapters.FinishCalvoTraAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class FinishCalvoTraMutation : Mutation<FinishCalvoTraMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation has no variables.
  }

  /**
   * The class holds no properties, so any two instances are interchangeable, and equality and
   * hashCode depend only on the runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<Data> = FinishCalvoTraAdapter.obj()

  override fun id(): String = "a2528a393fc6a8c9a7f3e98754531e41ab83140b8d28b6f4c96405841b45c732"

  override fun document(): String = Companion.document()

  override fun name(): String = "FinishCalvoTra"

  companion object {
    /**
     * The input object is empty and only __typename is selected, which matches the single field of
     * FinishCalvoTra.
     */
    fun document(): String = "mutation FinishCalvoTra { finishCalvoTra(input: {  } ) { __typename } }"
  }

  data class Data(
    val finishCalvoTra: FinishCalvoTra,
  ) : Mutation.Data

  data class FinishCalvoTra(
    val __typename: String,
  )
}
