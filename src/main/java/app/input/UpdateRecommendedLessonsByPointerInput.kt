package app.input

import com.apollographql.apollo.api.Optional

/**
 * ポインターによるおすすめ授業の更新に必要なinputの型
 */
data class UpdateRecommendedLessonsByPointerInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val lessonCode: String,
    val seriesCode: String,
    val topicCode: String,
)
