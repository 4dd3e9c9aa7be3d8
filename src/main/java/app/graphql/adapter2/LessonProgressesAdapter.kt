/*
 * Reads and writes the Data root of LessonProgressQuery, whose only field is lessonProgresses.
 * Reading loops over keys matched against RESPONSE_KEYS, and the list elements go through
 * LessonProgressFragmentAdapter. Writing emits the same key with an identically composed adapter,
 * so a read value round-trips with the same shape.
 */
package app.graphql.adapter2

import app.graphql.operations.LessonProgressQuery

object LessonProgressesAdapter: A4.a_2<LessonProgressQuery.Data> {

  /**
   * The when branch indices follow this list's order, so index 0 is lessonProgresses.
   */
  private val RESPONSE_KEYS = listOf(
    "lessonProgresses"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonProgressQuery.Data {
    var lessonProgresses: List<LessonProgressQuery.LessonProgress>? = null

    // Any result other than 0 leaves the loop, so keys that are not in RESPONSE_KEYS end the read.
    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        // nullable list of buffered lesson progress objects
        0 -> lessonProgresses = A4.b_2.b(A4.b_2.a(A4.b_2.c(LessonProgressFragmentAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The field is not given a fallback, so a response without lessonProgresses yields Data with
    // null.
    return LessonProgressQuery.Data(
      lessonProgresses = lessonProgresses
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LessonProgressQuery.Data) {
    writer.n1("lessonProgresses")
    A4.b_2.b(A4.b_2.a(A4.b_2.c(LessonProgressFragmentAdapter, true))).b(writer, customScalarAdapters, value.lessonProgresses)
  }
}
