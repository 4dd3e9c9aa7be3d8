/*
 * Treats a topic as expanded when its code appears in the given set of expanded topic codes.
 */
package jp.ellanix.tara.original.feature.missionDetail

import app.apollo.adapters.MissionDetailTopic

internal fun isTopicExpanded(
    expandedTopicCodes: Set<String>,
    topic: MissionDetailTopic,
): Boolean = expandedTopicCodes.any { it == topic.code }
