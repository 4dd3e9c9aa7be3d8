/*
 * Builds the navigation graph for the elementary section: one NavHost holds a home graph and a
 * separate onboarding graph. The home graph nests the settings, mission settings, topic list,
 * lesson list, drawing and badge routes. Moves between screens inside this graph go through
 * navController's extension helpers, while every move to a screen outside it is handed up through
 * the lambda parameters unchanged. Onboarding runs as a chain in which each screen's callback
 * opens the next: parent guide, optional opening movie, PrileRio guide, PrileRio settings,
 * notification permission, Kikumaru introduction, then home.
 */
package jp.ellanix.tara.elementary.router

import Yd.p_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.curriculum.navigateToSettings
import app.curriculum.settingsGraph
import app.home.homeGraph
import app.home.navigateToHomeSingleTop
import app.onboarding.addKikumaruRoute
import app.onboarding.navigateToKikumaruIntroduce
import app.onboarding.navigateToOnboardingNotificationPermission
import app.onboarding.onboardingNotificationPermission
import app.onboarding.navigateToOnboardingOpeningMovie
import app.onboarding.navigateToOnboardingPrileRioGuide
import app.onboarding.onboardingOpeningMovie
import app.onboarding.onboardingParentGuideGraph
import app.onboarding.onboardingPrileRioGuide
import drawing.calvoTraScreen
import drawing.navigateToCalvoTra
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.feature.achievementBadge.navigateToBadgeList
import jp.ellanix.tara.elementary.feature.achievementBadge.registerListRoute
import jp.ellanix.tara.elementary.feature.settings.mission.changeStartMissionSettingsScreen
import jp.ellanix.tara.elementary.feature.settings.mission.missionSettingsGraph
import jp.ellanix.tara.elementary.feature.settings.mission.navigateToBrivoZo
import jp.ellanix.tara.elementary.feature.settings.mission.navigateToMissionSettings
import jp.ellanix.tara.elementary.feature.prilerio.navigateToPrileRioSettings
import jp.ellanix.tara.elementary.feature.prilerio.prileRioSettingsScreen
import lessonlist.addLessonListRoute
import lessonlist.navigateToLessonList
import subjectselect.navigateToTopicList
import subjectselect.registerTopicList

/**
 * startDestination has to name a route registered in this builder, in either the home or the
 * onboarding graph, or NavHost cannot resolve it; navigateToLearning is shared by the home
 * recommendation and the lesson list.
 */
