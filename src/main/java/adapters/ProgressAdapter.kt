package adapters

import app.lesson.adapter.LessonStudyProgressAdapter
import app.mission.mutation.StudyProgressMutation

object ProgressAdapter : A4.a_2<StudyProgressMutation.Progress> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): StudyProgressMutation.Progress {
        // Rewinds the reader so the fragment adapter reads the same object from its start.
        reader.n()
        val studyProgress = LessonStudyProgressAdapter.a(reader, customScalarAdapters)

        return StudyProgressMutation.Progress(studyProgress)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: StudyProgressMutation.Progress) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: E4.g_2, customScalarAdapters: A4.q_2, value: StudyProgressMutation.Progress) {
        // Writes the fragment's fields straight into the current object, with no key of its own.
        LessonStudyProgressAdapter.write(writer, customScalarAdapters, value.studyProgress)
    }
}
