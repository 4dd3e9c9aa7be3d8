// Shim (not project code): Yd.p_2 is the minified name of a Kotlin function type; its one use
// (ElementaryNavHost's navigateToLearning) takes topic code, lesson code, lesson id and restudy.
package Yd

typealias p_2 = (topicCode: String, lessonCode: String, lessonId: String, isRestudy: Boolean) -> Unit
