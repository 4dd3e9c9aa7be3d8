/*
 * Draws the badge-earned dialog from one fragment and three callbacks. Screen first picks the
 * latest unconfirmed badge and returns without drawing anything when there is none. Otherwise a
 * LaunchedEffect keyed on that badge logs the view and calls the view model's load, and the dialog
 * shows the badge's name, image and description. The close button, the OK button and the list
 * button each run their own callback. The last two do so through click handlers that also log an
 * analytics event and play a sound.
 */
package achievementbadge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel
import app.achievement.AchievementBadgeEarnedFragment as AchievementBadgeEarned
import app.dialog.DialogButtons
import app.dialog.DialogHeader
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.ui.ProvideScreenInfo
import app.elementary.ui.rememberClickHandler
import app.elementary.widgets.WidthSpec
import app.resources.R
import coil.compose.AsyncImage
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * The badge-earned popup (written from its callers, showEarnedGate and AchievementBadgeAnalytics; no
 * definition stands in the source): the latest badge the child earned and has not seen, with its
 * image and description. Showing it confirms the badge to the server (AchievementBadgeViewModel), so
 * it is shown once; OK closes it, the second button closes it and opens the badge list.
 */
object AchievementBadgeEarnedScreen {
    /**
     * Only fragment.achievementBadgeStatus is read; viewModel defaults to hiltViewModel(), so
     * callers usually pass just the fragment and callbacks.
     */
    @Composable
    fun Screen(
        fragment: AchievementBadgeEarned,
        onDismiss: () -> Unit,
        goToList: () -> Unit,
        onClose: () -> Unit,
        viewModel: AchievementBadgeViewModel = hiltViewModel(),
    ) {
        // A null latest badge ends the call here, before the effect is registered, so nothing is
        // drawn, logged or loaded for an empty status.
        val badge = fragment.achievementBadgeStatus.latestUnconfirmedAchievedBadge?.latestUnconfirmedAchievedBadgeFragment ?: return
        // Keyed on badge, the effect runs once per badge value rather than on every recomposition;
        // a different badge value starts it again.
        LaunchedEffect(badge) {
            // The view is logged before load is called.
            AchievementBadgeAnalytics.AchievementBadgeViewLogger.logView(badge)
            viewModel.load()
        }
        // Everything inside reports under AchievementBadgeAnalytics.screenName.
        ProvideScreenInfo(AchievementBadgeAnalytics.screenName) {
            // The close button's handler passes null as its event, so only OK and the list button
            // carry analytics events. Dismissing the dialog and tapping OK both end in onDismiss,
            // while the list button runs goToList.
            DialogTemplates.scrollDialog(
                dialogProperty = ElementaryDialogProperty(onDismiss = onDismiss),
                headerProperty = DialogHeader.CloseButton(onClose = rememberClickHandler(null, onClick = onClose)),
                bodyProperty = DialogTitleStyle.DefaultStyle(
                    title = DialogTitle(text = badge.name, size = ElementaryDialogBodyTitleSize.Small),
                    content = {
                        AsyncImage(
                            model = badge.imageUrl,
                            contentDescription = null,
                            modifier = Modifier.padding(top = SpacingTokens.space24).size(160.dp),
                        )
                        Text(
                            text = badge.description,
                            modifier = Modifier.padding(vertical = SpacingTokens.space24),
                            textAlign = TextAlign.Center,
                            style = ElementaryRegularTextStyle.getRegularSize24().copy(
                                color = ElementaryColorPalette.textPrimary,
                                lineHeight = 1.7.em,
                            ),
                        )
                    },
                    alignment = ElementaryDialogBodyAlignment.Center,
                ),
                footerProperty = DialogButtons.Buttons(
                    positiveButton = ElementaryDialogButtonProperty(
                        text = stringResource(R.string.ok),
                        onClick = rememberClickHandler(AchievementBadgeAnalytics.okEvent, SoundEffect.ELEMENTARY_NORMAL, onDismiss),
                    ),
                    negativeButtons = listOf(
                        ElementaryDialogButtonProperty(
                            text = stringResource(R.string.achievement_badge_list_title),
                            onClick = rememberClickHandler(AchievementBadgeAnalytics.badgeListEvent, SoundEffect.ELEMENTARY_NORMAL, goToList),
                        ),
                    ),
                    buttonWidth = WidthSpec.Fixed(200.dp),
                ),
            )
        }
    }
}
