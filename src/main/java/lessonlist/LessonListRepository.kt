package lessonlist

import app.support.ApolloApiClient
import com.apollographql.apollo.api.Optional
import elementary.query.ElementaryLastStudiedLessonQuery
import elementary.query.LessonListQuery
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first

/**
 * サーバーからレッスン一覧を取得する (written from its caller, SchoolbookSelectViewModel): the
 * topic's lessons, then the last studied lesson of the topic's subject in the chosen grade.
 */
class LessonListRepository @Inject constructor(
    private val api: ApolloApiClient,
) {
    /**
     * Emits exactly once. The two queries run one after the other, and each takes only the first
     * response of its flow. An error from either ends the flow with that error and emits nothing.
     */
    fun lessonsForTopic(
        gradeCode: String?,
        topicCode: String,
    ): Flow<Pair<LessonListQuery.Data, ElementaryLastStudiedLessonQuery.Data>> = flow {
        val lessonList = api.query { LessonListQuery(topicCode) }.flow.first()
        // Without a topic there is no subject to ask the last studied lesson for.
        val subjectCode = lessonList.elementaryTopic?.course?.subject?.code
        val lastStudiedLesson = if (subjectCode == null) {
            // A result with no last studied lesson is built here, so the pair is still emitted
            // without a second request.
            ElementaryLastStudiedLessonQuery.Data(elementaryLastStudiedLesson = null)
        } else {
            api.query {
                // A null grade becomes Absent, so the field is left out of the query rather than
                // sent as null.
                ElementaryLastStudiedLessonQuery(subjectCode, Optional.presentIfNotNull(gradeCode))
            }.flow.first()
        }
        emit(lessonList to lastStudiedLesson)
    }
}
