/*
 * Only toJson does work: it writes the input's single optional field into an object its caller has
 * opened.
 */
package apollo.adapter

import app.context.Adapter
import app.context.NullableStringAdapter
import app.input.FinishOnboardingInput
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.PresentAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Serialises FinishOnboardingInput; input types are never read.
 */
object OnboardingInputAdapter : Adapter<FinishOnboardingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinishOnboardingInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinishOnboardingInput) {
    // Optional.Absent writes nothing, leaving {}. Present(null) writes "clientMutationId": null,
    // and Present("x") writes the string.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      // PresentAdapter unwraps the Present value before NullableStringAdapter writes it.
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
