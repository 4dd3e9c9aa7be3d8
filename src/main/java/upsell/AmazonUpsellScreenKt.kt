/*
 * Shows an upsell screen for a subscription plan offered through a link. AmazonUpsellScreen owns
 * the state and side effects, and AmazonUpsellContent only lays out the scaffold, the payment card
 * and a footer note. The screen remembers a snackbar host state and a coroutine scope and hands
 * the host state down to the content. When the copy-link button fires, it logs an analytics event,
 * puts the url on the clipboard and then shows a confirmation snackbar. Both close callbacks pass
 * through unchanged.
 */
package upsell

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import analytics.ScreenInfo
import app.elbetia.JuniorHighScaffold
import app.resources.R
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.iab.IABPaymentComposables
import jp.ellanix.tara.student.feature.upsell.UpsellScreenTemplate
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; a snackbar shown on the host state passed in here appears inside this
 * scaffold.
 */
@Composable
fun AmazonUpsellContent(
    snackbarHostState: SnackbarHostState,
    url: String,
    screenKind: ScreenKindEnum,
    productId: Int,
    onCloseClicked: () -> Unit,
    onModalCloseClicked: () -> Unit,
    onCopyLinkClick: () -> Unit,
) {
    // The padding the scaffold supplies is applied to the template, so the template's content
    // stays clear of the scaffold's own slots.
    JuniorHighScaffold(
        snackbarHostState = snackbarHostState,
    ) { paddingValues ->
        UpsellScreenTemplate(
            modifier = Modifier
                .padding(paddingValues),
            paymentCard = {
                IABPaymentComposables.paymentContent(
                    screenKind = screenKind,
                    productId = productId,
                    regularSubPlanUrl = url,
                    onCopyLinkClick = onCopyLinkClick,
                )
            },
            footer = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Spacing.SIZE_16.size,
                            bottom = Spacing.SIZE_24.size,
                        ),
                    text = stringResource(
                        id = R.string.amazon_upsell_footer
                    ),
                    style = TypographyTokens.body().copy(
                        color = ContentColorTokens.tertiary()
                    )
                )
            },
            onCloseClicked = onCloseClicked,
            onModalCloseClicked = onModalCloseClicked
        )
    }
}

@Composable
fun AmazonUpsellScreen(
    screenInfo: ScreenInfo,
    productId: Int,
    url: String,
    screenKind: ScreenKindEnum,
    onCloseClick: () -> Unit,
    onModalCloseClick: () -> Unit
) {
    // The clipboard manager is read during composition because the click lambda below cannot read
    // composition locals.
    val clipboardManager = LocalClipboardManager.current
    // This scope is tied to this composition, so a pending snackbar coroutine is cancelled when
    // the screen leaves.
    val scope = rememberCoroutineScope()
    // Remember keeps one host state across recompositions, so a snackbar on screen is not dropped.
    val snackbarHostState = remember { SnackbarHostState() }
    // The label is resolved here because stringResource is composable and cannot be called inside
    // the click handler.
    val snackbarLabel = stringResource(R.string.link_copied)
    AmazonUpsellContent(
        snackbarHostState = snackbarHostState,
        url = url,
        screenKind = screenKind,
        productId = productId,
        onCloseClicked = onCloseClick,
        onModalCloseClicked = onModalCloseClick,
        onCopyLinkClick = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenInfo,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "copy-link"
            )
            clipboardManager.setText(AnnotatedString(url))
            scope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
                // coroutine instead of the click handler itself.
                snackbarHostState.showSnackbar(
                    message = snackbarLabel,
                )
            }
        }
    )
}
