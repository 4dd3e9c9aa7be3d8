/*
 * Adds a course-introductions row to the receiver, but only if the fragment has introductions. The
 * row is a model whose bound view hosts a ComposeView. That view shows a course section, built
 * from the course of each introduction and tagged with the screen code and click-log parameters,
 * followed by a divider. The content is set inside the bind listener, so it is only set up when
 * the model binds to a view.
 */
package jp.ellanix.tara.original.feature.missionDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.airbnb.epoxy.J_2
import introduction.IntroductionSource as ClickLogParams
import app.course.NorviVikSection
import app.norviVik.CourseIntroductionsFragment
import jp.ellanix.tara.original.common.designSystem.token.Divider
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import app.binding.ComposeHostBinding as ItemComposeBinding
import analytics.ScreenInfo

internal fun J_2.courseIntroductions(
    fragment: CourseIntroductionsFragment,
    screenInfo: ScreenInfo,
    clickLogParams: ClickLogParams
) {
    // If the list is empty, no model is added, so neither the section nor its divider appears.
    if (fragment.courseIntroductions.isNotEmpty()) {
        CourseIntroductionsModel().also {
            it.id("courseIntroductions")
            it.setOnModelBoundListener { _, view, _ ->
                val binding = view.dataBinding as ItemComposeBinding
                binding.composeView.apply {
                    // With this strategy, the composition lasts until the lifecycle of the view
                    // tree's lifecycle owner is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        Column {
                            // The list is read during composition, not when the model is built.
                            // Each introduction becomes its course, in the same order.
                            val models = fragment.courseIntroductions.map { it.course }
                            NorviVikSection(
                                items = models,
                                screenCode = screenInfo.value,
                                source = clickLogParams
                            )
                            // The divider sits below the section, with 16 horizontal and 24
                            // vertical spacing.
                            Divider.Horizontal.Line(
                                modifier = Modifier.padding(
                                    horizontal = Spacing.SIZE_16.size,
                                    vertical = Spacing.SIZE_24.size
                                ),
                                color = TextColors.divider
                            )
                        }
                    }
                }
            }
        }.also { add(it) }
    }
}
