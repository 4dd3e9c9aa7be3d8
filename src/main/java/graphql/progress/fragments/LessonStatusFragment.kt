/*
 * Holds a lesson's progress status and its lesson code, as read and written by
 * LessonStatusFragmentAdapter.
 */
package graphql.progress.fragments

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus

data class LessonStatusFragment(
    val status: LessonProgressStatus,
    val lessonCode: String,
) : Fragment.Data
