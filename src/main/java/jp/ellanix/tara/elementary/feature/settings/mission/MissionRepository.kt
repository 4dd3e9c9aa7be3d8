/*
 * Wraps the Apollo client to load start-mission list items, either for one series or from every
 * series lesson pointer, and to save a chosen lesson and topic as the start point of a series.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import app.input.UpdateRecommendedLessonsByPointerInput as UpdateRecommendedLessonsByPointer
import app.lesson.graphql.MyElementaryMonthlyFirstRecommendedLessonsQuery
import app.lesson.graphql.UpdateRecommendedLessonsByPointerMutation
import app.support.ApolloApiClient
import javax.inject.Inject

class MissionRepository @Inject constructor(private val api: ApolloApiClient) {
	fun fetchMissionsBySeries(seriesCode: String) =
		api.query { MyElementaryMonthlyFirstRecommendedLessonsQuery(seriesCode) }
			.map {
				it.myElementaryMonthlyFirstRecommendedLessons
					.map { recommendedLesson ->
						recommendedLesson.startMissionListItemFragment
					}
			}

	fun fetchMissions() =
		api.query { StartMissionQuery() }
            .map {
                // mapNotNull drops both null pointer entries and pointers that have no fragment,
                // so the result can be shorter than the server's list.
                it.myElementarySeriesLessonPointers
                    .mapNotNull { recommendedLesson ->
                        recommendedLesson?.startMissionItemFragment
                    }
            }

    /**
     * The three codes go into the mutation input unchanged.
     */
    fun updateMissionSetting(lessonCode: String, topicCode: String, seriesCode: String) =
        api.mutate {
            UpdateRecommendedLessonsByPointerMutation(
                UpdateRecommendedLessonsByPointer(
                    lessonCode = lessonCode,
                    topicCode = topicCode,
                    seriesCode = seriesCode
                )
            )
        }
}
