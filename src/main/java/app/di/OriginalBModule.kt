/*
 * Activity-component bindings, none of them cached. Implementations that take an @ActivityContext
 * receive the hosting activity, while those with no-argument constructors are built without a
 * context. ExternalLinkOpener is the only binding here that is not a navigation contract. It
 * combines the activity with a WebViewNavigation that the graph has to supply, or Hilt fails the
 * build.
 */
package app.di

import android.content.Context
import app.common.util.ExternalLinkOpener
import app.launch.navigation.AlnoVioNavigationImpl
import app.launch.navigation.CourseDetailNavigationImpl
import app.launch.navigation.CourseListNavigationImpl
import app.launch.navigation.DradeZoNavigationImpl
import app.launch.navigation.MissionDescriptionNavigationImpl
import app.launch.navigation.SchoolbookSelectNavigationImpl
import app.launch.navigation.SubjectGalleryNavigationImpl
import app.launch.navigation.TelriTorNavigationImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import navigation.AlnoVioNavigation
import navigation.CourseDetailNavigation
import navigation.CourseListNavigation
import navigation.DradeZoNavigation
import navigation.MissionDescriptionNavigation
import navigation.SchoolbookSelectNavigation
import navigation.SubjectGalleryNavigation
import navigation.TelriTorNavigation
import navigation.WebViewNavigation

/**
 * Bindings of the junior-high courses, exams, onboarding/registration and study report screens:
 * the project's own navigation implementations, which start activities from the screen's context.
 */
@Module
@InstallIn(ActivityComponent::class)
internal object OriginalBModule {
    /**
     * A new navigation object is made per injection, holding the activity of the screen that
     * injects it.
     */
    @Provides
    fun telriTorNavigation(@ActivityContext context: Context): TelriTorNavigation = TelriTorNavigationImpl(context)

    @Provides
    fun missionDescriptionNavigation(@ActivityContext context: Context): MissionDescriptionNavigation =
        MissionDescriptionNavigationImpl(context)

    /**
     * This binding and the four below it construct their implementations with no arguments, so
     * nothing from the graph reaches them.
     */
    @Provides
    fun schoolbookSelectNavigation(): SchoolbookSelectNavigation = SchoolbookSelectNavigationImpl()

    @Provides
    fun subjectGalleryNavigation(): SubjectGalleryNavigation = SubjectGalleryNavigationImpl()

    @Provides
    fun courseListNavigation(): CourseListNavigation = CourseListNavigationImpl()

    @Provides
    fun courseDetailNavigation(): CourseDetailNavigation = CourseDetailNavigationImpl()

    @Provides
    fun dradeZoNavigation(): DradeZoNavigation = DradeZoNavigationImpl()

    /**
     * Like the first two bindings, this one is built with the injecting screen's activity.
     */
    @Provides
    fun alnoVioNavigation(@ActivityContext context: Context): AlnoVioNavigation = AlnoVioNavigationImpl(context)

    /**
     * The concrete ExternalLinkOpener class is the bound type, so callers inject this class
     * itself. Each injection gets a new opener tied to that screen's activity and the WebView
     * route.
     */
    @Provides
    fun externalLinkOpener(@ActivityContext context: Context, webViewNavigation: WebViewNavigation): ExternalLinkOpener =
        ExternalLinkOpener(context, webViewNavigation)
}
