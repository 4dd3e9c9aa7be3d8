package app.apollo.adapters

import app.course.card.BundleCard

/**
 * The fragment `BrivoZoBundlesFragment on Query { course(courseCode: $courseCode) { bundles { ...BundleCardFragment } } }`
 * (BrivoZoCourseQuery), as CourseQueryAdapter reads it.
 * @param course 対象のコース (ないときは null)
 */
data class LessonEdgeMeta(
    val course: Bundles?,
) : A4.w_2.a_2 {
    /**
     * @param bundles コースの単元
     */
    data class Bundles(
        val bundles: List<BundleItem>,
    )

    /**
     * One per bundle, and the spread BundleCardFragment's fields are read through bundleCard.
     */
    data class BundleItem(
        val bundleCard: BundleCard,
    )
}
