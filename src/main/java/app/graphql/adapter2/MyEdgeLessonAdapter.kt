/*
 * Reads and writes the Data root of BrivoZoCourseQuery, which combines the keyed myEdgeLesson
 * field with two fragments of the same object. Reading runs the key loop first. It then rewinds
 * before each of AdjustHeaderAdapter and CourseQueryAdapter, so that each sees the whole object.
 * Writing follows the same order: myEdgeLesson under its key, then the two fragments with no key
 * of their own.
 */
package app.graphql.adapter2

import app.apollo.adapters.AdjustHeaderAdapter
import app.apollo.adapters.CourseQueryAdapter
import app.apollo.adapters.LessonEdgeMeta
import app.apollo.adapters.AdjustHeaderFragment
import app.graphql.operations.BrivoZoCourseQuery

object MyEdgeLessonAdapter: A4.a_2<BrivoZoCourseQuery.Data> {

  private val RESPONSE_KEYS = listOf(
    "myEdgeLesson"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): BrivoZoCourseQuery.Data {
    var myEdgeLesson: BrivoZoCourseQuery.MyEdgeLesson? = null
    // These two locals are filled only after the key loop, not inside it.
    var brivoZoHeaderFragment: AdjustHeaderFragment? = null
    var brivoZoBundlesFragment: LessonEdgeMeta? = null

    while(true) {
      when(reader.f1(RESPONSE_KEYS)) {
        // myEdgeLesson is nullable, so no fallback call is made when it is absent.
        0 -> myEdgeLesson = A4.b_2.b(A4.b_2.c(CourseDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // each fragment reads the same object again from its start
    reader.n()
    brivoZoHeaderFragment = AdjustHeaderAdapter.a(reader, customScalarAdapters)
    // Without this second rewind, CourseQueryAdapter would start wherever AdjustHeaderAdapter
    // stopped rather than at the object's start.
    reader.n()
    brivoZoBundlesFragment = CourseQueryAdapter.a(reader, customScalarAdapters)

    return BrivoZoCourseQuery.Data(
      myEdgeLesson = myEdgeLesson,
      brivoZoHeaderFragment = brivoZoHeaderFragment,
      brivoZoBundlesFragment = brivoZoBundlesFragment
    )
  }

  /**
   * Only myEdgeLesson is written under a key; the two fragment adapters receive the writer
   * directly.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: BrivoZoCourseQuery.Data) {
    writer.n1("myEdgeLesson")
    A4.b_2.b(A4.b_2.c(CourseDataAdapter, true)).b(writer, customScalarAdapters, value.myEdgeLesson)
    AdjustHeaderAdapter.b(writer, customScalarAdapters, value.brivoZoHeaderFragment)
    CourseQueryAdapter.b(writer, customScalarAdapters, value.brivoZoBundlesFragment)
  }
}
