/*
 * Adapts a four-argument lesson click handler to a three-argument function by inserting the index
 * fixed at construction.
 */
package jp.ellanix.tara.original.feature.home.composables

internal class HomeLessonClickFunction(
    private val indexedItem: (String, String, Int, Int) -> Unit,
    private val index: Int,
) : (String, String, Int) -> Unit {
    fun onLessonClicked(topicCode: String, lessonCode: String, i: Int) {
        // The captured index comes third, before the lesson position i. For example, index 2 and i
        // 5 call indexedItem(topic, lesson, 2, 5).
        indexedItem(topicCode, lessonCode, index, i)
    }

    override operator fun invoke(p1: String, p2: String, p3: Int) {
        onLessonClicked(p1, p2, p3)
    }
}
