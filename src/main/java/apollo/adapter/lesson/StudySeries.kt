package apollo.adapter.lesson

import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

/**
 * The fragment `StartMissionItemFragment on ElementarySeriesLessonPointerWithSubject { subject { kanjiName code }
 * pointer { learnedAllLessons name grade { shortLabelForParent } } seriesCode ...StartMissionCardFragment }`
 * (StartMissionQuery), as StudySeriesAdapter reads it.
 */
data class StudySeries(
    val subject: Subject,
    val pointer: LessonPointer,
    val seriesCode: String,
    val progress: Progress,
) : A4.w_2.a_2 {
    /**
     * Subject holds only kanjiName and code, and code is the schema's ElementarySubjectCode enum,
     * not a String.
     */
    data class Subject(
        val kanjiName: String,
        val code: ElementarySubjectCode,
    )

    /**
     * The grade is nested under pointer, so its label is read as
     * pointer.grade.shortLabelForParent.
     */
    data class LessonPointer(
        val learnedAllLessons: Boolean,
        val name: String,
        val grade: GradeSelectViewState,
    )

    data class GradeSelectViewState(
        val shortLabelForParent: String,
    )
}

/**
 * The fragment `StartMissionCardFragment on ElementarySeriesLessonPointerWithSubject { pointer { learnedAllLessons
 * lesson { thumbnailUrl name } topic { name } } subject { code } }`, as ProgressAdapter reads it.
 */
data class Progress(
    val pointer: Pointer,
    val subject: Subject,
) : A4.w_2.a_2 {
    data class Pointer(
        val learnedAllLessons: Boolean,
        val lesson: Lesson,
        val topic: Topic,
    )

    data class Lesson(
        val thumbnailUrl: String,
        val name: String,
    )

    data class Topic(
        val name: String,
    )

    /**
     * This Subject holds only code and is a separate type from StudySeries.Subject, so one cannot
     * be passed as the other.
     */
    data class Subject(
        val code: ElementarySubjectCode,
    )
}
