/*
 * Decodes the polymorphic startLessonSession result into StartLessonSession: its __typename plus
 * one nullable member per fragment, OnStartLessonSessionResult or OnAuthorizationError. fromJson
 * reads __typename first. For each fragment whose type name matches, it rewinds to the object's
 * start and lets LessonSessionAdapter or AuthorizationErrorAdapter read the whole object again.
 * Each possibleTypes set names a single type, so at most one fragment is filled per response.
 * writeValue emits __typename and then the fields of whichever fragments are present, all in the
 * same object.
 */
package app.graphql.adapter

import app.graphql.elementary.StartLessonSessionMutation.OnAuthorizationError
import app.graphql.elementary.StartLessonSessionMutation.OnStartLessonSessionResult
import app.graphql.elementary.StartLessonSessionMutation.StartLessonSession
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object StartLessonSessionResultAdapter : Adapter<StartLessonSession> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartLessonSession) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartLessonSession {
    var __typename: String? = null
    var onStartLessonSessionResult: OnStartLessonSessionResult? = null
    var onAuthorizationError: OnAuthorizationError? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename neither fragment can be chosen, so decoding stops with
    // IllegalStateException instead of missingField.
    if (__typename == null) throw IllegalStateException("__typename was not found")
    // Each fragment is read from the start of the object when the concrete type matches it.
    if (possibleTypes("StartLessonSessionResult").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // Example: __typename "StartLessonSessionResult" fills onStartLessonSessionResult and leaves
      // onAuthorizationError null. "AuthorizationError" does the reverse, and any other name
      // leaves both null.
      onStartLessonSessionResult = LessonSessionAdapter.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("AuthorizationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // The rewind above is needed again because the previous read, or the __typename scan, has
      // already moved past the object's fields.
      onAuthorizationError = AuthorizationErrorAdapter.fromJson(reader, customScalarAdapters)
    }
    return StartLessonSession(
        __typename = __typename,
        onStartLessonSessionResult = onStartLessonSessionResult,
        onAuthorizationError = onAuthorizationError
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartLessonSession) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment writers add no field name of their own, so lessonSession or reason ends up beside
    // __typename in one object.
    if (value.onStartLessonSessionResult != null) {
      LessonSessionAdapter.writeValue(writer, customScalarAdapters, value.onStartLessonSessionResult)
    }
    if (value.onAuthorizationError != null) {
      AuthorizationErrorAdapter.writeValue(writer, customScalarAdapters, value.onAuthorizationError)
    }
  }
}
