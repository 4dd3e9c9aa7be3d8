/*
 * Holds one subject (code, name, type) and whether it is selected, as an Apollo fragment data
 * type.
 */
package feature.learning.subject

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

data class LearningSubjectSelectedStateFragment(
    val subject: Subject,
    val selected: Boolean,
) : Fragment.Data {
    data class Subject(
        val code: SubjectCode,
        val name: String,
        val type: SubjectType,
    )
}
