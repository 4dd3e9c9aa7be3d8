/*
 * Holds a parsed topic card whose fields are all non-null. The nested Progress pairs a status with
 * two counts that nothing here relates to each other.
 */
package topiccard

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

data class ElementaryTopicCardFragment(
    val code: String,
    val name: String,
    val progress: Progress,
    val thumbnailUrl: String,
    val isLocked: Boolean,
): Fragment.Data {
    data class Progress(
        val status: TopicProgressStatus,
        val progressCount: Int,
        val totalCount: Int,
    )
}
