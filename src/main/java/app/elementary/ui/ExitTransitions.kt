/*
 * Shares one exit animation that slides outgoing content downward out of its container over 300
 * milliseconds, for any content transition.
 */
package app.elementary.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween

object ExitTransitions {
    val exitTransition: (AnimatedContentTransitionScope<*>.() -> ExitTransition) = {
        slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = tween(300)
        )
    }
}
