package app.apollo.adapters

import app.apollo.fragments.DraneFenCardFragment

/**
 * The fragment `LessonCurationCarouselFragment on CurationTopic { mainLabel subLabel lessons { ...DraneFenCardFragment } }`
 * (HomeQuery), as LessonGroupAdapter reads it.
 * @param mainLabel 見出し
 * @param subLabel 小見出し
 * @param lessons おすすめのレッスン
 */
data class LessonGroup(
    val mainLabel: String,
    val subLabel: String,
    val lessons: List<Lesson>,
) : A4.w_2.a_2 {
    /**
     * One per carousel lesson, and the card's fields come from lessonFragment, the spread
     * DraneFenCardFragment.
     */
    data class Lesson(
        val lessonFragment: DraneFenCardFragment,
    )
}
