/*
 * Holds one course card's fields; only subtitle may be null.
 */
package app.course.card

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

data class CourseNarrowCardFragment(
    val code: String,
    val name: String,
    val subtitle: String?,
    val subjectCode: SubjectCode
) : Fragment.Data
