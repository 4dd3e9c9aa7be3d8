package app.input

import A4.I_2

/**
 * おすすめ授業のアニメーションステータスを更新に必要なinputの型
 * @param recommendedLessonId おすすめ授業のID
 */
data class UpdateRecommendedLessonAnimationStatusInput(
    val clientMutationId: I_2<String> = I_2.a_2.b,
    val recommendedLessonId: String,
)
