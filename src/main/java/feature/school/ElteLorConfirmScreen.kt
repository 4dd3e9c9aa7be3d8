/*
 * Shows a confirmation step for a chosen prefecture, city and school before the school is saved.
 * ElteLorConfirmScreen reads state and one-shot update results from SchoolUpdateViewModel, logs
 * screen views and button taps, then passes plain state and callbacks to ElteLorConfirmContent.
 * The content shows the three values in a card inside a scrolling area, with register and cancel
 * buttons fixed below it. Register and retry both call updateSchool, and a SchoolUpdateDone result
 * runs onSchoolUpdateDone. An error dialog and a loading indicator are drawn over the scaffold
 * while the state holds a throwable or a loading flag.
 */
package feature.school

import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logScreenEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.support.collectEvent
import app.ui.button.MainButton
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.CaptionTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import analytics.ScreenInfo
import analytics.ScreenTracker.logScreen

/**
 * The screen-view log and both button-tap logs use this one value, so all of this screen's
 * analytics events share one screen identifier.
 */
private val screenName = ScreenInfo("school-select-confirm")

@Composable
fun ElteLorConfirmScreen(
    viewModel: SchoolUpdateViewModel = hiltViewModel(),
    onCancelClick: () -> Unit,
    onSchoolUpdateDone: () -> Unit,
    onBack: () -> Unit,
) {
    // The value recomposes the content each time the view model publishes a new ViewState, and
    // collection pauses while the lifecycle is below STARTED.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // ON_RESUME fires on every return to the foreground, so the screen view is logged again after
    // coming back from another screen or app, not only on first display.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        logScreen(screenName)
    }
    // Each emitted update result is checked here. Only SchoolUpdateDone triggers the completion
    // callback. Other UpdateState values cause no navigation from this screen.
    viewModel.updateResult.collectEvent {
        if (it is SchoolUpdateViewModel.UpdateState.SchoolUpdateDone) {
            onSchoolUpdateDone()
        }
    }
    // Analytics calls stay in this wrapper so that ElteLorConfirmContent depends only on
    // state and callbacks and can be previewed or tested without a view model.
    ElteLorConfirmContent(
        viewState = viewState,
        onRegisterClicked = {
            logScreenEvent(
                screenName,
                FirebaseAnalyticsComponent.BUTTON,
                "submit",
            )
            viewModel.updateSchool()
        },
        onCancelClicked = {
            logScreenEvent(
                screenName,
                FirebaseAnalyticsComponent.BUTTON,
                "cancel",
            )
            onCancelClick()
        },
        onDismissErrorDialog = viewModel::clearError,
        onRetryClicked = viewModel::updateSchool,
        onBack = onBack,
    )
}

/**
 * This composable holds no state of its own. Everything it shows comes from viewState, and every
 * user action is reported through a callback, so the caller decides what register, cancel, retry,
 * dismiss and back do.
 */
@Composable
fun ElteLorConfirmContent(
    viewState: SchoolUpdateViewModel.ViewState,
    onRegisterClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onRetryClicked: () -> Unit,
    onBack: () -> Unit,
) {
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(id = ResourceIds.appBarTitle),
                navigationIcon = AppBar.NavigationIcon.BackIcon(
                    onBack
                ),
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SurfaceColors.background())
                    .padding(innerPadding),
            ) {
                // weight(1f) gives this scrolling column the height left over after the divider
                // and the two buttons, which keeps the buttons at the bottom. Because padding
                // comes after verticalScroll, the padding is part of the scrolled content rather
                // than a fixed frame.
                Column(
                    modifier = Modifier
                        .background(SurfaceColors.content())
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_24.size)
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = ResourceIds.confirmMessage),
                        style = TypographyTokens.title().copy(color = TextColors.primary()),
                    )
                    Card(
                        modifier = Modifier
                            .padding(top = Spacing.SIZE_24.size)
                            .fillMaxWidth(),
                        shape = Radius.SIZE_6.radius,
                        colors = CardDefaults.cardColors(containerColor = InfoColors.cardBackground()),
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(Spacing.SIZE_24.size),
                            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
                        ) {
                            // Prefecture and city are passed as non-null strings, while school may
                            // be null and is resolved inside SchoolArea.
                            PrefectureArea(value = viewState.prefecture)
                            CityArea(value = viewState.city)
                            SchoolArea(value = viewState.school)
                        }
                    }
                }
                Dividers.Horizontal.Line(
                    modifier = Modifier.fillMaxWidth(),
                    color = InfoColors.divider(),
                )
                MainButton.Primary.Large(
                    modifier = Modifier
                        .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size)
                        .fillMaxWidth(),
                    label = stringResource(id = ResourceIds.registerButton),
                    icon = null,
                    enabled = true,
                    onClick = onRegisterClicked,
                )
                MainButton.Secondary.Large(
                    modifier = Modifier
                        .padding(
                            start = Spacing.SIZE_16.size,
                            top = Spacing.SIZE_8.size,
                            end = Spacing.SIZE_16.size,
                            bottom = Spacing.SIZE_16.size,
                        )
                        .fillMaxWidth(),
                    label = stringResource(id = ResourceIds.cancelButton),
                    icon = null,
                    enabled = true,
                    onClick = onCancelClicked,
                )
            }
        },
    )
    // run makes the throwable the receiver, so this is passed to the dialog. The dialog stays
    // visible for as long as viewState keeps a non-null throwable. The screen wrapper wires
    // dismiss to clearError and retry to updateSchool.
    viewState.throwable?.run {
        CommonComposables.GeneralErrorDialog(
            throwable = this,
            onDismiss = onDismissErrorDialog,
            onRetry = onRetryClicked,
        )
    }
    // The indicator is composed after the scaffold and the dialog, so it is drawn above both while
    // a request is in progress.
    if (viewState.isLoading) {
        CommonComposables.LoadingIndicator()
    }
}

@Composable
private fun CityArea(value: String) {
    InternalTextRow(
        title = stringResource(id = ResourceIds.cityLabel),
        value = value,
    )
}

/**
 * Places the label at the start and the value at the end of a full-width row using SpaceBetween.
 * The 24-unit start padding keeps a long value from touching the label. Values are cut to two
 * lines and end with an ellipsis. When value is null, only the label is shown.
 */
@Composable
private fun InternalTextRow(
    title: String,
    value: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            style = CaptionTypographyTokens.caption().copy(color = TextColors.primary()),
        )
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier.padding(start = Spacing.SIZE_24.size),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TypographyTokens.body().copy(color = TextColors.primary()),
            )
        }
    }
}

@Composable
private fun PrefectureArea(value: String) {
    InternalTextRow(title = stringResource(id = ResourceIds.prefectureLabel), value = value)
}

/**
 * A null school is replaced by the schoolNotSet string. For example, with school = null the row
 * shows the school label next to that not-set text, not an empty value.
 */
@Composable
private fun SchoolArea(value: String?) {
    InternalTextRow(
        title = stringResource(id = ResourceIds.schoolLabel),
        value = value ?: stringResource(id = ResourceIds.schoolNotSet),
    )
}
