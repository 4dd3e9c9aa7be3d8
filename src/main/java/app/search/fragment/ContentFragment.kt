package app.search.fragment

import app.course.card.BundleCardWithProgress

/**
 * The fragment `SearchResultCourseFragment on Course { name bundles { ...BundleCardWithProgressFragment } }`
 * (ContentSearchResultQuery), as SearchResultCourseFragmentAdapter reads it.
 * @param name コース名
 * @param bundles 検索にかかった単元
 */
data class ContentFragment(
    val name: String,
    val bundles: List<Bundle>,
) : A4.w_2.a_2 {
    /**
     * Holds one fragment per bundle, matching the BundleCardWithProgressFragment spread inside
     * bundles in the query.
     */
    data class Bundle(
        val bundleCardWithProgressFragment: BundleCardWithProgress,
    )
}
