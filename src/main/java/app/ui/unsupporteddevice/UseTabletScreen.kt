/*
 * Shows a scrollable screen telling the user this device is unsupported, pointing them to the
 * elementary app, with an optional back button and an optional primary button.
 * unsupportedDeviceScreen is the public entry point. It wraps the caller's callbacks, adds an
 * analytics log before an external link is opened, and passes everything to
 * elementaryUseTabletContent. That content composable lays out a headline, the app icon, two
 * notices, the recommended-environment link button and an info box in a single column. The link
 * button in recommendedEnvironmentSection sends a fixed URL up through onLinkClick. So the page to
 * open is chosen there, while logging and opening are decided by the public screen.
 */
package app.ui.unsupporteddevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.resources.ResourceIds
import analytics.ScreenInfo
import app.support.ExternalLinks
import app.appbar.AppBar
import app.elbetia.JuniorHighScaffold
import app.ui.brand.painterResource
import app.ui.button.PrimaryTextButton.CenterTextButtons
import app.ui.button.PrimaryTextButton.SideTextButtons
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Draws an empty rounded surface in the info colour. It has no children, so its visible size comes
 * entirely from the modifier, which the caller sets to full width.
 */
@Composable
private fun appDownloadCodeBox(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = Radius.SIZE_4.radius,
        color = InfoColors.surface(),
    ) {}
}

/**
 * Stacks a label above a 100 dp image with 8 dp between them, both aligned to the start edge. The
 * icon argument is a drawable resource id that is passed straight to painterResource.
 */
@Composable
internal fun appDownloadCodeText(text: String, icon: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        horizontalAlignment = Alignment.Start,
    ) {
        // Clip and background come before width, so the pill shape and fill cover the whole 100 dp
        // box. Text longer than that wraps inside the box and stays centred.
        Text(
            text = text,
            style = TypographyTokens.body()
                .copy(
                    color = ChipColors.text(),
                    textAlign = TextAlign.Center,
                ),
            modifier = Modifier
                .clip(CircleShape)
                .background(InfoColors.background())
                .width(100.dp),
        )
        Image(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
        )
    }
}

@Composable
private fun recommendedEnvironmentSection(onLinkClick: (url: String) -> Unit, modifier: Modifier = Modifier) {
    // The string is resolved here because stringResource is composable and cannot be called inside
    // the onClick lambda.
    val tabletRecommendedEnvText = stringResource(ResourceIds.tabletRecommendedEnv)

    // The click sends a fixed help URL to onLinkClick instead of opening it, so the caller decides
    // how links are logged and opened.
    SideTextButtons.small(
        text = tabletRecommendedEnvText,
        modifier = modifier,
        onClick = {
            onLinkClick("https://help.example/faq/article/000002249")
        },
    )
}

@Composable
private fun elementaryUseTabletContent(
    onLinkClick: (url: String) -> Unit,
    onPrimaryButtonClick: (() -> Unit)?,
    onBackClick: (() -> Unit)?,
) {
    // All four strings are resolved once in this composition and captured by the scaffold slot
    // lambdas below.
    val elementaryAppDownloadInstructionText = stringResource(ResourceIds.elementaryAppDownloadInstruction)
    val elementaryAppUnsupportedText = stringResource(ResourceIds.elementaryAppUnsupported)
    val elementaryAppReinstallNoticeText = stringResource(ResourceIds.elementaryAppReinstallNotice)
    val useTabletButtonText = stringResource(ResourceIds.useTabletButton)

    JuniorHighScaffold(
        topBar = {
            onBackClick?.let {
                AppBar.compactAppBar(
                    navigationIcon = AppBar.NavigationIcon.BackIcon(it),
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
                    .padding(
                        horizontal = Spacing.SIZE_16.size,
                        vertical = Spacing.SIZE_24.size,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The column's padding comes after verticalScroll, so the scaffold insets and
                // outer spacing scroll with the content instead of staying fixed. Items are
                // start-aligned unless they set their own alignment, as the icon and the primary
                // button do.
                Text(
                    text = elementaryAppDownloadInstructionText,
                    style = TypographyTokens.headline()
                        .copy(
                            color = ChipColors.text(),
                        ),
                )
                // A null contentDescription keeps this decorative image out of accessibility
                // announcements. It is centred horizontally with 48 dp of space above it.
                Image(
                    painter = painterResource(JuniorHighIcon.tara_elementary_juniorhigh_app),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_48.size)
                        .size(96.dp)
                        .align(Alignment.CenterHorizontally),
                )
                Text(
                    text = elementaryAppUnsupportedText,
                    style = TypographyTokens.caption()
                        .copy(
                            color = ChipColors.text(),
                        ),
                    modifier = Modifier.padding(top = Spacing.SIZE_48.size),
                )
                Text(
                    text = elementaryAppReinstallNoticeText,
                    style = TextTokens.body()
                        .copy(
                            color = ChipColors.text(),
                        ),
                    modifier = Modifier.padding(top = Spacing.SIZE_16.size),
                )
                // Top padding of only 4 dp keeps the link visually attached to the reinstall
                // notice above it.
                recommendedEnvironmentSection(
                    onLinkClick = onLinkClick,
                    modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                )
                appDownloadCodeBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_16.size),
                )

                // With a null onPrimaryButtonClick the button is omitted, and the info box becomes
                // the last item in the column.
                onPrimaryButtonClick?.let {
                    CenterTextButtons.medium(
                        text = useTabletButtonText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = Spacing.SIZE_16.size),
                        onClick = it,
                    )
                }
            }
        },
    )
}

/**
 * タブレット未対応のため使用NGを表示する画面。
 *
 * @param onPrimaryClick プライマリボタン押下時のコールバック。null の場合はボタンを表示しない
 * @param onBackClick 戻る押下時のコールバック。null の場合は戻るボタンを表示しない
 */
@Composable
fun unsupportedDeviceScreen(
    screenInfo: ScreenInfo,
    onPrimaryClick: (() -> Unit)?,
    onBackClick: (() -> Unit)?,
) {
    // The context and lifecycle owner are read during composition and captured by the link lambda.
    // The click runs outside composition, where these locals cannot be read.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Arguments are positional: the link handler comes first, then the primary and back callbacks,
    // which pass through unchanged.
    elementaryUseTabletContent(
        { url ->
            // タップを記録してからリンクを開く
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.BUTTON,
                "recommended-environment",
            )
            // The logged event carries no URL, so every link from this content is recorded under
            // the same component name, whatever page it opens.
            ExternalLinks.openInCustomTab(context, lifecycleOwner, url)
        },
        onPrimaryClick,
        onBackClick,
    )
}
