/*
 * Converts the authorization-error fragment of the start-lesson-session result between JSON and
 * OnAuthorizationError, which has one required field, reason. fromJson scans the object's names
 * and hands the reason sub-object to PlanResultAdapter. It fails if reason never appeared.
 * writeValue emits the same field, so StartLessonSessionResultAdapter can merge it into the object
 * it is writing.
 */
package app.graphql.adapter

import app.graphql.elementary.StartLessonSessionMutation.OnAuthorizationError
import app.graphql.elementary.StartLessonSessionMutation.Reason
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AuthorizationErrorAdapter : Adapter<OnAuthorizationError> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "reason",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAuthorizationError) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAuthorizationError {
    var reason: Reason? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the reason object, which PlanResultAdapter needs because it rewinds to
        // read its RequiredPlan fragment a second time.
        0 -> reason = PlanResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (reason== null) {
      // missingField throws, so past this check reason is known to be non-null.
      missingField(reader, "reason")
    }
    return OnAuthorizationError(
      reason= reason
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnAuthorizationError) {
    writer.name("reason")
    PlanResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.reason)
  }
}
