/*
 * Adds the subject gallery destination to a navigation graph without reading any route arguments.
 * The host's onNext callback receives the SubjectCardFragment that the screen passes to
 * onNavigateToCourseList.
 */
package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.fragment.SubjectCardFragment
import feature.subjectgallery.ComposeSubjectGalleryFragment
import jp.ellanix.tara.original.navigation.SubjectGalleryRoute
import navigation.SubjectGalleryNavigation

class SubjectGalleryNavigationImpl(

) : SubjectGalleryNavigation {
    override fun NavGraphBuilder.addRoutes(
        onNext: (SubjectCardFragment) -> Unit
    ) {
        composable<SubjectGalleryRoute> {
            ComposeSubjectGalleryFragment(
                onNavigateToCourseList = onNext
            )
        }
    }
}
