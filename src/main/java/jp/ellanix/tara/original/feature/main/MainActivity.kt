/*
 * Hosts the app's main screen. On creation it starts sign-in through the view model, builds graph
 * builders from the injected navigation objects and sets a Compose tree whose root NavHost starts
 * at HomeTabRoute. A bottom tab bar lists destinations derived from the view model's feature
 * capability and switches tabs through a top-level navigator that wraps the root NavController.
 * When the capability-fetched event arrives, a NavDestination carried by the launching intent is
 * followed on a fresh start. Mission details open in a separate activity, and a returned course id
 * pushes the course detail route.
 */
package jp.ellanix.tara.original.feature.main

import analytics.mission.MissionAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.content.IntentCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.TopLevelNavigator as NavigationExtrasHandler
import navigation.LearningNavigation
import navigation.MyPageRoutes
import navigation.LandenixNavigation
import navigation.UpsellNavigation
import javax.inject.Inject
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.feature.main.navigation.HomeTabRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import jp.ellanix.tara.original.navigation.CourseDetailRoute
import app.main.navigation.CourseGraphBuilder
import app.main.navigation.DradeZoGraphBuilder
import app.main.navigation.HomeGraphBuilder
import app.main.navigation.AlnoVioGraph
import app.main.navigation.AlnoVioGraphBuilder
import app.main.navigation.AlnoVioModalBuilder
import app.main.navigation.AlnoVioScheduleListModalBuilder
import app.main.navigation.DrataViaModalGraph
import app.main.navigation.DrataViaTabGraph
import app.main.navigation.SubjectGalleryGraph
import app.main.navigation.TopLevelNavigationState as TopLevelNavigator
import app.main.navigation.matchesDestination
import app.main.navigation.rememberModalNavigationState
import feature.main.ui.MainBottomNavigation
import feature.main.ui.MainScaffold
import feature.main.ui.MainScreenOverlay
import navigation.CourseDetailNavigation
import navigation.CourseListNavigation
import navigation.DradeZoNavigation
import navigation.HomeNavigation
import navigation.MissionDetailNavigation
import navigation.MissionListNavigation
import navigation.NavDestination
import navigation.AlnoVioNavigation
import navigation.DrataViaNavigation
import navigation.SubjectGalleryNavigation
import navigation.TaraSearchNavigation
import analytics.ScreenInfo
import app.support.StatusBarUtils
import app.support.collectEvent

