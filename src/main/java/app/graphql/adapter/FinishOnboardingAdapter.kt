/*
 * Reads and writes the top-level Data of FinishOnboardingMutation, whose only field,
 * finishOnboarding, is a required object delegated to OnboardingResultAdapter. fromJson loops over
 * the object's names and keeps the value found under finishOnboarding. It stops at the first
 * selectName result that is not 0. toJson writes the same single field back.
 */
package app.graphql.adapter

import app.graphql.elementary.FinishOnboardingMutation.Data
import app.graphql.elementary.FinishOnboardingMutation.FinishOnboarding
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object FinishOnboardingAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "finishOnboarding",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var finishOnboarding: FinishOnboarding? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without buffering opens and closes the nested object around
        // OnboardingResultAdapter, so that adapter reads it in one forward pass.
        0 -> finishOnboarding = OnboardingResultAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (finishOnboarding== null) {
      // Throws when the response lacked the field, which lets the constructor below take
      // finishOnboarding as non-null.
      missingField(reader, "finishOnboarding")
    }
    return Data(
      finishOnboarding= finishOnboarding
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("finishOnboarding")
    OnboardingResultAdapter.obj().toJson(writer, customScalarAdapters, value.finishOnboarding)
  }
}
