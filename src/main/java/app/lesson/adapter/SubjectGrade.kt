package app.lesson.adapter

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

/**
 * The fragment `MissionLabelFragment on RecommendedLesson { subject { code name } grade { shortLabel } }`
 * (MissionMutation), as SubjectGradeAdapter reads it.
 */
data class SubjectGrade(
    val subject: Subject,
    val grade: Grade,
) : Fragment.Data {
    /**
     * Subject and Grade are nested to match the fragment's nested subject and grade selections.
     */
    data class Subject(
        val code: ElementarySubjectCode,
        val name: String,
    )

    data class Grade(
        val shortLabel: String,
    )
}
