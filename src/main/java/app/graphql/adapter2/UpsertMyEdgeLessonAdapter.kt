/*
 * Reads and writes the Data of UpsertMyEdgeLessonMutation. Its one field, "upsertMyEdgeLesson", is
 * handed to IsSuccessAdapter through A4.b_2.d in both a and writeValue.
 */
package app.graphql.adapter2

import app.graphql.operations.UpsertMyEdgeLessonMutation

object UpsertMyEdgeLessonAdapter : A4.a_2<UpsertMyEdgeLessonMutation.Data> {

  private val RESPONSE_NAMES = listOf(
      "upsertMyEdgeLesson"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpsertMyEdgeLessonMutation.Data {
    var upsertMyEdgeLesson: UpsertMyEdgeLessonMutation.UpsertMyEdgeLesson? = null
    while (reader.f1(RESPONSE_NAMES) == 0) {
      upsertMyEdgeLesson = A4.b_2.d(IsSuccessAdapter, false, 1, null).a(reader, customScalarAdapters)
    }

    // Reaching here with null means "upsertMyEdgeLesson" never matched in the loop. Its name then
    // goes to A4.f_2.a with the reader before Data is built.
    if (upsertMyEdgeLesson == null) {
      A4.f_2.a(reader, "upsertMyEdgeLesson")
    }

    return UpsertMyEdgeLessonMutation.Data(
        upsertMyEdgeLesson = upsertMyEdgeLesson
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpsertMyEdgeLessonMutation.Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpsertMyEdgeLessonMutation.Data) {
    writer.n1("upsertMyEdgeLesson")
    A4.b_2.d(IsSuccessAdapter, false, 1, null).b(writer, customScalarAdapters, value.upsertMyEdgeLesson)
  }
}
