/*
 * Decodes the reason of an authorization error, a polymorphic object, into Reason: its __typename
 * plus an optional RequiredPlan fragment. fromJson first scans for __typename. When the type
 * matches RequiredPlan, it rewinds and lets RequiredPlanAdapter read the same object again.
 * writeValue emits __typename followed by the fragment's fields in one object. Rewinding works
 * because AuthorizationErrorAdapter supplies a buffered reader through obj(true).
 */
package app.graphql.adapter

import app.graphql.elementary.StartLessonSessionMutation.OnRequiredPlan
import app.graphql.elementary.StartLessonSessionMutation.Reason
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PlanResultAdapter : Adapter<Reason> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reason) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reason {
    var __typename: String? = null
    var onRequiredPlan: OnRequiredPlan? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent __typename throws IllegalStateException directly, not through missingField, since
    // no fragment can be chosen without it.
    if (__typename == null) throw IllegalStateException("__typename was not found")
    // Read the RequiredPlan fragment only when the concrete type matches it.
    if (possibleTypes("RequiredPlan").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onRequiredPlan = RequiredPlanAdapter.fromJson(reader, customScalarAdapters)
    }
    // For __typename "RequiredPlan" the result carries the fragment; for any other type name
    // onRequiredPlan stays null and only __typename is kept.
    return Reason(
        __typename = __typename,
        onRequiredPlan = onRequiredPlan
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reason) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written only when present, so a Reason without the fragment serializes
    // to just its __typename.
    if (value.onRequiredPlan != null) {
      RequiredPlanAdapter.writeValue(writer, customScalarAdapters, value.onRequiredPlan)
    }
  }
}
