package app.input

import com.apollographql.apollo.api.Optional

/**
 * おすすめ授業のアニメーションステータスを更新に必要なinputの型
 * @param recommendedLessonId おすすめ授業のID
 */
data class UpdateRecommendedLessonAnimationStatusInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val recommendedLessonId: String,
)
