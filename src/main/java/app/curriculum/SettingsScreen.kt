/*
 * Renders the settings screen from CurriculumViewModel's state. SettingsScreen collects that state
 * and reloads the curriculum on every resume. It wraps each navigation callback in a logged click
 * handler and passes everything to the stateless SettingsContent. SettingsContent shows a nav bar
 * with a news link and, once a curriculum is present, a scrolling white card with a two-row grid
 * of settings buttons, a banner and a curriculum link. An error view and a loading overlay are
 * switched by the same state. MenuItemGrid and SettingIconButton build the grid, and
 * PreviewFactory feeds SettingsContent fixed states with no-op callbacks.
 */
package app.curriculum

import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.widgets.TextButton as ElementaryTextButton
import app.elementary.ui.ElementaryScaffold as BackgroundScaffold
import app.elementary.ui.ElementaryError
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.GuideToAyaBanner
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.elementary.ui.clickHandler as rememberLoggedArgClick
import app.elementary.ui.rememberClickHandler as rememberLoggedClick
import app.designsystem.shadow as elementaryShadow
import app.designsystem.painterResource as iconPainter
import app.settings.SettingsQuery
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.atoms.TextButton.Size as TextButtonSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette as ColorTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.BackgroundPattern
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import jp.ellanix.tara.elementary.common.ui.GuideToAyaBannerVariant
import app.progress.NavBar
import app.progress.NavBarItem
import resources.R

/**
 * One ScreenInfo value is shared by ScreenInfoProvider in SettingsScreen and by ElementaryError in
 * SettingsContent, so both report the same screen value.
 */
private val screenName =
    ScreenInfo(
        value = "elementary-settings",
    )

/**
 * Entry point that wires the view model and navigation lambdas into SettingsContent.
 * onClickPrileRioSettings is logged as "study-alarm-settings" and onDrataViaClick as
 * "study-report", matching the grid buttons they end up on. onClickCurriculum receives the
 * curriculum URL as its argument.
 */
@Composable
internal fun SettingsScreen(
    viewModel: CurriculumViewModel = hiltViewModel(),
    onClickNews: () -> Unit,
    onClickMissionSettings: () -> Unit,
    onClickPrileRioSettings: () -> Unit,
    onClickProfile: () -> Unit,
    onDrataViaClick: () -> Unit,
    onClickAppSettings: () -> Unit,
    onClickGuideToAyaBanner: () -> Unit,
    onClickCurriculum: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED. Each new ViewState recomposes
    // SettingsContent, where curriculum, throwable and isLoading each control a separate part of
    // the UI.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Runs on every move to RESUMED, not just the first, so coming back from any screen opened
    // here fetches the curriculum again. The error view's retry button calls the same
    // loadCurriculum.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = {
            viewModel.loadCurriculum()
        },
    )

    // onRetryClick is passed unwrapped, so retries get no click logging, unlike every navigation
    // callback built in this block.
    ScreenInfoProvider(screenInfo = screenName) {
        // Every callback is wrapped so that its click gets logged.
        SettingsContent(
            state = state,
            onClickNews = rememberLoggedClick(AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "news"), onClick = onClickNews),
            onClickMissionSettings =
                rememberLoggedClick(AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "mission-settings"), onClick = onClickMissionSettings),
            onClickPrileRioSettings =
                rememberLoggedClick(
                    AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "study-alarm-settings"),
                    onClick = onClickPrileRioSettings,
                ),
            onClickProfile = rememberLoggedClick(AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "profile"), onClick = onClickProfile),
            onDrataViaClick =
                rememberLoggedClick(AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "study-report"), onClick = onDrataViaClick),
            onClickAppSettings =
                rememberLoggedClick(AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "app-settings"), onClick = onClickAppSettings),
            onClickGuideToAyaBanner =
                rememberLoggedClick(AnalyticsEvent(FirebaseAnalyticsComponent.BANNER, "guide-to-aya"), onClick = onClickGuideToAyaBanner),
            onBackClick = rememberLoggedClick(AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "back"), onClick = onBackClick),
            onClickCurriculum =
                rememberLoggedArgClick(
                    AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "curriculum"),
                    SoundEffect.ELEMENTARY_NORMAL,
                    onClickCurriculum,
                ),
            onRetryClick = viewModel::loadCurriculum,
        )
    }
}

/**
 * Reads only the given ViewState and calls only the given lambdas, which is why PreviewFactory can
 * drive it with hand-built states. The curriculum content and the error view sit in one Box and
 * are not exclusive: if both fields are set, the error view is drawn on top of the card.
 */
