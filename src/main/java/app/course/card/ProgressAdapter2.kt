/*
 * Maps LessonItemFragment.Progress to and from its single lesson status fragment, adding no fields
 * of its own. Reading rewinds and then delegates, while writing delegates directly.
 */
package app.course.card

import graphql.progress.fragments.LessonStatusFragmentAdapter

object ProgressAdapter2 : A4.a_2<LessonItemFragment.Progress> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonItemFragment.Progress {
        // Rewind so the fragment adapter reads the same object again.
        reader.n()
        val lessonStatusFragment = LessonStatusFragmentAdapter.a(reader, customScalarAdapters)
        return LessonItemFragment.Progress(lessonStatusFragment = lessonStatusFragment)
    }

    /**
     * Writes only the fragment's content and emits no field name. LessonItemFragmentAdapter names
     * the progress slot before calling this.
     */
    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LessonItemFragment.Progress) {
        LessonStatusFragmentAdapter.b(writer, customScalarAdapters, value.lessonStatusFragment)
    }
}
