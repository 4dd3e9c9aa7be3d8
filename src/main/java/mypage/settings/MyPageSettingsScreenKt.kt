/*
 * Builds the My Page settings screen in Jetpack Compose. A stateful entry composable reads view
 * state from PushNotificationSettingsViewModel and wraps the user actions. Toggles, list taps and
 * two of the retries first log an analytics component event, then call the view model or a
 * navigation callback. A stateless content composable draws a lazy list: flags from the state
 * switch its upper sections on and off, and its lower info and legal rows appear whenever the list
 * does. An error dialog, chosen by the error state's subtype, and a loading indicator share the
 * same Box as the list.
 */
package mypage.settings

import analytics.ScreenInfo
import analytics.ScreenTracker.logScreen
import tracking.KarteTracker.track as trackKarteEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.CommonComposables
import app.resources.ResourceIds
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.KarteEvent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent
import mypage.common.MyPageCommonComposables
import app.network.NetworkError
import ed.PushNotificationSettingsViewModel

/**
 * Entry composable that owns the view-model subscription and the analytics wiring, so
 * SettingsContent receives only plain values and lambdas. Each toggle lambda logs with the TOGGLE
 * component and each navigation row with LIST_ITEM. The log call runs before the delegate in every
 * wrapper, so the event is sent before any navigation callback runs.
 */
@Composable
fun MyPageSettingsScreen(
    screenInfo: ScreenInfo,
    appVersionName: String,
    onWithdrawalClicked: () -> Unit,
    onTermsOfServiceClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onCommercialTransactionsLawClicked: () -> Unit,
    onLicenseClicked: () -> Unit,
    onFaqClicked: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PushNotificationSettingsViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, its
    // default. Each new ViewState recomposes SettingsContent with the new values.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // Runs on every ON_RESUME, not only on first composition. The screen view is logged and
    // settings are reloaded each time the screen resumes, for example after the user comes back
    // from a page opened by one of the rows below.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME
    ) {
        logScreen(screenInfo)
        viewModel.loadSettings()
    }

    // The retry lambdas differ by failure: the load error reruns loadSettings, the sound-update
    // error calls toggleSound, and the countdown error calls toggleCountdownTimer with no
    // analytics event. Both dismiss paths call resetState. The returned value is Unit, so this
    // acts as a plain call.
    return SettingsContent(
        state = state,
        appVersionName = appVersionName,
        onErrorRetryLoadSettings = {
            logScreenComponentEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "error-retry")
            viewModel.loadSettings()
        },
        onErrorRetryToggle = {
            logScreenComponentEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "error-retry")
            viewModel.toggleSound()
        },
        onDismissErrorDialog = { viewModel.resetState() },
        onRetryCountdownSetting = { viewModel.toggleCountdownTimer() },
        onDismissCountdownError = { viewModel.resetState() },
        onStudyToggle = { newValue ->
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.TOGGLE,
                "study-notification"
            )
            viewModel.updateStudyPushNotification(newValue)
        },
        onPromotionToggle = { newValue ->
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.TOGGLE,
                "promotion-notification"
            )
            viewModel.updatePromotionPushNotification(newValue)
        },
        onSoundToggle = { newValue ->
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.TOGGLE,
                "sound-effect"
            )
            viewModel.emitSoundToggle(newValue)
        },
        onCountdownToggle = { newValue ->
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.TOGGLE,
                "lesson-countdown-timer"
            )
            viewModel.emitCountdownTimerToggle(newValue)
        },
        onTaraLinePopupClicked = TaraLinePopupClick,
        onWithdrawalClicked = {
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.LIST_ITEM,
                "withdrawal"
            )
            onWithdrawalClicked()
        },
        onTermsOfServiceClicked = {
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.LIST_ITEM,
                "terms-of-service"
            )
            onTermsOfServiceClicked()
        },
        onPrivacyPolicyClicked = {
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.LIST_ITEM,
                "privacy-policy"
            )
            onPrivacyPolicyClicked()
        },
        onCommercialTransactionsLawClicked = {
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.LIST_ITEM,
                "transactions-law"
            )
            onCommercialTransactionsLawClicked()
        },
        onLicenseClicked = {
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.LIST_ITEM,
                "license"
            )
            onLicenseClicked()
        },
        onFaqClicked = {
            logScreenComponentEvent(
                screenInfo,
                FirebaseAnalyticsComponent.LIST_ITEM,
                "faq"
            )
            onFaqClicked()
        },
        modifier = modifier,
    )
}

