/*
 * Reads and writes the RequiredPlan fragment of an authorization-error reason: a single required
 * requiredPlan field holding a ContractPlan value. PlanResultAdapter calls fromJson after
 * rewinding to the object's start. The loop therefore passes over __typename and any other keys
 * and keeps only requiredPlan. writeValue adds that field beside the __typename PlanResultAdapter
 * has already written.
 */
package app.graphql.adapter

import apollo.adapter.ContractPlanAdapter
import app.graphql.elementary.StartLessonSessionMutation.OnRequiredPlan
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import jp.ellanix.tara.core.apolloSchema.type.ContractPlan

object RequiredPlanAdapter : Adapter<OnRequiredPlan> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "requiredPlan",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRequiredPlan) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRequiredPlan {
    var requiredPlan: ContractPlan? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No obj() wrapper is added here, so ContractPlanAdapter reads the value at this position
        // itself.
        0 -> requiredPlan = ContractPlanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (requiredPlan== null) {
      // Throws, so OnRequiredPlan below always gets a non-null plan.
      missingField(reader, "requiredPlan")
    }
    return OnRequiredPlan(
      requiredPlan= requiredPlan
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnRequiredPlan) {
    writer.name("requiredPlan")
    ContractPlanAdapter.write(writer, customScalarAdapters, value.requiredPlan)
  }
}
