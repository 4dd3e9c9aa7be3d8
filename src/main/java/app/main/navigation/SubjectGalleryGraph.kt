/*
 * Builds the subject-gallery tab as one nested graph keyed by SubjectGalleryTabRoute that opens on
 * the SUBJECT_GALLERY top-level route. The subject list routes and the course curriculum routes
 * are both added to this one builder. A course list pushed from the gallery therefore stays inside
 * this tab's back stack. The mission-detail callback is handed to the course routes unchanged.
 */
package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import jp.ellanix.tara.original.feature.main.navigation.SubjectGalleryTabRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import jp.ellanix.tara.original.navigation.CourseListRoute
import navigation.SubjectGalleryNavigation

/**
 * 科目ギャラリー
 */
class SubjectGalleryGraph(
    private val subjectGalleryNavigation: SubjectGalleryNavigation,
    private val courseGraphBuilder: CourseGraphBuilder,
) {
    fun NavGraphBuilder.addSubjectGalleryGraph(
        navController: NavController,
        onNavigateToMissionDetail: (missionId: String) -> Unit,
    ) = destination(
        NavGraphBuilder(
            provider = provider,
            startDestination = TopLevelDestination.SUBJECT_GALLERY.route,
            route = SubjectGalleryTabRoute::class,
            typeMap = emptyMap()
        ).apply {
            // 科目一覧
            with(subjectGalleryNavigation) {
                // Picking a card pushes a CourseListRoute built from the card's code and name. No
                // popUpTo is set, so going back returns to the subject list.
                this@apply.addRoutes(
                    onNext = { card ->
                        navController.navigate(
                            route = CourseListRoute(
                                subjectCode = card.code,
                                subjectName = card.name,
                            )
                        )
                    },
                )
            }
            with(courseGraphBuilder) {
                // 科目カリキュラム用
                this@apply.addCourseRoutes(
                    navController = navController,
                    onNavigateToMissionDetail = onNavigateToMissionDetail,
                )
            }
        }
    )
}
