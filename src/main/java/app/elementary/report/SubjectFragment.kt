/*
 * Holds one subject as its code, name and type, where code and type use schema types.
 */
package app.elementary.report

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

data class SubjectFragment(
    val code: SubjectCode,
    val name: String,
    val type: SubjectType,
) : Fragment.Data
