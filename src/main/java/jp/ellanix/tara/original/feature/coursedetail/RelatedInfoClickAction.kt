/*
 * Combines opening the banner's user guide with logging a button event, so DetailItemRenderer can
 * hand one object to the banner as its click handler.
 */
package jp.ellanix.tara.original.feature.coursedetail

import analytics.mission.MissionAnalytics
import app.fragment.CourseRelatedInfoFragment
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import app.graphql.operations.CourseQuery

/**
 * Handles related information click action
 */
internal class RelatedInfoClickAction(
    private val onBannerClick: (String) -> Unit,
    private val userGuideBanner: CourseRelatedInfoFragment.UserGuideBanner,
    private val course: CourseQuery.Course
) : () -> Unit {

    override fun invoke() {
        // The URL callback runs first; if it throws, the analytics event is not logged.
        onBannerClick(userGuideBanner.userGuideHtmlUrl)
        MissionAnalytics.logScreenEvent(
            screenInfo = CourseDetailFragment.screenName,
            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
            suffix = "course-related-info",
            courseCode = course.code
        )
    }
}
