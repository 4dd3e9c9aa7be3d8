/*
 * Shares one enter animation that slides incoming content upward into its container over 300
 * milliseconds, for any content transition.
 */
package app.elementary.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween

object EnterTransitions {
    val enterTransition: (AnimatedContentTransitionScope<*>.() -> EnterTransition) = {
        slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = tween(300)
        )
    }
}
