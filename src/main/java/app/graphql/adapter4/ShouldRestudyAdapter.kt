/*
 * Parses one session object in two passes over the same fields. The first pass collects
 * shouldRestudy, then the reader is rewound and ElementaryRestudyDialogAdapter reads its own
 * fields from the start of the object. This needs a reader that can rewind, such as the buffered
 * one LastStudiedSessionAdapter supplies through obj(true). toJson writes into an object the
 * caller has already opened.
 */
package app.graphql.adapter4

import app.achievement.ElementaryRestudyDialogAdapter
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.ElementaryLastStudiedLessonSessionOnLessonQuery.LastStudiedLessonSessionOnLesson as LastStudiedLessonSession

/**
 * Writes JSON in the form:
 * {
 *   "shouldRestudy": shouldRestudy,
 * }
 * followed by the fields of the restudy dialog fragment.
 */
internal object ShouldRestudyAdapter : Adapter<LastStudiedLessonSession> {
  private val RESPONSE_NAMES = listOf("shouldRestudy")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastStudiedLessonSession {
    var _shouldRestudy: Boolean? = null
    while (true) {
      // Names other than shouldRestudy are left for the fragment pass after the rewind.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _shouldRestudy = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the same object again
    reader.rewind()
    // The fragment is parsed before shouldRestudy is checked, so a fragment error is raised ahead
    // of a missing shouldRestudy.
    val elementaryRestudyDialogFragment = ElementaryRestudyDialogAdapter.fromJson(reader, customScalarAdapters)
    val shouldRestudy = _shouldRestudy
    // missingField throws, so a session without shouldRestudy fails the parse.
    if (shouldRestudy == null) {
      missingField(reader, "shouldRestudy")
    }
    return LastStudiedLessonSession(
      shouldRestudy = shouldRestudy,
      elementaryRestudyDialogFragment = elementaryRestudyDialogFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastStudiedLessonSession) {
    writer.name("shouldRestudy")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRestudy)
    // No name is written before the fragment, so its fields land flat in the same object after
    // shouldRestudy.
    ElementaryRestudyDialogAdapter.toJson(writer, customScalarAdapters, value.elementaryRestudyDialogFragment)
  }
}
