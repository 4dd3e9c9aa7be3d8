/*
 * Maps NewestLesson1, which holds a single missionDetailNewestLesson and has no field names of its
 * own. Both directions hand the whole object to LessonDataAdapter.
 */
package app.graphql.adapter2

import app.apollo.adapters.LessonDataAdapter
import app.graphql.operations.MissionDetailQuery.NewestLesson1

internal object WrappedMissionAdapter : A4.a_2<NewestLesson1> {

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: NewestLesson1) {
        WrappedMissionAdapter.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): NewestLesson1 {
        // The reader gets the same reader.n() call that SolmeRaAdapter makes before each fragment
        // read, and is then handed to LessonDataAdapter.
        reader.n()
        return NewestLesson1(
            missionDetailNewestLesson = LessonDataAdapter.a(reader, customScalarAdapters)
        )
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: NewestLesson1) {
        LessonDataAdapter.writeValue(writer, customScalarAdapters, value.missionDetailNewestLesson)
    }
}
