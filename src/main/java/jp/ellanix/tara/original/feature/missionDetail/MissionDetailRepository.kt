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
import mission.Mission
import mission.MissionDetailData
import support.retryNetwork
import z4.b_2

class MissionDetailRepository(
    private val apolloClient: b_2,
) {
    /**
     * Each emission of the detail query starts new progress flows via flatMapMerge; earlier inner
     * flows are not cancelled, so older and newer results can interleave downstream.
     */
    fun observeMissionDetail(missionId: String) =
        apolloClient.T(MissionDetailQuery(missionId))
            .retryNetwork()
            .flatMapMerge { d ->
                val isTrialUser = d.membershipKind.code == MembershipKindCodeEnum.trial
                // A null mission fails the whole flow with MissionNotFoundException instead of
                // emitting data, so collectors must handle the error.
                val mission = d.mission ?: throw MissionNotFoundException()

                // Each asX accessor is checked in turn and the first non-null one returns; a
                // mission matching none falls through to Mission.Unsupported.
                mission.asTuningSolmeRa?.let { tuningSolmeRa ->
                    val topicCodes = tuningSolmeRa.course.bundles
                        .flatMap { it.missionDetailBundle.topics }
                        .map { it.missionDetailTopic.code }
                    return@flatMapMerge observeTopicProgress(topicCodes = topicCodes)
                        .map { items ->
                            MissionDetailData(
                                mission = Mission.TuningSolmeRa(
                                    mission = mission,
                                    topic = tuningSolmeRa,
                                    items = items,
                                ),
                                isTrialUser = isTrialUser,
                            )
                        }
                }

                // Topic progress uses the distinct topic codes from grouping, while page progress
                // uses one lesson code per recommended lesson, which may repeat.
                mission.asStandardPaceSolmeRa?.let { standardPaceSolmeRa ->
                    val grouped = standardPaceSolmeRa
                        .recommendedTopicLessons
                        .groupBy { it.topicCode }
                    val lessonCodes = standardPaceSolmeRa
                        .recommendedTopicLessons
                        .map { it.topicLesson.topic.lesson.code }
                    // combine emits only after both progress flows have produced a value, then
                    // again whenever either one changes.
                    return@flatMapMerge combine(
                        observeTopicProgress(topicCodes = grouped.keys.toList()),
                        observePageProgress(lessonCodes = lessonCodes),
                    ) { items, pages ->
                        MissionDetailData(
                            mission = Mission.StandardPaceSolmeRa(
                                mission = mission,
                                topic = standardPaceSolmeRa,
                                items = items,
                                pages = pages,
                            ),
                            isTrialUser = isTrialUser,
                        )
                    }
                }

                // Review missions need no progress queries, so a single value is emitted per
                // detail-query result.
                mission.asReviewSolmeRa?.let { reviewSolmeRa ->
                    return@flatMapMerge flowOf(
                        value = MissionDetailData(
                            mission = Mission.ReviewSolmeRa(
                                mission = mission,
                                topicLesson = reviewSolmeRa,
                            ),
                            isTrialUser = isTrialUser,
                        )
                    )
                }

                mission.asAlnoVioMission?.let { alnoVioMission ->
                    val course = checkNotNull(alnoVioMission.courseFilteredByRecommendedTopics.course)
                    val topicCodes = course.bundles
                        .flatMap { it.missionDetailBundle.topics }
                        .map { it.missionDetailTopic.code }
                    // Lesson codes cover every lesson of every topic in every bundle, so the
                    // page-progress query grows with the whole course.
                    val lessonCodes = course.bundles
                        .flatMap { it.missionDetailBundle.topics }
                        .flatMap { it.missionDetailTopic.lessons }
                        .map { it.code }
                    // The last-lesson flow is combined with the others, so nothing is emitted
                    // until it yields at least once.
                    return@flatMapMerge combine(
                        observeTopicProgress(topicCodes = topicCodes),
                        observePageProgress(lessonCodes = lessonCodes),
                        observeLastLesson(courseCode = course.code),
                    ) { items, pages, lastLesson ->
                        MissionDetailData(
                            mission = Mission.AlnoVioMission(
                                mission = mission,
                                course = course,
                                numberSettingHelp = d.alnoVioGalsaFenGuideFragment,
                                items = items,
                                pages = pages,
                                lastLesson = lastLesson,
                            ),
                            isTrialUser = isTrialUser,
                        )
                    }
                }

                // Mission kinds without a dedicated detail representation
                flowOf(
                    value = MissionDetailData(
                        mission = Mission.Unsupported,
                        isTrialUser = isTrialUser,
                    )
                )
            }

    private fun observeLastLesson(
        courseCode: String,
    ) = apolloClient.T(LastStudiedLessonQuery(courseCode))
        .retryNetwork()
        .map { it.lastStudiedLesson }

    private fun observePageProgress(
        lessonCodes: List<String>,
    ) = apolloClient.T(LessonProgressQuery(lessonCodes = lessonCodes))
        .retryNetwork()
        .map { it.lessonProgresses ?: emptyList() }

    private fun observeTopicProgress(
        topicCodes: List<String>,
    ) = apolloClient.T(TopicProgressQuery(topicCodes = topicCodes))
        .retryNetwork()
        .map { it.topicProgresses }
}