/**
 * The class is open so it can be subclassed. Its lateinit navigation fields are all read inside
 * onCreate, so they must be injected before that point; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
open class MainActivity : MainActivityBase() {

    /**
     * The viewModels() delegate creates the view model lazily on first access, scoped to this
     * activity so it survives configuration changes.
     */
    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var alnoVioNavigation: AlnoVioNavigation

    @Inject
    lateinit var drataViaNavigation: DrataViaNavigation

    @Inject
    lateinit var subjectGalleryNavigation: SubjectGalleryNavigation

    @Inject
    lateinit var courseListNavigation: CourseListNavigation

    @Inject
    lateinit var courseDetailNavigation: CourseDetailNavigation

    @Inject
    lateinit var homeNavigation: HomeNavigation

    @Inject
    lateinit var missionListNavigation: MissionListNavigation

    @Inject
    lateinit var missionDetailNavigation: MissionDetailNavigation

    @Inject
    lateinit var dradeZoNavigation: DradeZoNavigation

    @Inject
    lateinit var taraSearchNavigation: TaraSearchNavigation

    @Inject
    lateinit var myPageNavigation: MyPageRoutes

    @Inject
    lateinit var landenixNavigation: LandenixNavigation

    @Inject
    lateinit var learningNavigation: LearningNavigation

    @Inject
    lateinit var upsellNavigation: UpsellNavigation

    companion object {
        /**
         * This is the screen key used both for bottom-navigation analytics events and as the
         * source screen passed into the mission detail intent.
         */
        val rootKey = ScreenInfo("root")

        /**
         * NEW_TASK combined with CLEAR_TASK discards any existing task, so this activity becomes
         * its sole root. Passing null omits the extra, so the capability collector in onCreate
         * finds nothing to follow.
         */
        fun createIntent(context: Context, navigationExtras: NavDestination?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (navigationExtras != null) {
                    // The key string must match the one read back with
                    // IntentCompat.getSerializableExtra in onCreate, or the destination is
                    // silently ignored.
                    putExtra("arg_navigation_extras", navigationExtras)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Edge-to-edge is enabled first, and the status bar icon style is applied afterwards.
        StatusBarUtils.setLightStatusBarIcons(this)

        // Sign-in is requested before any content is set, independently of the composition below.
        viewModel.signIn(this)

        // This single CourseGraphBuilder instance is shared by the home graph and the subject
        // gallery graph, so both register course routes through the same object.
        val courseGraphBuilder = CourseGraphBuilder(
            courseListNavigation = courseListNavigation,
            courseDetailNavigation = courseDetailNavigation,
        )
        // The same AlnoVioGraphBuilder backs both the modal builder inside the home graph and the
        // standalone AlnoVioGraph.
        val alnoVioGraphBuilder = AlnoVioGraphBuilder(
            alnoVioNavigation = alnoVioNavigation,
            courseDetailNavigation = courseDetailNavigation,
        )
        val homeGraphBuilder = HomeGraphBuilder(
            homeNavigation = homeNavigation,
            missionListNavigation = missionListNavigation,
            courseGraphBuilder = courseGraphBuilder,
            dradeZoNavigation = dradeZoNavigation,
            alnoVioModalBuilder = AlnoVioModalBuilder(alnoVioGraphBuilder),
            alnoVioScheduleListModalBuilder = AlnoVioScheduleListModalBuilder(alnoVioNavigation),
            drataViaModalGraphBuilder = DrataViaModalGraph(drataViaNavigation),
        )
        val subjectGalleryGraph = SubjectGalleryGraph(
            subjectGalleryNavigation = subjectGalleryNavigation,
            courseGraphBuilder = courseGraphBuilder,
        )
        val alnoVioGraph = AlnoVioGraph(
            alnoVioGraphBuilder = alnoVioGraphBuilder,
        )
        val dradeZoGraphBuilder = DradeZoGraphBuilder(
            dradeZoNavigation = dradeZoNavigation,
            courseDetailNavigation = courseDetailNavigation,
        )
        val drataViaTabGraph = DrataViaTabGraph(
            drataViaNavigation = drataViaNavigation,
        )
        // NavigationExtrasHandler is an import alias for app.navigation.TopLevelNavigator, whereas
        // TopLevelNavigator in this file is an alias for TopLevelNavigationState. Keep the two
        // apart when editing.
        val navigationExtrasHandler = NavigationExtrasHandler(
            alnoVioNavigation = alnoVioNavigation,
            learningNavigation = learningNavigation,
            taraSearchNavigation = taraSearchNavigation,
            myPageNavigation = myPageNavigation,
            landenixNavigation = landenixNavigation,
            upsellNavigation = upsellNavigation,
        )

        setContent {
            val rootNavController = rememberNavController()
            val modalNavigationState = rememberModalNavigationState(rootNavController)
            // Keying remember on rootNavController recreates the navigator only if the controller
            // instance changes, so tab state survives recomposition.
            val mainTopLevelNavigator = remember(rootNavController) {
                TopLevelNavigator(rootNavController)
            }
            val currentDestination = mainTopLevelNavigator.currentDestination
            val state by viewModel.viewState.collectAsStateWithLifecycle()

            // Deep navigation waits for the capability event because the handler needs
            // result.featureCapability to decide where it may go.
            viewModel.capability.collectEvent { result ->
                if (result is MainViewModel.FetchResult.FeatureCapabilityFetched) {
                    // Extras from the launching intent are only followed on a fresh start.
                    val navigationExtras = IntentCompat.getSerializableExtra(
                        intent, "arg_navigation_extras", NavDestination::class.java
                    )
                    // On recreation the NavController restores its own back stack, so following
                    // the extras again would push a duplicate destination. An intent without the
                    // extra does nothing here.
                    if (savedInstanceState == null && navigationExtras != null) {
                        navigationExtrasHandler.navigate(
                            navigationExtras,
                            mainTopLevelNavigator,
                            rootNavController,
                            result.featureCapability,
                            this@MainActivity,
                        )
                    }
                }
            }

            // MainScaffold receives the tab bar, the overlay and the main content as separate
            // slots.
            MainScaffold(
                tabBar = {
                    if (modalNavigationState.isVisible()) {
                        // The tab bar is emitted only while the modal navigation state reports
                        // visible. Otherwise nothing is composed in that slot.
                        MainBottomNavigation(
                            items = state.featureCapability?.let {
                                // Until the feature capability has loaded, featureCapability is
                                // null and the bar shows no items. The overlay is given
                                // loadFeatureCapability so the fetch can be retried.
                                TopLevelDestination.toBottomNavigationItems(it)
                            } ?: emptyList(),
                            isSelected = {
                                currentDestination.matchesDestination(it.route)
                            },
                            onClick = { destination ->
                                MissionAnalytics.logScreenEvent(
                                    rootKey,
                                    FirebaseAnalyticsComponent.BOTTOM_NAVIGATION,
                                    destination.analyticsName(),
                                )
                                mainTopLevelNavigator.selectTopLevel(destination)
                            },
                        )
                    }
                },
                overlay = {
                    MainScreenOverlay(state, viewModel::loadFeatureCapability)
                },
                content = {
                    val missionDetailLauncher = rememberLauncherForActivityResult(
                        missionDetailNavigation.contract
                    ) { courseId ->
                        if (courseId != null) {
                            // A null result, for example when the mission detail screen closes
                            // without choosing a course, leaves the current destination unchanged.
                            rootNavController.navigate(CourseDetailRoute(courseId))
                        }
                    }
                    val onNavigateToMissionDetail: (String) -> Unit = { missionId ->
                        missionDetailLauncher.launch(missionDetailNavigation.createIntent(missionId, rootKey))
                    }
                    NavHost(
                        navController = rootNavController,
                        startDestination = HomeTabRoute,
                    ) {
                        // Every graph below is added to the same root NavHost with the shared
                        // rootNavController, so routes from any graph can navigate into any other.
                        with(homeGraphBuilder) { addHomeRoutes(
                            rootNavController,
                            onNavigateToMissionDetail,
                        ) }
                        with(subjectGalleryGraph) { addSubjectGalleryGraph(
                            rootNavController,
                            onNavigateToMissionDetail,
                        ) }
                        with(alnoVioGraph) { addAlnoVioGraph(
                            rootNavController,
                            onNavigateToMissionDetail,
                        ) }
                        with(dradeZoGraphBuilder) { addDradeZoRoutes(
                            rootNavController,
                            onNavigateToMissionDetail,
                        ) }
                        // Unlike the other graphs, the DrataVia tab graph receives no mission
                        // detail callback.
                        with(drataViaTabGraph) { addDrataViaTabGraph(
                            rootNavController,
                        ) }
                    }
                },
            )
        }
    }
}
