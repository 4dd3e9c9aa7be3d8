/*
 * Holds a course's optional title and description, plus an optional UserGuideBanner whose three
 * strings are all non-null.
 */
package app.fragment

import A4.w_2

data class CourseRelatedInfoFragment(
    val title: String?,
    val description: String?,
    val userGuideBanner: UserGuideBanner?
) : w_2.a_2 {
    /**
     * [コースのユーザーガイド]
     */
    data class UserGuideBanner(
        val title: String,
        val imageUrl: String,
        val userGuideHtmlUrl: String
    )
}
