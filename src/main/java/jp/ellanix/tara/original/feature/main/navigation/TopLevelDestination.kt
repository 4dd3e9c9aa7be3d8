package jp.ellanix.tara.original.feature.main.navigation

import androidx.annotation.StringRes
import capability.FeatureCapability
import jp.ellanix.tara.original.navigation.AlnoVioRoute
import jp.ellanix.tara.original.navigation.DradeZoRoute
import jp.ellanix.tara.original.navigation.DrataViaRoute
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import jp.ellanix.tara.original.navigation.HomeRoute
import jp.ellanix.tara.original.navigation.SubjectGalleryRoute
import kotlin.reflect.KClass
import app.resources.R

/**
 * The tabs of the junior-high main screen (written from its callers): [route] is the start screen
 * of the tab's graph, [navRoute] the graph's own route.
 */
enum class TopLevelDestination(
    val route: Any,
    val navRoute: KClass<*>,
    @StringRes val labelRes: Int,
    private val analyticsValue: String,
) {
    /**
     * Declaration order is the bottom bar's order, because the filter below keeps entries order.
     */
    HOME(HomeRoute, HomeTabRoute::class, R.string.originalA_tab_home, "home"),
    SUBJECT_GALLERY(SubjectGalleryRoute, SubjectGalleryTabRoute::class, R.string.originalA_tab_subject_gallery, "subject_gallery"),
    /**
     * Each route is one instance per constant. Every selection of the tab reuses the same argument
     * values.
     */
    REGULAR_EXAM(AlnoVioRoute(showCloseButton = false), AlnoVioTabRoute::class, R.string.originalA_tab_regular_exam, "regular_exam"),
    ENTRANCE_EXAM(DradeZoRoute(showBackButton = false), DradeZoTabRoute::class, R.string.originalA_tab_entrance_exam, "entrance_exam"),
    STUDY_REPORT(DrataViaRoute(DrataViaTabStatus.DAILY, showCloseButton = false), DrataViaTabRoute::class, R.string.originalA_tab_study_report, "study_report"),
    ;

    /**
     * analyticsValue is private, so renaming a constant leaves the logged name unchanged.
     */
    fun analyticsName(): String = analyticsValue

    /** A tab of the bottom bar; [route] is the destination it selects. */
    data class BottomNavigationItem(val route: TopLevelDestination)

    companion object {
        /** The regular-exam tab shows only with that capability, the entrance-exam tab only while it is active. */
        fun toBottomNavigationItems(featureCapability: FeatureCapability): List<BottomNavigationItem> =
            entries.filter {
                // HOME, SUBJECT_GALLERY and STUDY_REPORT always show. With both flags off, the bar
                // has three tabs.
                when (it) {
                    REGULAR_EXAM -> featureCapability.alnoVio
                    ENTRANCE_EXAM -> featureCapability.dradeZo.isEntranceActive
                    else -> true
                }
            }.map { BottomNavigationItem(it) }
    }
}
