/*
 * Lists the learning features, each paired with a string code.
 */
package jp.ellanix.tara.student.feature.learn

enum class AvailableLearningFeature(val code: String) {
    SOUND_OSHII("sound-oshii"),
    DEEPLINK_LESSON_LIST("deeplink-lessonList")
}
