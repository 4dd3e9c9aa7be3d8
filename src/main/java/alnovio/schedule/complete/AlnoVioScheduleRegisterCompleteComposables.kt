/*
 * Renders the screen shown once a schedule registration is complete: a scaffold whose body is the
 * shared content lambda from ComposableSingletons and whose bottom bar holds a divider above a
 * full-width close button. Pressing the button first logs an analytics event tagged with the given
 * screen info, then passes control to the caller's onCloseClicked.
 */
package alnovio.schedule.complete

import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as trackEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.ui.button.MainButton
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import analytics.ScreenInfo

internal object AlnoVioScheduleRegisterCompleteComposables {
    @Composable
    fun Content(
        screenInfo: ScreenInfo,
        onCloseClicked: () -> Unit,
    ) {
        // Only the bottom bar depends on the parameters; the body is a prebuilt lambda that
        // receives padding values from the scaffold.
        JuniorHighScaffold(
            bottomBar = {
                Column(
                    modifier = Modifier.navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A one-unit divider across the full width separates the button from the body
                    // above it.
                    Border.Solid.Size1(Modifier.fillMaxWidth(), TextColors.divider)

                    // The event is logged before onCloseClicked runs, so it is sent even if the
                    // callback leaves this screen.
                    MainButton.Primary.Large(
                        modifier = Modifier
                            .padding(Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        label = stringResource(ResourceIds.close),
                        onClick = {
                            trackEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "close")
                            onCloseClicked()
                        }
                    )
                }
            },
            content = ComposableSingletons.content,
        )
    }
}
