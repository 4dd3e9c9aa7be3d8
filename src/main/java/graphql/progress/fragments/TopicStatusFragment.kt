/*
 * Holds a topic's progress status and code together with its progress and total counts.
 */
package graphql.progress.fragments

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

data class TopicStatusFragment(
    val status: TopicProgressStatus,
    val topicCode: String,
    val progressCount: Int,
    val totalCount: Int,
) : Fragment.Data
