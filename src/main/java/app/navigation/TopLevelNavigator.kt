/*
 * Routes each NavigationRequest variant to one action. Tab-level requests pick a tab through
 * TopLevelNavigationState and may then push a typed route on the NavController. The search, my
 * page, Landenix, learning and upsell requests go to one of the injected navigation objects
 * without changing the tab. CustomTabs opens a URL through ExternalLinks with the activity. In
 * every branch that does both, the tab is selected before the route is pushed or the injected
 * navigation is called.
 */
package app.navigation

import navigation.LearningNavigation
import navigation.MyPageRoutes as MyPageNavigation
import navigation.LandenixNavigation as SapumonNavigation
import navigation.UpsellNavigation
import capability.FeatureCapability
import androidx.activity.ComponentActivity
import app.main.navigation.TopLevelNavigationState
import app.support.ExternalLinks
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import jp.ellanix.tara.original.navigation.DradeZoRoute
import jp.ellanix.tara.original.navigation.MissionListRoute
import jp.ellanix.tara.original.navigation.DrataViaRoute
import androidx.navigation.NavController
import navigation.NavDestination as NavigationRequest
import navigation.AlnoVioNavigation
import navigation.TaraSearchNavigation

class TopLevelNavigator(
    private val alnoVioNavigation: AlnoVioNavigation,
    private val learningNavigation: LearningNavigation,
    private val taraSearchNavigation: TaraSearchNavigation,
    private val myPageNavigation: MyPageNavigation,
    private val landenixNavigation: SapumonNavigation,
    private val upsellNavigation: UpsellNavigation,
) {
    // Sends an incoming navigation request to its top-level tab and screen.
    fun navigate(
        extras: NavigationRequest,
        topLevelNavigationState: TopLevelNavigationState,
        navController: NavController,
        featureCapability: FeatureCapability,
        activity: ComponentActivity
    ) {
        when (extras) {
            is NavigationRequest.MissionList -> {
                topLevelNavigationState.selectTopLevel(TopLevelDestination.HOME)
                // The route's showSubjectSetting flag is copied from the request's
                // showMissionSubjectSetting, so the request alone decides whether the subject
                // setting is shown.
                navController.navigate(MissionListRoute(showSubjectSetting = extras.showMissionSubjectSetting))
            }

            is NavigationRequest.AlnoVio -> {
                // When the alnoVio capability is off, the whole request is dropped: no tab change
                // and no register screen.
                if (featureCapability.alnoVio) {
                    topLevelNavigationState.selectTopLevel(TopLevelDestination.REGULAR_EXAM)
                    // The schedule register opens only after the REGULAR_EXAM tab is selected, and
                    // only when the request asks for it.
                    if (extras.showAlnoVioRegister) {
                        alnoVioNavigation.openScheduleRegister()
                    }
                }
            }

            is NavigationRequest.DrataVia -> {
                topLevelNavigationState.selectTopLevel(TopLevelDestination.STUDY_REPORT)
                // This route is always built with showCloseButton = false, whatever the request
                // holds.
                navController.navigate(
                    DrataViaRoute(
                        drataViaTabStatus = extras.drataViaTabStatus,
                        showCloseButton = false
                    )
                )
            }

            is NavigationRequest.DradeZo -> {
                // The two capability checks are independent. If both are true, HOME is selected
                // and the route is pushed, then ENTRANCE_EXAM is selected, so the last tab
                // selected is ENTRANCE_EXAM. If both are false, nothing happens.
                if (featureCapability.dradeZo.isHomeAvailable) {
                    topLevelNavigationState.selectTopLevel(TopLevelDestination.HOME)
                    navController.navigate(
                        DradeZoRoute(showBackButton = true)
                    )
                }
                // When only this check passes, the tab changes but no route is pushed.
                if (featureCapability.dradeZo.isEntranceActive) {
                    topLevelNavigationState.selectTopLevel(TopLevelDestination.ENTRANCE_EXAM)
                }
            }

            is NavigationRequest.TaraSearch -> {
                // Neither this branch nor the my page branch touches topLevelNavigationState, so
                // the current tab stays selected.
                taraSearchNavigation.openTaraSearch()
            }

            is NavigationRequest.MyPageProfile -> {
                myPageNavigation.openMyPage()
            }

            is NavigationRequest.Landenix -> {
                // Screen kind is fixed to junior_high for every Landenix request; the request only
                // supplies the destination.
                landenixNavigation.openLandenix(
                    extras.destination,
                    ScreenKindEnum.junior_high
                )
            }

            is NavigationRequest.CustomTabs -> {
                // The same activity is passed as both of the first two arguments.
                ExternalLinks.openInCustomTab(activity, activity, extras.url)
            }

            is NavigationRequest.Learning -> {
                // Deep-linked lessons pass no unit code and never restart, and
                // are always logged with the JUNIOR_DEEPLINK referrer.
                learningNavigation.openLearning(
                    lessonCode = extras.lessonCode,
                    topicCode = extras.topicCode,
                    unitCode = null,
                    shouldRestart = false,
                    learningReferrer = LearningReferrer.JUNIOR_DEEPLINK
                )
            }

            // Upsell is matched by equality rather than by type, and it always uses the
            // junior_high screen kind, like the Landenix branch.
            NavigationRequest.Upsell -> {
                upsellNavigation.showUpsell(ScreenKindEnum.junior_high)
            }
        }
    }
}
