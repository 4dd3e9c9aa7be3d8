/*
 * Turns a standard-pace mission's flat recommended-lesson list into a two-level map.
 */
package jp.ellanix.tara.original.feature.missionDetail

import app.apollo.adapters.MissionDetailTopic
import app.graphql.operations.MissionDetailQuery
import app.mission.Mission

// Groups the recommended lessons by bundle, then by topic, keeping their order.
fun groupMissions(
    standardPaceSolmeRa: Mission.StandardPaceSolmeRa,
): LinkedHashMap<MissionDetailTopic.Bundle, LinkedHashMap<MissionDetailTopic, List<MissionDetailQuery.RecommendedTopicLesson>>> {

    val list = standardPaceSolmeRa.detail.recommendedTopicLessons

    // groupBy keeps first-appearance key order, even for bundles whose lessons are not adjacent.
    val bundleMap = list.groupBy { recommendedTopicLesson ->
        recommendedTopicLesson.topicLesson.topic.missionDetailTopic.bundle
    }

    // An empty lesson list yields an empty map.
    return LinkedHashMap(bundleMap.mapValues { (_, recommendedTopicLessons) ->
        LinkedHashMap(recommendedTopicLessons.groupBy { recommendedTopicLesson ->
            recommendedTopicLesson.topicLesson.topic.missionDetailTopic
        })
    })
}
