/*
 * Writes the single input variable of FinishOnboardingMutation and delegates the nested object's
 * fields to OnboardingInputAdapter.
 */
package app.graphql.adapter

import apollo.adapter.OnboardingInputAdapter
import app.graphql.elementary.FinishOnboardingMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object OnboardingInputSerializer {
  fun writeVariables(writer: JsonWriter, value: FinishOnboardingMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    // obj() supplies the braces around the fields OnboardingInputAdapter writes; the outer object
    // belongs to the caller.
    OnboardingInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
