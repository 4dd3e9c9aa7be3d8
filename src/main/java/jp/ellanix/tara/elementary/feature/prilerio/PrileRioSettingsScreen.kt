/*
 * Draws the study alarm settings screen: a master toggle, a grid of per-alarm cards, and, during
 * onboarding, a later or next action in the top bar. PrileRioSettingsScreen collects the view
 * model's state and combines it with the notification and alarms-and-reminders permission
 * statuses. It passes plain values and logged callbacks down to the stateless
 * PrileRioSettingsContent, which draws AllAlarmsSetting and the alarm cards. Two local states
 * drive the dialogs: isFlagSet is raised by the view model's RequirePermission effect and shows
 * the permission dialog, and selectedAlarm is set by tapping a card and shows the time picker.
 * Closing the permission dialog reports the current grant to enableFeature, and confirming a time
 * reports it to onAlarmTimeChange.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import entity.AlarmEntity
import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.progress.NavBar as ElementaryTopAppBar
import app.progress.NavBarItem as TopAppBarAction
import androidx.compose.material3.Icon
import app.designsystem.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import component.AlarmSetting
import inputbox.Switch as Toggle
import app.support.collectEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logScreenEvent
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens as BorderWidthTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import permission.AlarmPermissionState
import app.permission.alarms.PrileRioPermissionDialog as PermissionRequestDialog
import app.permission.alarms.rememberAlarmsAndRemindersPermissionState
import app.permission.alarms.rememberNotificationPermissionState
import resources.DialogStrings
import app.elementary.ui.ElementaryScaffold as Scaffold
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.elementary.ui.clickHandler as rememberLoggedBiCallback
import app.elementary.ui.clickHandler as rememberLoggedCallback
import app.elementary.ui.clickHandler as rememberLoggedClick
import app.sound.SoundEffectorProvider as LocalSoundEffectPlayer

/**
 * The same ScreenInfo is given to ScreenInfoProvider and to the manual logScreenEvent call in the
 * dismiss handler, so both paths log under one screen name.
 */
private val screenLogger = ScreenInfo("elementary-study-alarm-settings")

/**
 * Stateless card holding the master toggle. checked always comes from the caller, and the switch
 * only reports the requested value through onCheckedChange, so nothing changes on screen until the
 * caller passes a new checked value. The caller's modifier is applied to the inner Row rather than
 * the Surface, so a width given by the caller sizes the row and the card wraps around it.
 */
@Composable
private fun AllAlarmsSetting(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        shape = RoundedCornerShape(RadiusTokens.large),
        color = ElementaryColorPalette.cardBackground,
        border = BorderStroke(BorderWidthTokens.thin, ElementaryColorPalette.cardBorder),
    ) {
        Row(
            modifier = modifier.padding(
                horizontal = SpacingTokens.medium,
                vertical = SpacingTokens.small,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) measures the label after the toggle and gives it all the remaining width.
            // This pushes the toggle to the end edge and lets a long label wrap instead of
            // squeezing the switch.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(DialogStrings.prileRioAllAlarmsLabel),
                style = ElementaryBoldTextStyle.normalTextStyle.copy(
                    color = ElementaryColorPalette.textPrimary,
                    textAlign = TextAlign.Start,
                ),
            )
            Toggle(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        }
    }
}

