/*
 * Reads and writes the finishOnboarding payload of FinishOnboardingMutation, whose only selected
 * field is __typename. fromJson passes over every other name, and a missing __typename fails
 * through missingField. writeValue puts the stored type name back.
 */
package app.graphql.adapter

import app.graphql.elementary.FinishOnboardingMutation.FinishOnboarding
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OnboardingResultAdapter : Adapter<FinishOnboarding> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinishOnboarding) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinishOnboarding {
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The type name is kept only as a plain string; unlike PlanResultAdapter, no fragment is
        // chosen from it.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename== null) {
      // Throws, so the constructor below gets a non-null typename.
      missingField(reader, "__typename")
    }
    return FinishOnboarding(
      __typename= typename
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FinishOnboarding) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
