/*
 * Shows the screen for registering on the web. The public composable gathers the clipboard, a
 * coroutine scope, snackbar state and the localized confirmation text, then builds a copy-link
 * callback and passes it to a private stateless overload that lays out the screen. That overload
 * stacks a description, the shared payment content and a login footer in one scrolling column
 * under an app bar with a back icon. Copying logs an analytics button event, puts the url on the
 * clipboard and shows a snackbar, while tapping the highlighted footer text calls onLoginClick.
 */
package app.registerAccount.registerOnWeb

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import analytics.ScreenInfo
import app.appbar.AppBar
import app.resources.ResourceIds
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as sendAnalyticsEvent
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.CaptionTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.iab.IABPaymentComposables
import kotlinx.coroutines.launch

/**
 * Holds the stateful pieces so the private overload gets only values and callbacks; screenInfo is
 * used only for the analytics event and is not passed further down.
 */
@Composable
fun AmazonAccountRegisterOnWebContent(
    url: String,
    screenInfo: ScreenInfo,
    screenKindEnum: ScreenKindEnum,
    id: Int,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here during composition because stringResource is composable and cannot be called
    // inside the click lambda that later uses the text.
    val message = stringResource(ResourceIds.linkCopied)
    AmazonAccountRegisterOnWebContent(
        url = url,
        snackbarHostState = snackbarHostState,
        screenKindEnum = screenKindEnum,
        id = id,
        onCopyLinkClick = {
            sendAnalyticsEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "copy-link")
            clipboardManager.setText(AnnotatedString(url))
            scope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in the
                // composition-bound scope instead of the click handler; each click launches its
                // own coroutine on the same host.
                snackbarHostState.showSnackbar(message)
            }
        },
        onLoginClick = onLoginClick,
        onBackClick = onBackClick,
    )
}

@Composable
private fun AmazonAccountRegisterOnWebContent(
    url: String,
    snackbarHostState: SnackbarHostState,
    screenKindEnum: ScreenKindEnum,
    id: Int,
    onCopyLinkClick: () -> Unit,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The snackbar host reads the same SnackbarHostState that the copy callback writes to, which
    // is how the confirmation appears on this screen.
    Scaffold(
        topBar = {
            AppBar.compactAppBar(
                stringResource(ResourceIds.appBarTitle),
                AppBar.NavigationIcon.BackIcon(onBackClick)
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = SurfaceColors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(Spacing.SIZE_24.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(ResourceIds.registerOnWebDescription),
                style = TypographyTokens.body.copy(color = ContentColorTokens.primary),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            // onCopyLinkClick is handed only to this call, so it is the single route from this
            // screen to the clipboard, analytics event and snackbar.
            IABPaymentComposables.paymentContent(
                regularSubPlanUrl = url,
                screenKind = screenKindEnum,
                productId = id,
                onCopyLinkClick = onCopyLinkClick
            )
            // onLoginClick reaches the user only through the tagged span built in Footer.
            Footer(onLoginClick = onLoginClick)
        }
    }
}

/**
 * Builds prefix, highlighted link text and suffix into one AnnotatedString so a single
 * ClickableText can tell which part was tapped.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun Footer(
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val string = stringResource(ResourceIds.loginLink)
    val registerText = buildAnnotatedString {
        append(stringResource(ResourceIds.loginPrefix))
        // The tag "login" must match the lookup in onClick; the annotation value is empty and
        // never read, so only the tag carries meaning.
        withAnnotation(tag = "login", annotation = "") {
            withStyle(SpanStyle(color = AccentColors.primary)) {
                append(string)
            }
        }
        append(stringResource(ResourceIds.loginSuffix))
    }
    ClickableText(
        text = registerText,
        modifier = modifier,
        style = CaptionTypographyTokens.caption.copy(color = ContentColorTokens.secondary),
        onClick = { offset ->
            // Only a click inside the "login" span triggers the callback.
            registerText
                .getStringAnnotations("login", offset, offset)
                .firstOrNull()?.let {
                    // For example, a tap on the prefix gives an offset outside the tagged range,
                    // the list is empty and nothing is called.
                    onLoginClick()
                }
        }
    )
}
