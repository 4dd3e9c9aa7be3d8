package navigation

import androidx.navigation.NavGraphBuilder
import app.fragment.SubjectCardFragment

/**
 * The subject gallery destination (implemented by app.launch.navigation.SubjectGalleryNavigationImpl;
 * the Java placeholder of the same name stays out of the build).
 */
interface SubjectGalleryNavigation {
    /**
     * An extension on the caller's graph builder. onNext receives the chosen subject card.
     */
    fun NavGraphBuilder.addRoutes(onNext: (SubjectCardFragment) -> Unit)
}
