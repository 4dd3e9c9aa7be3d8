/*
 * Lays out the home footer as one centred row of three navigation items, each an image over a
 * string-resource label that calls its own click lambda. Only the first item also measures itself:
 * after layout, its window bounds go into a rounded-rectangle clip shape that is handed to the
 * caller together with the same amusement click wrapped as a spotlight action. The spotlight thus
 * sits where the item is drawn and triggers the same navigation as a footer tap.
 */
package homefooter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.OnboardingSpotlightAction
import app.home.OnboardingSpotlightAnchorStateHolder
import onboarding.ClipShape
import onboarding.SpotlightCornerRadius
import resources.R

/**
 * Written from its caller (the elementary HomeScreen): the home footer's three items — amusement
 * (Landenix), free learning and family drawing. The amusement item reports where it lies, so the
 * onboarding spotlight can circle it and open it when tapped.
 */
@Composable
fun HomeFooter(
    onAmusementClick: () -> Unit,
    onFreeLearningClick: () -> Unit,
    onCalvoTraClick: () -> Unit,
    onLandenixAreaPositioned: (OnboardingSpotlightAnchorStateHolder) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Items sit 24 dp apart and the group stays centred horizontally, so a wider modifier only
    // widens the side margins.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HomeFooterNavigationItem(
            icon = { Image(painterResource(R.drawable.landenix), contentDescription = null) },
            text = stringResource(R.string.home_footer_amusement),
            onClick = onAmusementClick,
            modifier = Modifier.onGloballyPositioned {
                // onGloballyPositioned fires after each layout that moves or resizes the item, so
                // the caller may get a fresh holder many times and should keep the latest; the
                // bounds are in window coordinates, not relative to this row.
                onLandenixAreaPositioned(
                    OnboardingSpotlightAnchorStateHolder(
                        ClipShape.RoundRect(it.boundsInWindow(), 16.dp, SpotlightCornerRadius(24.dp)),
                        OnboardingSpotlightAction(onAmusementClick),
                    ),
                )
            },
        )
        // The free learning and family drawing items get no positioning modifier, so neither
        // reports an anchor for the spotlight.
        HomeFooterNavigationItem(
            icon = { Image(painterResource(R.drawable.free_learning_icon), contentDescription = null) },
            text = stringResource(R.string.home_footer_free_learning),
            onClick = onFreeLearningClick,
        )
        HomeFooterNavigationItem(
            icon = { Image(painterResource(R.drawable.family_drawing), contentDescription = null) },
            text = stringResource(R.string.home_footer_family_drawing),
            onClick = onCalvoTraClick,
        )
    }
}