@Composable
private fun SettingsContent(
    state: CurriculumViewModel.ViewState,
    onClickNews: () -> Unit,
    onClickMissionSettings: () -> Unit,
    onClickPrileRioSettings: () -> Unit,
    onClickProfile: () -> Unit,
    onDrataViaClick: () -> Unit,
    onClickAppSettings: () -> Unit,
    onClickGuideToAyaBanner: () -> Unit,
    onBackClick: () -> Unit,
    onClickCurriculum: (String) -> Unit,
    onRetryClick: () -> Unit,
) {
    // The header slot takes the nav bar with back handling and the news link. The body lambda
    // receives the scaffold's padding, which both the card and the error view apply so neither
    // slides under the header.
    BackgroundScaffold(
        pattern = BackgroundPattern.SETTINGS,
        header = {
            NavBar(
                title = stringResource(R.string.settings_title),
                onBackClick = onBackClick,
                navItem =
                    NavBarItem.Content {
                        // The news link is placed as the nav bar's trailing item, so it stays
                        // fixed while the list below scrolls.
                        News(
                            onClick = onClickNews,
                        )
                    },
            )
        },
    ) { paddingValues ->
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // A null curriculum shows no card at all, neither grid nor banner. So during the first
            // load, or after a failed one, only the loading overlay or the error view is visible.
            state.curriculum?.let { curriculum ->
                Surface(
                    modifier = Modifier.padding(paddingValues).fillMaxSize(),
                    shape = RoundedCornerShape(RadiusTokens.card),
                    color = Color.White,
                ) {
                    // Provides the BoxWithConstraintsScope that responsiveWidth is called on
                    // through this@BoxWithConstraints. This lets the grid size itself from the
                    // card's constraints rather than from the lazy item's.
                    BoxWithConstraints {
                        // spacedBy(24.dp, CenterVertically) puts 24dp between items and centres
                        // the whole group vertically when it is shorter than the card. Once it is
                        // taller, the list scrolls from the top.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(SpacingTokens.contentPadding),
                            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // A zero-height first item still takes part in spacedBy. It adds a
                            // 24dp gap above the grid on top of the content padding, so the grid
                            // starts contentPadding plus 24dp from the card's top edge.
                            item {
                                Spacer(
                                    modifier = Modifier.height(0.dp),
                                )
                            }
                            item {
                                // The five setting callbacks pass straight through. Their logging
                                // was already attached in SettingsScreen.
                                MenuItemGrid(
                                    onClickMissionSettings = onClickMissionSettings,
                                    onClickPrileRioSettings = onClickPrileRioSettings,
                                    onClickProfile = onClickProfile,
                                    onDrataViaClick = onDrataViaClick,
                                    onClickAppSettings = onClickAppSettings,
                                    // Width follows the available space, capped at 332.dp.
                                    modifier =
                                        this@BoxWithConstraints.responsiveWidth(
                                            Modifier,
                                            percent(50),
                                            332.dp,
                                        ),
                                )
                            }
                            item {
                                // Fills the list's width inside the content padding, while the
                                // grid above is narrowed by responsiveWidth.
                                GuideToAyaBanner(
                                    variant = GuideToAyaBannerVariant.ForParents,
                                    onClickGuideToAyaBanner = onClickGuideToAyaBanner,
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                            item {
                                // Shows the curriculum title and passes curriculum.url to
                                // onClickCurriculum. That callback is the wrapper built in
                                // SettingsScreen with the "curriculum" event and the
                                // ELEMENTARY_NORMAL sound effect.
                                ElementaryTextButton(
                                    text = curriculum.title,
                                    size = TextButtonSize.Small,
                                    onClick = {
                                        onClickCurriculum(curriculum.url)
                                    },
                                    trailingIcon = {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                            contentDescription = null,
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
            }

            // Shown whenever throwable is set, whether or not curriculum is also present. Retry
            // runs loadCurriculum again.
            state.throwable?.let { throwable ->
                ElementaryError(
                    throwable = throwable,
                    variant = ElementaryErrorVariant.ForChild,
                    onRetryClick = onRetryClick,
                    modifier = Modifier.padding(paddingValues),
                    screenInfo = screenName,
                )
            }
        }
    }

    // Emitted after the scaffold rather than inside the Box, and given isLoading on every
    // recomposition, so it is drawn above both the card and the error view.
    ElementaryLoading(
        state.isLoading,
    )
}

/**
 * Two rows of equal weight, so both rows get the same height under the intrinsic height. With grid
 * width W and gap g = SpacingTokens.space20, each top button is (W − g) / 2 wide and each bottom
 * button is (W − 2g) / 3. For example, with W = 332dp and g = 20dp, that gives 156dp and 97.33dp.
 */
@Composable
private fun MenuItemGrid(
    onClickMissionSettings: () -> Unit,
    onClickPrileRioSettings: () -> Unit,
    onClickProfile: () -> Unit,
    onDrataViaClick: () -> Unit,
    onClickAppSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The grid sits in a LazyColumn item, where the height is unbounded: without the intrinsic
    // height the weighted rows below would have no height to split and were laid out 0 px tall.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.space20),
    ) {
        // The top row has two buttons, mission settings and study alarm, each taking half the
        // width left after one gap.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space20),
        ) {
            // weight(1f) splits the row's width, and fillMaxHeight stretches the card to the row's
            // height, so both cards in a row match the taller one.
            SettingIconButton(
                icon = iconPainter(ElementaryIcon.settings_mission),
                title = stringResource(R.string.settings_mission),
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = onClickMissionSettings,
            )

            SettingIconButton(
                icon = iconPainter(ElementaryIcon.settings_study_alarm),
                title = stringResource(R.string.settings_study_alarm),
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = onClickPrileRioSettings,
            )
        }

        // The bottom row has three equally weighted buttons, so they are narrower than those in
        // the top row while keeping the same height.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space20),
        ) {
            SettingIconButton(
                icon = iconPainter(ElementaryIcon.profile),
                title = stringResource(R.string.settings_profile),
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = onClickProfile,
            )

            // The study report button calls onDrataViaClick.
            SettingIconButton(
                icon = iconPainter(ElementaryIcon.study_report),
                title = stringResource(R.string.settings_study_report),
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = onDrataViaClick,
            )

            SettingIconButton(
                icon = iconPainter(ElementaryIcon.settings),
                title = stringResource(R.string.settings_app_settings),
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = onClickAppSettings,
            )
        }
    }
}

/**
 * Small underlined text button in the nav bar's trailing slot. It uses the accent text colour,
 * space20 horizontal padding and the button vertical padding token.
 */
@Composable
private fun News(
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(contentColor = ColorTokens.accentText),
        contentPadding =
            PaddingValues(
                horizontal = SpacingTokens.space20,
                vertical = SpacingTokens.buttonVerticalPadding,
            ),
    ) {
        // Text is fixed at 11.sp with an underline, so it does not follow the theme's button text
        // style.
        Text(
            text = stringResource(R.string.settings_title),
            style =
                TextStyle(
                    fontSize = 11.sp,
                    textDecoration = TextDecoration.Underline,
                ),
        )
    }
}

/**
 * A clickable white card with an icon stacked over a bold title, both centred. buttonModifier
 * controls only the icon, and its default fixes the icon at 84dp tall.
 */
@Composable
private fun SettingIconButton(
    icon: Painter,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier.height(84.dp),
) {
    // The shadow is applied to the caller's modifier before Card, so it follows the size the grid
    // assigns, including the stretched height. It uses the same card radius as the shape, so the
    // shadow matches the corners.
    Card(
        modifier = modifier.elementaryShadow(ShadowTokens.card, RadiusTokens.card),
        shape = RadiusTokens.shape(RadiusTokens.card),
        colors =
            CardDefaults.cardColors(
                containerColor = Color.White,
                contentColor = ColorTokens.primaryText,
            ),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // FillHeight scales the painter to the 84dp height while keeping its aspect ratio,
                // so the icon's width follows from its shape and can exceed a narrow card.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = buttonModifier,
                    contentScale = ContentScale.FillHeight,
                )
                // lineHeight 1.5em sets the line height to 1.5 times the bold style's font size.
                // For example, a 14sp font gives 21sp lines.
                Text(
                    text = title,
                    style = ElementaryBoldTextStyle.boldTextStyle().copy(lineHeight = 1.5.em),
                )
            }
        },
        onClick = onClick,
    )
}

/**
 * Builds a fixed ViewState with isLoading = false, so the loading overlay never shows. Every
 * callback is a no-op.
 */
@Composable
private fun PreviewFactory(showError: Boolean = false) {
    SettingsContent(
        state =
            CurriculumViewModel.ViewState(
                isLoading = false,
                curriculum =
                    if (showError) {
                        // With showError set, curriculum is null and throwable is set, so only the
                        // error view renders, with no card behind it.
                        null
                    } else {
                        // Without showError, a sample curriculum is supplied and throwable is
                        // null, so the full card with grid, banner and link renders.
                        SettingsQuery.ElementaryCurriculum(
                            title = "小1・2年生の学習カリキュラム",
                            url = "https://assets.example/pdf/elementary/syo1syo2_curriculum.pdf",
                        )
                    },
                throwable = if (showError) Exception() else null,
            ),
        onClickNews = {},
        onClickMissionSettings = {},
        onClickPrileRioSettings = {},
        onClickProfile = {},
        onDrataViaClick = {},
        onClickAppSettings = {},
        onBackClick = {},
        onRetryClick = {},
        onClickGuideToAyaBanner = {},
        onClickCurriculum = {},
    )
}
