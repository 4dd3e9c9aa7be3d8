package app.input

import A4.I_2

/**
 * ポインターによるおすすめ授業の更新に必要なinputの型
 */
data class UpdateRecommendedLessonsByPointerInput(
    val clientMutationId: I_2<String> = I_2.a_2.b,
    val lessonCode: String,
    val seriesCode: String,
    val topicCode: String,
)
