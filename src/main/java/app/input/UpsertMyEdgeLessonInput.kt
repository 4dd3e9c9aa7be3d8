package app.input

import A4.I_2

/**
 * エッジ授業のupsertに必要なinputの型
 * @param lessonCode 授業コード
 * @param topicCode トピック
 */
data class UpsertMyEdgeLessonInput(
    val clientMutationId: I_2<String> = I_2.a_2.b,
    val courseCode: String,
    val lessonCode: String,
    val topicCode: String,
)
