/*
 * Reads and writes the "isSuccess" Boolean that makes up
 * UpsertMyEdgeLessonMutation.UpsertMyEdgeLesson, the object that UpsertMyEdgeLessonAdapter nests
 * under "upsertMyEdgeLesson".
 */
package app.graphql.adapter2

import app.graphql.operations.UpsertMyEdgeLessonMutation

object IsSuccessAdapter : A4.a_2<UpsertMyEdgeLessonMutation.UpsertMyEdgeLesson> {

  private val RESPONSE_NAMES = listOf(
      "isSuccess"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpsertMyEdgeLessonMutation.UpsertMyEdgeLesson {
    var isSuccess: Boolean? = null
    // Only index 0 keeps the loop going, so any other value ends it. A repeated "isSuccess"
    // overwrites the earlier one.
    while (reader.f1(RESPONSE_NAMES) == 0) {
      isSuccess = A4.b_2.f.a(reader, customScalarAdapters)
    }

    if (isSuccess == null) {
      A4.f_2.a(reader, "isSuccess")
    }

    return UpsertMyEdgeLessonMutation.UpsertMyEdgeLesson(
        isSuccess = isSuccess
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpsertMyEdgeLessonMutation.UpsertMyEdgeLesson) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpsertMyEdgeLessonMutation.UpsertMyEdgeLesson) {
    // The name written here must match the entry in RESPONSE_NAMES so that output from writeValue
    // can be read back by a.
    writer.n1("isSuccess")
    A4.b_2.f.b(writer, customScalarAdapters, value.isSuccess)
  }
}