/**
 * Tara LINEポップアップのKarteイベントを送信する
 */
private val TaraLinePopupClick: () -> Unit = {
    trackKarteEvent(KarteEvent.TARA_LINE_POPUP)
}

/**
 * Emits the list, the error dialog and the loading indicator, in that order, inside one Box. The
 * three depend on separate state fields, so a dialog and the loader can both appear at once, with
 * or without the list.
 */
@Composable
private fun SettingsContent(
    state: PushNotificationSettingsViewModel.ViewState,
    appVersionName: String,
    onErrorRetryLoadSettings: () -> Unit,
    onErrorRetryToggle: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onRetryCountdownSetting: () -> Unit,
    onDismissCountdownError: () -> Unit,
    onStudyToggle: (Boolean) -> Unit,
    onPromotionToggle: (Boolean) -> Unit,
    onSoundToggle: (Boolean) -> Unit,
    onCountdownToggle: (Boolean) -> Unit,
    onTaraLinePopupClicked: () -> Unit,
    onWithdrawalClicked: () -> Unit,
    onTermsOfServiceClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onCommercialTransactionsLawClicked: () -> Unit,
    onLicenseClicked: () -> Unit,
    onFaqClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The list is emitted only when content and capabilities are both non-null. For example,
        // with content set but capabilities null, not even the version or FAQ rows appear; the Box
        // then holds at most the dialog and the loader.
        state.content?.let { data ->
            state.capabilities?.let { flags ->
                LazyColumn(modifier = Modifier
                    .fillMaxWidth()
                    .testTag("lazyColumn")) {
                    // 通知
                    if (flags.notification) {
                        // The notification switches take their checked state from ViewState
                        // fields, not from data. This differs from the sound and countdown rows
                        // below, which read the loaded data.
                        item {
                            MyPageSettingsNotificationSection(
                                isChecked = state.studyPushNotificationEnabled,
                                isPromotionNotificationChecked = state.promotionPushNotificationEnabled,
                                onStudyPushNotificationCheckedChanged = onStudyToggle,
                                onPromotionPushNotificationCheckedChanged = onPromotionToggle,
                            )
                            // Each gated section keeps its trailing divider inside the same item.
                            // Hiding a section through its flag therefore removes its divider as
                            // well.
                            MyPageCommonComposables.Divider()
                        }
                    }

                    // 音
                    if (flags.sound) {
                        item {
                            // The switch shows data.mySoundSetting.activated. onSoundToggle passes
                            // the requested new value on to emitSoundToggle.
                            MyPageSettingsSoundSection(
                                isChecked = data.mySoundSetting.activated,
                                onSoundEffectEnabledChanged = onSoundToggle,
                            )
                            MyPageCommonComposables.Divider()
                        }
                    }

                    // レッスン
                    if (flags.lesson) {
                        item {
                            // The switch reflects myLessonCountdownTimerSetting.shouldDisplay from
                            // the loaded data.
                            LessonSection(
                                countdownTimerEnabled = data.myLessonCountdownTimerSetting.shouldDisplay,
                                onCountdownTimerEnabledChanged = onCountdownToggle,
                            )
                            MyPageCommonComposables.Divider()
                        }
                    }

                    if (flags.line) {
                        item {
                            // This forwards to TaraLinePopupClick, which sends only the Karte
                            // event; no Firebase component event is logged for this row.
                            LineSection(
                                onLineClicked = { onTaraLinePopupClicked() },
                            )
                            MyPageCommonComposables.Divider()
                        }
                    }
                    // From here on no row is gated by a flag, so these rows show whenever the list
                    // itself is shown.
                    item(content = SettingsScreenSingletons.settingsHeadlineItem)

                    // アプリバージョン
                    item {
                        // appVersionFormat is formatted with appVersionName as its single
                        // argument. This row has no click handler.
                        MyPageCommonComposables.DataTable.OneLineWithValue(
                            text = stringResource(ResourceIds.appVersionTitle),
                            value = stringResource(ResourceIds.appVersionFormat, appVersionName),
                        )
                    }

                    // 退会
                    item {
                        // The onClick lambdas are the wrapped ones from MyPageSettingsScreen, so a
                        // tap logs a LIST_ITEM event before the navigation callback runs.
                        MyPageCommonComposables.DataTable.OneLine(
                            text = stringResource(ResourceIds.withdrawal),
                            onClick = onWithdrawalClicked,
                        )
                    }

                    // 利用規約
                    item {
                        MyPageCommonComposables.DataTable.OneLine(
                            text = stringResource(ResourceIds.termsOfService),
                            onClick = onTermsOfServiceClicked,
                        )
                    }

                    // プライバシーポリシー
                    item {
                        MyPageCommonComposables.DataTable.OneLine(
                            text = stringResource(ResourceIds.privacyPolicy),
                            onClick = onPrivacyPolicyClicked,
                        )
                    }

                    // 特商法
                    item {
                        MyPageCommonComposables.DataTable.OneLine(
                            text = stringResource(ResourceIds.commercialTransactionsLaw),
                            onClick = onCommercialTransactionsLawClicked,
                        )
                    }

                    // ライセンス
                    item {
                        MyPageCommonComposables.DataTable.OneLine(
                            text = stringResource(ResourceIds.license),
                            onClick = onLicenseClicked,
                        )
                    }
                    // The FAQ row is placed after a separate divider and headline, apart from the
                    // legal rows above it.
                    item(content = SettingsScreenSingletons.dividerItem)
                    item(content = SettingsScreenSingletons.lowerHeadlineItem)

                    // FAQ
                    item {
                        MyPageCommonComposables.DataTable.OneLine(
                            text = stringResource(ResourceIds.faq),
                            onClick = onFaqClicked,
                        )
                    }
                }
            }
        }

        // The dialog depends only on error, not on content, so it can appear over a loaded list or
        // over an empty Box. Any error subtype not matched below renders no dialog.
        state.error?.let { dialog ->
            when (dialog) {
                is PushNotificationSettingsViewModel.ErrorState.GetMyPageSettings -> {
                    // A load failure uses the general dialog with the raw throwable, and its retry
                    // calls loadSettings again.
                    CommonComposables.GeneralErrorDialog(
                        throwable = dialog.throwable,
                        onDismiss = onDismissErrorDialog,
                        onRetry = onErrorRetryLoadSettings,
                    )
                }

                is PushNotificationSettingsViewModel.ErrorState.UpdateMySoundSetting -> {
                    // Update failures use SettingsRetryDialog, which picks its texts by whether
                    // the throwable is a NetworkError.
                    SettingsRetryDialog(
                        throwable = dialog.throwable,
                        onDismiss = onDismissErrorDialog,
                        onRetry = onErrorRetryToggle,
                    )
                }

                is PushNotificationSettingsViewModel.ErrorState.UpdateMyLessonCountdownTimerSetting -> {
                    // The countdown error has its own dismiss and retry handlers, although the
                    // dismiss still ends in resetState.
                    SettingsRetryDialog(
                        throwable = dialog.throwable,
                        onDismiss = onDismissCountdownError,
                        onRetry = onRetryCountdownSetting,
                    )
                }

                else -> {}
            }
        }

        // The indicator depends only on isLoading, so it is emitted alongside any list or dialog
        // that is present.
        if (state.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}

/**
 * Error dialog for failed setting updates. Its texts depend on the throwable's type, it has fixed
 * retry and dismiss labels, and the positive button calls onRetry.
 */
@Composable
private fun SettingsRetryDialog(
    throwable: Throwable,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    // The is check tests only the outer type. A Throwable that merely wraps a NetworkError as its
    // cause gets the settings texts.
    val isNetworkError = throwable is NetworkError
    CommonComposables.ErrorDialog(
        titleRes = if (isNetworkError) {
            // The title and the message below are chosen by the same flag, so the two texts always
            // belong to the same kind of error.
            ResourceIds.networkErrorTitle
        } else {
            ResourceIds.settingsErrorTitle
        },
        messageRes = if (isNetworkError) {
            ResourceIds.networkErrorMessage
        } else {
            ResourceIds.settingsErrorMessage
        },
        positiveButtonTextRes = ResourceIds.retry,
        negativeButtonTextRes = ResourceIds.dismiss,
        onDismiss = onDismiss,
        onPositiveButtonClick = onRetry,
    )
}
