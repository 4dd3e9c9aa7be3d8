/*
 * Converts MissionDetailQuery.NewestLesson, which has no fields of its own: its whole content is
 * the missionDetailNewestLesson fragment, read and written by LessonDataAdapter.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery

object NestedObjectAdapter : A4.a_2<MissionDetailQuery.NewestLesson> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.NewestLesson {
        // rewind so the fragment adapter reads the same object
        reader.n()
        // No field loop runs here; the value from LessonDataAdapter.a is the only thing stored.
        val missionDetailNewestLesson = app.apollo.adapters.LessonDataAdapter.a(
            reader, customScalarAdapters
        )
        return MissionDetailQuery.NewestLesson(
            missionDetailNewestLesson = missionDetailNewestLesson,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.NewestLesson) {
        // No writer.n1 call comes before this delegation, unlike in the field-based adapters.
        app.apollo.adapters.LessonDataAdapter.b(
            writer, customScalarAdapters, value.missionDetailNewestLesson
        )
    }
}
