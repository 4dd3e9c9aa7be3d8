/*
 * Describes a GraphQL mutation for Apollo that marks an onboarding savepoint as passed. The
 * savepoint value opening_guidance_movie is written into the document itself, so the mutation
 * sends no variables. The response carries only __typename, which its adapter parses into Data.
 */
package app.onboarding

import adapter.PassKikumaruIntroductionOnboardingSavepointMutationDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class PassKikumaruIntroductionOnboardingSavepointMutation : Mutation<PassKikumaruIntroductionOnboardingSavepointMutation.Data> {
  /**
   * Only __typename is selected, so this holds no payload beyond the type name.
   */
  data class PassElementaryOnboardingSavepoint(
    val `__typename`: String
  )

  data class Data(
    val passElementaryOnboardingSavepoint: PassElementaryOnboardingSavepoint
  ) : Mutation.Data

  override fun rootField() = app.context.rootField("Mutation")

  override fun adapter(): Adapter<Data> = PassKikumaruIntroductionOnboardingSavepointMutationDataAdapter.obj()

  override fun document(): String = Companion.document()

  override fun id(): String =
      "9106304cfc384299d4454cbb2b410de52ac7f2c836f51ff16463c239dcbc014c"

  override fun name(): String = "PassKikumaruIntroductionOnboardingSavepoint"

  /**
   * Empty because the savepoint is fixed inside the document rather than passed as input.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * All instances compare equal and share one hash, as none carries state.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this@PassKikumaruIntroductionOnboardingSavepointMutation::class.hashCode()

  companion object {
    fun document(): String =
        "mutation PassKikumaruIntroductionOnboardingSavepoint { passElementaryOnboardingSavepoint(input: { savepoint: opening_guidance_movie } ) { __typename } }"
  }
}
