/*
 * Groups a review mission's topic lessons first by the topic's bundle and then by the topic
 * itself, returning nested LinkedHashMaps that keep first-seen order at both levels.
 */
package jp.ellanix.tara.original.feature.missionDetail

import app.apollo.adapters.MissionDetailTopic
import app.graphql.operations.MissionDetailQuery
import app.mission.Mission

internal fun groupBySubjectAndTopic(reviewMission: Mission.ReviewSolmeRa): LinkedHashMap<MissionDetailTopic.Bundle, LinkedHashMap<MissionDetailTopic, List<MissionDetailQuery.ReviewSolmeRaTopicLesson>>> {
    return reviewMission.detail
        .reviewSolmeRaTopicLessons
        .groupBy { it.topicLesson.topic.missionDetailTopic.bundle }
        .mapValues { (_, values) -> LinkedHashMap(values.groupBy { it.topicLesson.topic.missionDetailTopic }) }
        .let { LinkedHashMap(it) }
}
