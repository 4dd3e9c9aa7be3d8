package app.input

import com.apollographql.apollo.api.Optional

/**
 * エッジ授業のupsertに必要なinputの型
 * @param lessonCode 授業コード
 * @param topicCode トピック
 */
data class UpsertMyEdgeLessonInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val courseCode: String,
    val lessonCode: String,
    val topicCode: String,
)