@Composable
fun ElementaryNavHost(
    startDestination: String,
    navController: NavHostController,
    navigateToAppSettings: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToDrataVia: () -> Unit,
    navigateToAyaNews: () -> Unit,
    navigateToLearning: p_2,
    navigateToLandenix: (String) -> Unit,
    navigateToUpsell: () -> Unit,
    navigateToGooglePlay: (String) -> Unit,
    navigateToAyaCourseSets: () -> Unit,
    navigateToCurriculum: (String) -> Unit,
    navigateToPrileRioGuide: () -> Unit,
) {
    // The home and onboarding graphs are siblings under this one NavHost, so all of their routes
    // share navController's single back stack.
    NavHost(navController, startDestination) {
        // メイン画面のNavigation
        homeGraph(
            onSettingsClick = {
                navController.navigateToSettings()
            },
            onOpenLandenix = navigateToLandenix,
            onFreeLearningClick = {
                navController.navigateToTopicList(ElementarySubjectCode.ARITHMETIC)
            },
            onAchievementBadgeClick = {
                navController.navigateToBadgeList()
            },
            onRecommendLessonClick = navigateToLearning,
            onClickNavigateToLastStudiedLesson = { elementarySubjectCode, topicCode ->
                if (topicCode != null) {
                    // A last-studied lesson with a topic code goes straight to that topic's lesson
                    // list with a null grade code, skipping the topic list.
                    navController.navigateToLessonList(null, topicCode)
                } else {
                    // Without a topic code, it falls back to the topic list for the subject that
                    // was last studied.
                    navController.navigateToTopicList(elementarySubjectCode)
                }
            },
            onClickNavigateToUpsell = navigateToUpsell,
            onClickNavigateToGooglePlay = navigateToGooglePlay,
            navigateToCalvoTra = navController::navigateToCalvoTra,
        ) {
            // Settings is nested inside the home graph, and popBackStack is bound to navigateUp,
            // so leaving settings goes up one level rather than popping to a fixed route.
            settingsGraph(
                navigateToApplicationSettings = navigateToAppSettings,
                navigateToMissionSettings = {
                    navController.navigateToMissionSettings()
                },
                navigateToPrileRioSettings = {
                    navController.navigateToPrileRioSettings(false)
                },
                navigateToProfileSettings = navigateToProfile,
                navigateToStudyHistory = navigateToDrataVia,
                navigateToNewsList = navigateToAyaNews,
                navigateToAyaCourseSets = navigateToAyaCourseSets,
                popBackStack = navController::navigateUp,
                navigateToCurriculum = navigateToCurriculum,
            ) {
                // Mission settings nests the start-mission editor, and editing a subject hands its
                // series code, subject name and subject code unchanged to the BrivoZo route.
                missionSettingsGraph(
                    onEditClick = { seriesCode, subjectName, subjectCode ->
                        navController.navigateToBrivoZo(seriesCode, subjectName, subjectCode)
                    },
                    onBackClick = navController::navigateUp,
                ) {
                    // Both back and a saved start mission return to the mission settings screen
                    // through navigateUp.
                    changeStartMissionSettingsScreen(
                        onBackClick = navController::navigateUp,
                        onStartMissionUpdated = navController::navigateUp,
                    )
                }

                // Reached from the settings menu with navigateToPrileRioSettings(false); its later
                // and next buttons both continue to the notification permission screen.
                prileRioSettingsScreen(
                    onFaqLinkClick = navigateToPrileRioGuide,
                    onAppSettingLinkClick = navigateToAppSettings,
                    onLaterClick = {
                        navController.navigateToOnboardingNotificationPermission()
                    },
                    onNextClick = {
                        navController.navigateToOnboardingNotificationPermission()
                    },
                    onBackClick = navController::navigateUp,
                )
            }

            // The topic list forwards the selected grade code, which may be null, together with
            // the topic code to the lesson list, whereas the home shortcut always passes null for
            // the grade code.
            registerTopicList(
                onBackClick = {
                    navController.navigateUp()
                },
                onTopicClick = { gradeCode: String?, topicCode ->
                    navController.navigateToLessonList(gradeCode, topicCode)
                },
                onClickGuideToAyaDialog = navigateToAyaCourseSets,
            )

            // The lesson list reuses the same learning, upsell and course-set exits as the home
            // graph, so each of them leaves this NavHost.
            addLessonListRoute(
                onClickUpButton = {
                    navController.navigateUp()
                },
                navigateToLearning = navigateToLearning,
                navigateToUpsell = navigateToUpsell,
                navigateToAyaCourseSets = navigateToAyaCourseSets,
            )

            // きくまる家族お絵描きモジュールのナビゲーション
            calvoTraScreen(onBack = navController::navigateUp)

            // わたしの成果画面の勲章一覧
            registerListRoute(onBack = { navController.navigateUp() })
        }

        // オンボーディング画面のnavigation
        onboardingParentGuideGraph(
            onPlayMovieClick = navController::navigateToOnboardingOpeningMovie,
            onStartClick = {
                navController.navigateToOnboardingPrileRioGuide()
            },
        ) {
            // Skipping the movie and finishing it both lead to the PrileRio guide, the same
            // destination as the parent guide's start button, so the movie is an optional detour.
            onboardingOpeningMovie(
                onSkip = {
                    navController.navigateToOnboardingPrileRioGuide()
                },
                onVideoEnded = {
                    navController.navigateToOnboardingPrileRioGuide()
                },
            )

            // The onboarding path opens PrileRio settings with true, while the settings menu
            // passes false.
            onboardingPrileRioGuide(onNextClick = {
                navController.navigateToPrileRioSettings(true)
            })

            onboardingNotificationPermission {
                // Finishing the permission step always moves on to the Kikumaru introduction,
                // whichever PrileRio settings button led here.
                navController.navigateToKikumaruIntroduce()
            }

            addKikumaruRoute {
                // Onboarding ends by opening home as a single-top destination.
                navController.navigateToHomeSingleTop()
            }

            // PrileRio settings is registered again inside the onboarding graph, with the same
            // callbacks as the copy in the settings graph.
            prileRioSettingsScreen(
                onFaqLinkClick = navigateToPrileRioGuide,
                onAppSettingLinkClick = navigateToAppSettings,
                onLaterClick = {
                    navController.navigateToOnboardingNotificationPermission()
                },
                onNextClick = {
                    navController.navigateToOnboardingNotificationPermission()
                },
                onBackClick = navController::navigateUp,
            )
        }
    }
}
