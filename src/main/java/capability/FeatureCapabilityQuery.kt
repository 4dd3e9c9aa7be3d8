/*
 * Defines a variable-free GraphQL query for Apollo that reads the capability profile's alnoVio
 * typename and its ActivatedCapability fragment, plus the user's grade code. Data and its nested
 * classes mirror the selection set, and the adapter from ProfileDataAdapter.obj() parses responses
 * into them.
 */
package capability

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import app.context.obj
import app.graphql.adapter3.ProfileDataAdapter
import com.apollographql.apollo.api.json.JsonWriter

class FeatureCapabilityQuery : Query<FeatureCapabilityQuery.Data> {
  override fun rootField() = app.context.rootField("Query")

  override fun adapter(): Adapter<Data> = ProfileDataAdapter.obj()

  override fun id(): String = "751b17619218f809de884b995bc5ba63e7deef86ff50dc06c8a286dc96665b88"

  override fun document(): String =
    queryText()

  override fun name(): String = "FeatureCapability"

  /**
   * Writes nothing, because the query text declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Any two instances are equal because the query carries no variables, and hashCode follows the
   * same class-based rule.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val capabilityProfile: CapabilityProfile,
    val myGrade: MyGrade,
  ) : Query.Data

  companion object {
    /**
     * onActivatedCapability in AlnoVio is non-null only when the returned type matches
     * ActivatedCapability.
     */
    fun queryText(): String = "query FeatureCapability { capabilityProfile { alnoVio { __typename ... on ActivatedCapability { __typename } } } myGrade { code } }"
  }

  data class CapabilityProfile(
    val alnoVio: AlnoVio,
  )

  data class AlnoVio(
    val __typename: String,
    val onActivatedCapability: OnActivatedCapability?,
  )

  data class OnActivatedCapability(
    val __typename: String,
  )

  /**
   * Holds the grade code that FeatureCapabilityRepository compares against "g9".
   */
  data class MyGrade(
    val code: String,
  )
}
