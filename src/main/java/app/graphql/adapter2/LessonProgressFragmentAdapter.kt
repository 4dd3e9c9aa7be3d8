/*
 * Converts one LessonProgress entry through the lesson status fragment. Reading rewinds the reader
 * and wraps the output of LessonStatusFragmentAdapter.a. Writing passes lessonStatusFragment
 * straight to LessonStatusFragmentAdapter.b. LessonProgressesAdapter uses this adapter for each
 * element of its list.
 */
package app.graphql.adapter2

import app.graphql.operations.LessonProgressQuery
import graphql.progress.fragments.LessonStatusFragmentAdapter

object LessonProgressFragmentAdapter: A4.a_2<LessonProgressQuery.LessonProgress> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonProgressQuery.LessonProgress {
    // rewind so the fragment reads the object from its start
    reader.n()
    val lessonStatusFragment = LessonStatusFragmentAdapter.a(reader, customScalarAdapters)

    return LessonProgressQuery.LessonProgress(
      lessonStatusFragment = lessonStatusFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LessonProgressQuery.LessonProgress) {
    // No key is written; any output comes from the fragment adapter.
    LessonStatusFragmentAdapter.b(writer, customScalarAdapters, value.lessonStatusFragment)
  }
}
