package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import feature.subjectgallery.composeSubjectGallery
import jp.ellanix.tara.original.navigation.SubjectGalleryRoute
import navigation.SubjectGalleryNavigation

/**
 * Takes no dependencies; the graph only forwards course list navigation with a subject code.
 */
class SubjectGalleryNavigationImpl(

) : SubjectGalleryNavigation {
    override fun NavGraphBuilder.subjectGalleryGraph(
        onNavigateToCourseList: (subjectCode: String) -> Unit
    ) {
        // The route carries no arguments, so the back stack entry is not read.
        composable<SubjectGalleryRoute> {
            composeSubjectGallery(
                onNavigateToCourseList = onNavigateToCourseList
            )
        }
    }
}
