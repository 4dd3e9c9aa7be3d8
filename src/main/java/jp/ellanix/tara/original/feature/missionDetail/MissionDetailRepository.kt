/*
 * Builds a stream of mission detail data from GraphQL queries sent through the Apollo client.
 * observeMissionDetail fetches the mission and picks the first mission variant whose fragment is
 * present. For three of the variants it then opens further progress queries and combines their
 * results with the mission into MissionDetailData. Each of the three private helpers wraps one
 * query in retryNetwork and maps the response to the single piece the public method needs.
 */
package jp.ellanix.tara.original.feature.missionDetail

import app.graphql.operations.LastStudiedLessonQuery
import app.graphql.operations.LessonProgressQuery
import app.graphql.operations.MissionDetailQuery
import app.graphql.operations.TopicProgressQuery
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.mission.Mission
import app.mission.MissionDetailData
import app.support.retryNetwork
import com.apollographql.apollo.ApolloClient as b_2
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailException as MissionNotFoundException

class MissionDetailRepository(
    private val apolloClient: b_2,
) {
    /**
     * Each mission response is flattened with flatMapMerge, so inner progress streams started for
     * an earlier response keep running alongside those started for a later one, and their outputs
     * interleave. The variant checks run in order and the first non-null fragment returns. An
     * absent fragment makes let yield null, so control falls through to the next check and finally
     * to UnknownMission.
     */
    fun observeMissionDetail(missionId: String) =
        apolloClient.query(MissionDetailQuery(missionId))
            .retryNetwork()
            .flatMapMerge { d ->
                val isTrialUser = d.membershipKind.code == MembershipKindCodeEnum.trial
                // A response without a mission throws MissionNotFoundException, which ends the
                // flow and reaches the collector as an error.
                val mission = d.mission ?: throw MissionNotFoundException()

                mission.onTuningSolmeRa?.let { tuningSolmeRa ->
                    val topicCodes = tuningSolmeRa.course.bundles
                        .flatMap { it.missionDetailBundle.topics }
                        .map { it.missionDetailTopic.code }
                    return@flatMapMerge observeTopicProgress(topicCodes = topicCodes)
                        .map { items ->
                            MissionDetailData(
                                mission = Mission.TuningSolmeRa(
                                    common = mission,
                                    detail = tuningSolmeRa,
                                    topicProgresses = items,
                                ),
                                isTrialUser = isTrialUser,
                            )
                        }
                }

                mission.onStandardPaceSolmeRa?.let { standardPaceSolmeRa ->
                    val grouped = standardPaceSolmeRa
                        .recommendedTopicLessons
                        .groupBy { it.topicCode }
                    // The groupBy keys remove duplicate topic codes and keep them in first-seen
                    // order, while lessonCodes keeps one entry per recommended lesson. For
                    // example, lessons under topics A, B, A give topic codes [A, B] and three
                    // lesson codes.
                    val lessonCodes = standardPaceSolmeRa
                        .recommendedTopicLessons
                        .map { it.topicLesson.newestLesson.missionDetailNewestLesson.code }
                    // combine emits nothing until both progress streams have emitted at least
                    // once, then emits again on each update from either one.
                    return@flatMapMerge combine(
                        observeTopicProgress(topicCodes = grouped.keys.toList()),
                        observePageProgress(lessonCodes = lessonCodes),
                    ) { items, pages ->
                        MissionDetailData(
                            mission = Mission.StandardPaceSolmeRa(
                                common = mission,
                                detail = standardPaceSolmeRa,
                                topicProgresses = items,
                                lessonProgresses = pages,
                            ),
                            isTrialUser = isTrialUser,
                        )
                    }
                }

                // This variant needs no progress data, so it emits a single value and completes.
                mission.onReviewSolmeRa?.let { reviewSolmeRa ->
                    return@flatMapMerge flowOf(
                        value = MissionDetailData(
                            mission = Mission.ReviewSolmeRa(
                                common = mission,
                                detail = reviewSolmeRa,
                            ),
                            isTrialUser = isTrialUser,
                        )
                    )
                }

                mission.onAlnoVioMission?.let { alnoVioMission ->
                    val course = checkNotNull(alnoVioMission.courseFilteredByRecommendedTopics.course)
                    val topicCodes = course.bundles
                        .flatMap { it.missionDetailBundle.topics }
                        .map { it.missionDetailTopic.code }
                    // Lesson codes go one level deeper than topic codes. Two bundles of three
                    // topics, each topic holding two lessons, give six topic codes and twelve
                    // lesson codes.
                    val lessonCodes = course.bundles
                        .flatMap { it.missionDetailBundle.topics }
                        .flatMap { it.missionDetailTopic.lessons }
                        .map { it.code }
                    return@flatMapMerge combine(
                        observeTopicProgress(topicCodes = topicCodes),
                        observePageProgress(lessonCodes = lessonCodes),
                        observeLastLesson(courseCode = course.code),
                    ) { items, pages, lastLesson ->
                        MissionDetailData(
                            mission = Mission.AlnoVioMission(
                                common = mission,
                                course = course,
                                alnoVioGalsaFenGuideFragment = d.alnoVioGalsaFenGuideFragment,
                                topicProgresses = items,
                                lessonProgresses = pages,
                                lastStudiedLesson = lastLesson,
                            ),
                            isTrialUser = isTrialUser,
                        )
                    }
                }

                // Mission kinds without a dedicated detail representation
                flowOf(
                    value = MissionDetailData(
                        mission = Mission.UnknownMission,
                        isTrialUser = isTrialUser,
                    )
                )
            }

    /**
     * Emits the course's last studied lesson as returned, feeding the third input of the AlnoVio
     * combine.
     */
    private fun observeLastLesson(
        courseCode: String,
    ) = apolloClient.query(LastStudiedLessonQuery(courseCode))
        .retryNetwork()
        .map { it.lastStudiedLesson }

    /**
     * A null progress list becomes an empty list, so the combine still receives a value.
     */
    private fun observePageProgress(
        lessonCodes: List<String>,
    ) = apolloClient.query(LessonProgressQuery(lessonCodes = lessonCodes))
        .retryNetwork()
        .map { it.lessonProgresses ?: emptyList() }

    /**
     * Null entries in the response list are dropped before the list is emitted.
     */
    private fun observeTopicProgress(
        topicCodes: List<String>,
    ) = apolloClient.query(TopicProgressQuery(topicCodes = topicCodes))
        .retryNetwork()
        .map { it.topicProgresses.filterNotNull() }
}
