/*
 * Writes an UpsertMyEdgeLessonInput for sending as an optional clientMutationId followed by
 * courseCode, lessonCode and topicCode, in that order, while a throws rather than reading one.
 */
package apollo.adapter

import com.apollographql.apollo.api.Optional
import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2
import app.input.UpsertMyEdgeLessonInput

object CourseTopicInputAdapter: a_2<UpsertMyEdgeLessonInput> {
  /**
   * Any attempt to read this input type ends in IllegalStateException, and the reader is never
   * used.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): UpsertMyEdgeLessonInput = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: q_2, value: UpsertMyEdgeLessonInput) {
    if(value.clientMutationId is Optional.Present) {
      writer.n1("clientMutationId")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.n1("courseCode")
    b_2.a.b(writer, customScalarAdapters, value.courseCode)
    writer.n1("lessonCode")
    b_2.a.b(writer, customScalarAdapters, value.lessonCode)
    writer.n1("topicCode")
    b_2.a.b(writer, customScalarAdapters, value.topicCode)
  }
}
