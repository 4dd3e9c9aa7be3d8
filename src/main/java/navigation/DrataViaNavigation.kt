package navigation

import androidx.navigation.NavGraphBuilder

/**
 * The junior-high study report destination (implemented by app.launch.navigation.DrataViaNavigationImpl;
 * the Java placeholder of the same name stays out of the build). addRoutes is the form the main
 * shell's graph builders call.
 */
interface DrataViaNavigation {
    fun NavGraphBuilder.drataViaGraph(onCloseClick: () -> Unit)

    /**
     * This is also a member extension, so callers need the interface in scope as a receiver, e.g.
     * with(navigation) { builder.addRoutes(onClose) }.
     */
    fun NavGraphBuilder.addRoutes(onClose: () -> Unit) = drataViaGraph(onClose)
}