/**
 * Takes every value and callback from the caller and holds no state of its own. The per-alarm
 * cards and the note are composed only while isAlarmOn is true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PrileRioSettingsContent(
    isAlarmOn: Boolean,
    alarms: List<AlarmEntity>,
    isOnboarding: Boolean,
    onAlarmToggle: (Boolean) -> Unit,
    onAlarmEnabledChanged: (Long, Boolean) -> Unit,
    onAlarmSelected: (AlarmEntity) -> Unit,
    onLaterClick: () -> Unit,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Scaffold(
        pattern = null,
        header = {
            ElementaryTopAppBar(
                title = stringResource(DialogStrings.prileRioSettingsTitle),
                onBackClick = onBackClick,
                // During onboarding: "next" once alarms are on, "later" otherwise
                navItem = if (isOnboarding) {
                    if (isAlarmOn) {
                        TopAppBarAction.Text(
                            label = stringResource(DialogStrings.prileRioNextButton),
                            onClick = onNextClick,
                            endIcon = { Icon(painterResource(ElementaryIcon.right_arrow_w4), contentDescription = null) },
                        )
                    } else {
                        TopAppBarAction.Text(
                            label = stringResource(DialogStrings.prileRioLaterButton),
                            onClick = onLaterClick,
                        )
                    }
                } else {
                    // Outside onboarding the top bar shows only the back action.
                    null
                },
            )
        },
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            shape = RadiusTokens.topRoundedShape(RadiusTokens.large),
            color = Color.Transparent,
        ) {
            // verticalScroll comes before padding, so the padding scrolls with the content and the
            // whole column stays reachable on short screens.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 86.dp, horizontal = 66.dp),
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.large),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(DialogStrings.prileRioHeading),
                    style = ElementaryBoldTextStyle.largeTextStyle.copy(
                        color = ElementaryColorPalette.textHeading,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.5.em,
                    ),
                )
                // The emphasis text gets a bold span style and the description is appended after
                // the span block. Only the prefix is bold, and both parts share the regular
                // paragraph style set below.
                Text(
                    text = buildAnnotatedString {
                        withStyle(ElementaryBoldTextStyle.normalTextStyle.toSpanStyle()) {
                            append(stringResource(DialogStrings.prileRioDescriptionEmphasis))
                        }
                        append(stringResource(DialogStrings.prileRioDescription))
                    },
                    style = ElementaryRegularTextStyle.normalTextStyle.copy(
                        color = ElementaryColorPalette.textPrimary,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.7.em,
                    ),
                )
                AllAlarmsSetting(
                    checked = isAlarmOn,
                    onCheckedChange = onAlarmToggle,
                    modifier = Modifier.fillMaxWidth(),
                )
                // isAlarmOn is false whenever the permissions are not granted, even if the feature
                // flag is on. In that case the cards and the note disappear rather than showing
                // alarms that could not fire.
                if (isAlarmOn) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
                        verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
                    ) {
                        // Each card closes over its own alarm. A tap passes the whole entity, and
                        // a switch change passes only alarm.id and the new value. The 108.dp
                        // minimum width makes FlowRow wrap cards onto new lines once a row is
                        // full. An empty list leaves an empty FlowRow above the note.
                        alarms.forEach { alarm ->
                            AlarmSetting(
                                dayOfWeek = alarm.repeatOnDayOfWeek,
                                time = alarm.localTime,
                                isEnabled = alarm.isEnabled,
                                onClick = { onAlarmSelected(alarm) },
                                onEnabledChange = { onAlarmEnabledChanged(alarm.id, it) },
                                modifier = Modifier.widthIn(min = 108.dp),
                            )
                        }
                    }
                    Text(
                        text = stringResource(DialogStrings.prileRioNote),
                        style = ElementaryRegularTextStyle.smallTextStyle.copy(
                            color = ElementaryColorPalette.textSecondary,
                            textAlign = TextAlign.Center,
                            lineHeight = 1.7.em,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Entry point that wires the view model, the permission states, the analytics logging and the two
 * dialogs around the stateless content.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PrileRioSettingsScreen(
    onFaqLinkClick: () -> Unit,
    onAppSettingLinkClick: () -> Unit,
    onLaterClick: () -> Unit,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
    viewModel: PrileRioSettingsViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection stops collecting the view state while the screen is below the
    // started state.
    val uiState by viewModel.viewState.collectAsStateWithLifecycle()
    // A null value means no time dialog is open. remember, not rememberSaveable, is used, so this
    // value is lost if the composition is recreated.
    var selectedAlarm by remember { mutableStateOf<AlarmEntity?>(null) }
    // True while the permission dialog is shown. It is set only by the RequirePermission effect
    // and cleared only by the dialog's onDismiss.
    var isFlagSet by remember { mutableStateOf(false) }

    val notificationPermissionState = rememberNotificationPermissionState()
    val alarmsAndRemindersPermissionState = rememberAlarmsAndRemindersPermissionState()
    // Rebuilt on every recomposition from the two live statuses. Granting a permission in system
    // settings therefore flows into isAlarmOn and into the callbacks below without any extra
    // state.
    val permissionState = AlarmPermissionState(
        notificationPermissionState.status.isGranted,
        alarmsAndRemindersPermissionState.status.isGranted,
    )
    // Alarms only count as on while the permissions are granted
    val isAlarmOn = uiState.featureEnabled && permissionState.isGranted

    // Read here during composition because onDismiss runs later as a plain callback, where the
    // composition local cannot be read.
    val soundPlayer = LocalSoundEffectPlayer.current

    // Only RequirePermission is handled on this screen; any other effect is ignored.
    viewModel.effect.collectEvent {
        when (it) {
            PrileRioSettingsViewModel.Effect.RequirePermission -> {
                isFlagSet = true
            }
            else -> {}
        }
    }

    ScreenInfoProvider(screenInfo = screenLogger) {
        // The toggle callback sends the requested value together with the grant as it stands at
        // tap time. Per-alarm switch changes go straight to the view model's onAlarmToggle by
        // method reference, with only a log step in between.
        PrileRioSettingsContent(
            isAlarmOn = isAlarmOn,
            alarms = uiState.alarms,
            isOnboarding = uiState.onboardingMode,
            onAlarmToggle = rememberLoggedCallback(
                AnalyticsEvent(FirebaseAnalyticsComponent.TOGGLE, "study-alarm"),
            ) { enabled: Boolean ->
                viewModel.onFeatureToggled(enabled, permissionState.isGranted)
            },
            onAlarmEnabledChanged = rememberLoggedBiCallback(
                event = AnalyticsEvent(FirebaseAnalyticsComponent.TOGGLE, "time"),
                onClick = viewModel::onAlarmToggle,
            ),
            onAlarmSelected = rememberLoggedCallback(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "time"),
            ) { alarm ->
                selectedAlarm = alarm
            },
            onLaterClick = rememberLoggedClick(
                event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "onboarding-setting-later"),
                onClick = onLaterClick,
            ),
            onNextClick = rememberLoggedClick(
                event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "onboarding-next"),
                onClick = onNextClick,
            ),
            onBackClick = rememberLoggedClick(
                event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "back"),
                onClick = onBackClick,
            ),
        )
        // The remember call lives inside this branch. When isFlagSet goes false the branch leaves
        // composition and the snapshot is forgotten, so each new opening of the dialog takes a
        // fresh snapshot.
        if (isFlagSet) {
            // Permission state as it was when the dialog first appeared
            val initialPermissionState = remember { permissionState }
            // The dialog receives both the snapshot and the live state. The live state recomposes
            // as the user grants permissions through the settings buttons. Every dismissal, logged
            // or not, closes the dialog and then reports the grant at that moment to
            // enableFeature.
            PermissionRequestDialog(
                initialRequiredPermission = initialPermissionState,
                currentRequiredPermission = permissionState,
                onNotificationSettingsClick = rememberLoggedClick(
                    event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "permission-dialog-notification-setting"),
                    onClick = notificationPermissionState::launchPermissionRequest,
                ),
                onAlarmAndRemindersSettingsClick = rememberLoggedClick(
                    event = AnalyticsEvent(
                        FirebaseAnalyticsComponent.BUTTON,
                        "permission-dialog-alarms-and-reminders-setting",
                    ),
                    onClick = alarmsAndRemindersPermissionState::launchPermissionRequest,
                ),
                onAppSettingsClick = if (uiState.onboardingMode) {
                    // During onboarding the dialog gets no app settings link, so the user is not
                    // sent out of the onboarding flow.
                    null
                } else {
                    rememberLoggedClick(
                        event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "permission-dialog-mypage-settings"),
                        onClick = onAppSettingLinkClick,
                    )
                },
                onFaqLinkClick = rememberLoggedClick(
                    event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "permission-dialog-faq"),
                    onClick = onFaqLinkClick,
                ),
                onDismiss = { eventName ->
                    // Only dismissals that carry an event name are logged and play a sound
                    if (eventName != null) {
                        // The event name comes from the dialog, so which dismissals are logged is
                        // decided there.
                        logScreenEvent(screenLogger, FirebaseAnalyticsComponent.BUTTON, eventName)
                        soundPlayer.play(SoundEffect.ELEMENTARY_NORMAL)
                    }
                    isFlagSet = false
                    viewModel.enableFeature(permissionState.isGranted)
                },
            )
        }
        // The time dialog is shown while an alarm is selected. onDismiss clears the selection
        // without saving, and confirm saves the new time under alarm.id first.
        selectedAlarm?.let { alarm ->
            PrileRioTimeSelectDialog(
                initialTime = alarm.localTime,
                dayOfWeek = alarm.repeatOnDayOfWeek,
                onDismiss = { selectedAlarm = null },
                onConfirmClick = rememberLoggedCallback(
                    AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "time-dialog-done"),
                ) { changedTime ->
                    viewModel.onAlarmTimeChange(alarm.id, changedTime)
                    // Clearing the selection after saving is what closes the dialog. Without it
                    // the picker would stay open over the updated card.
                    selectedAlarm = null
                },
            )
        }
    }
}
