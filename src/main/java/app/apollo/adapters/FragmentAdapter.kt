/*
 * Lets a LessonGroup.Lesson be read and written as LessonFragmentAdapter's fragment. The method a
 * passes the same reader on after calling reader.n(), and b forwards the fragment without writing
 * a field name itself.
 */
package app.apollo.adapters

import app.apollo.fragments.LessonFragmentAdapter

object FragmentAdapter : A4.a_2<LessonGroup.Lesson> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonGroup.Lesson {
    // Read the fragment from the start of the object
    reader.n()
    return LessonGroup.Lesson(
      lessonFragment = LessonFragmentAdapter.a(reader, customScalarAdapters)
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: LessonGroup.Lesson
  ) {
    LessonFragmentAdapter.b(writer, customScalarAdapters, value.lessonFragment)
  }
}
