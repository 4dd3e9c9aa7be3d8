/*
 * Adds one lazy-list item with a centred row of three texts: a terms-of-service link, connecting
 * text, and a privacy-policy link. Both links share one accent-coloured, underlined style and are
 * clickable. Each click logs an analytics button event labelled with its own name and then calls
 * the caller's handler. The middle text is plain and has no click handler.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.student.feature.registerAccount.student_profile.logger
import resources.R

private val screen = logger

/**
 * Both links use this one style so they look alike; it keeps the body typography and only changes
 * the colour and adds an underline.
 */
private val linkStyle = TypographyTokens.body.copy(
    color = AccentColors.OctoberLeaves,
    textDecoration = TextDecoration.Underline
)

fun LazyListScope.profileConsentLinks(
    onClickTerms: () -> Unit,
    onClickPrivacyPolicy: () -> Unit
) {
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("AccountRegisterParentProfileComposables.ConsentLinks"),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.profile_consent_terms_of_service),
                modifier = Modifier.clickable {
                    // The event is logged before onClickTerms runs, so it is recorded whatever the
                    // handler does next.
                    logScreenComponentEvent(screen, FirebaseAnalyticsComponent.BUTTON, "terms-of-service")
                    onClickTerms()
                },
                style = linkStyle
            )
            // The connecting text uses the primary content colour with no underline or click
            // handler, which sets it apart from the links on either side.
            Text(
                text = stringResource(id = R.string.profile_consent_conjunction),
                style = TypographyTokens.body.copy(
                    color = ContentColorTokens.primary
                )
            )
            Text(
                text = stringResource(id = R.string.profile_consent_privacy_policy),
                modifier = Modifier.clickable {
                    // Follows the same order as the terms link: it logs under "privacy-policy"
                    // first, then calls onClickPrivacyPolicy.
                    logScreenComponentEvent(screen, FirebaseAnalyticsComponent.BUTTON, "privacy-policy")
                    onClickPrivacyPolicy()
                },
                style = linkStyle
            )
        }
    }
}
