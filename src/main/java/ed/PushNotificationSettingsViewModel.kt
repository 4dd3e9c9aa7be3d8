/*
 * Holds the state of the settings screen: two local push-notification flags mirrored from a
 * repository, plus server-side sound and lesson countdown timer settings that are loaded and
 * updated through ApolloWrapper. All results go into one MutableStateFlow of ViewState, which the
 * UI reads through stateFlow. Push flag changes write to the repository and then call
 * syncSettings. Sound and timer changes pass through conflated channels, whose collectors run the
 * update request and write its loading state, error and resulting value back into the state.
 * loadSettings must have delivered content before toggleSound or toggleCountdownTimer is called,
 * because both read the current value from that content.
 */
package ed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.distribution.DistributionPlatformProvider
import app.graphql.elementary.MyPageSettingsQuery
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.settings.PushSettingsSyncer
import app.auth.PushNotificationSettingsRepository
import app.support.LoadState
import app.support.StateFlows.toStateFlow

/**
 * 各プッシュ通知に対するViewModel。
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class PushNotificationSettingsViewModel @javax.inject.Inject constructor(
    private val apolloWrapper: ApolloWrapper,
    private val pushNotificationSettingsRepository: PushNotificationSettingsRepository,
    private val setPushNotificationSettingsForKarteUseCase: PushSettingsSyncer,
    private val distributionPlatformProvider: DistributionPlatformProvider,
) : ViewModel() {
    /**
     * Every writer goes through update, which applies its change atomically, so coroutines running
     * concurrently in viewModelScope do not overwrite each other's fields.
     */
    private val _stateFlow: MutableStateFlow<ViewState> = MutableStateFlow(
        value = ViewState.INITIAL,
    )
    val stateFlow: StateFlow<ViewState> = _stateFlow.asStateFlow()

    /**
     * CONFLATED keeps only the newest value that has not yet been received, so rapid taps collapse
     * to the last requested setting.
     */
    private val soundChannel: Channel<Boolean> = Channel(Channel.CONFLATED)
    /**
     * Same conflation as soundChannel, applied to the lesson countdown timer setting.
     */
    private val countdownTimerChannel: Channel<Boolean> = Channel(Channel.CONFLATED)

    init {
        // These flows are collected for the ViewModel's lifetime, so the push flags follow the
        // stored values, including the writes made by updateStudyPushNotification and
        // updatePromotionPushNotification.
        pushNotificationSettingsRepository.studyPushNotificationFlow()
            .onEach { enabled ->
                _stateFlow.update {
                    it.copy(studyPushNotificationEnabled = enabled)
                }
            }.launchIn(viewModelScope)
        pushNotificationSettingsRepository.promotionPushNotificationFlow()
            .onEach { enabled ->
                _stateFlow.update {
                    it.copy(promotionPushNotificationEnabled = enabled)
                }
            }.launchIn(viewModelScope)

        // transformLatest cancels the running update flow when a new value arrives, so only the
        // latest request's states reach _stateFlow. The value written back comes from the request
        // argument, not from the server response. For example, with enabled = false, loading and
        // success states write activated = false, and an Error writes true.
        soundChannel
            .receiveAsFlow()
            .transformLatest { enabled: Boolean ->
                emitAll(
                    apolloWrapper
                        .updateSound(enabled = enabled)
                        .flow
                        .toStateFlow().onEach { state ->
                            _stateFlow.update {
                                // If content is still null, for example while loadSettings is
                                // loading again, content is left null and only the flags are
                                // updated.
                                it.copy(
                                    error = state.errorOrNull?.let { throwable ->
                                        ErrorState.UpdateMySoundSetting(throwable = throwable)
                                    },
                                    isLoading = state.isLoading,
                                    content = it.content
                                        ?.copy(
                                            mySoundSetting = MyPageSettingsQuery.MySoundSetting(
                                                // 失敗時は切り替え前の値に戻す
                                                activated = if (state is LoadState.Error) !enabled else enabled,
                                            ),
                                        ),
                                )
                            }
                        },
                )
            }.launchIn(viewModelScope)

        // Follows the same pipeline as sound, but for shouldDisplay; its failure is reported as
        // UpdateMyLessonCountdownTimerSetting and shares the single error slot with the other
        // operations.
        countdownTimerChannel
            .receiveAsFlow()
            .transformLatest { enabled: Boolean ->
                emitAll(
                    apolloWrapper
                        .updateLessonCountdownTimer(
                            enabled = enabled,
                        )
                        .flow
                        .toStateFlow().onEach { state ->
                            _stateFlow.update {
                                // As above, a null content stays null.
                                it.copy(
                                    error = state.errorOrNull?.let { throwable ->
                                        ErrorState.UpdateMyLessonCountdownTimerSetting(throwable = throwable)
                                    },
                                    isLoading = state.isLoading,
                                    content = it.content
                                        ?.copy(
                                            myLessonCountdownTimerSetting = MyPageSettingsQuery.MyLessonCountdownTimerSetting(
                                                // 失敗時は切り替え前の値に戻す
                                                shouldDisplay = if (state is LoadState.Error) !enabled else enabled,
                                            ),
                                        ),
                                )
                            }
                        },
                )
            }.launchIn(viewModelScope)
    }

    /**
     * The flag is stored before syncSettings runs, so the sync happens after the write. The view
     * state changes only when the repository flow emits.
     */
    fun updateStudyPushNotification(enabled: Boolean) {
        viewModelScope.launch {
            pushNotificationSettingsRepository.setStudyPushNotificationEnabled(enabled)
            setPushNotificationSettingsForKarteUseCase.syncSettings()
        }
    }

    /**
     * Same order as updateStudyPushNotification: store first, then sync.
     */
    fun updatePromotionPushNotification(enabled: Boolean) {
        viewModelScope.launch {
            pushNotificationSettingsRepository.setPromotionPushNotificationEnabled(enabled)
            setPushNotificationSettingsForKarteUseCase.syncSettings()
        }
    }

    /**
     * Clears only the error, for example once the UI has shown it; the loading flag and content
     * are kept.
     */
    fun resetState() {
        _stateFlow.update {
            it.copy(
                error = null,
            )
        }
    }

    /**
     * Each call starts a new collection in viewModelScope. content and capabilities are replaced
     * by whatever the current state carries, so both become null while a state has no data, and
     * the toggle methods throw until data arrives.
     */
    fun loadSettings() {
        apolloWrapper
            .fetchScreenKind()
            .flow
            .toStateFlow()
            .onEach { state ->
                _stateFlow.update { viewState ->
                    viewState.copy(
                        isLoading = state.isLoading,
                        error = state.errorOrNull?.let { throwable ->
                            ErrorState.GetMyPageSettings(throwable = throwable)
                        },
                        content = state.dataOrNull,
                        capabilities = state.dataOrNull?.let {
                            // Capabilities are built only when data is present, from the
                            // distribution platform together with the fetched screenKind.
                            MyPageCapabilities.create(
                                distributionPlatform = distributionPlatformProvider.get(),
                                screenKindEnum = it.screenKind,
                            )
                        },
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun toggleCountdownTimer() {
        // Sends the opposite of the current value, so shouldDisplay = true sends false.
        // checkNotNull throws IllegalStateException when content or the setting is still null.
        emitCountdownTimerToggle(emit = checkNotNull(_stateFlow.value.content?.myLessonCountdownTimerSetting?.shouldDisplay).not())
    }

    fun toggleSound() {
        // Applies the same inversion to sound: activated = false sends true, and null content
        // throws.
        emitSoundToggle(emit = checkNotNull(_stateFlow.value.content?.mySoundSetting?.activated).not())
    }

    /**
     * Lets a caller send an explicit value instead of toggling. send is a suspending function, so
     * it is launched in viewModelScope.
     */
    fun emitCountdownTimerToggle(emit: Boolean) {
        viewModelScope.launch {
            countdownTimerChannel.send(emit)
        }
    }

    /**
     * Explicit-value counterpart of toggleSound.
     */
    fun emitSoundToggle(emit: Boolean) {
        viewModelScope.launch {
            soundChannel.send(emit)
        }
    }

    /**
     * The snapshot rendered by the UI. error holds at most one failure at a time, from whichever
     * operation wrote last.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: ErrorState?,
        val content: MyPageSettingsQuery.Data?,
        val capabilities: MyPageCapabilities?,
        val studyPushNotificationEnabled: Boolean,
        val promotionPushNotificationEnabled: Boolean,
    ) {
        companion object {
            /**
             * Both push flags start as true, and content is null, until the repository flows and
             * loadSettings deliver values.
             */
            val INITIAL = ViewState(
                isLoading = false,
                error = null,
                content = null,
                capabilities = null,
                studyPushNotificationEnabled = true,
                promotionPushNotificationEnabled = true,
            )
        }
    }

    /**
     * Has one subtype per operation so the UI can tell which request failed; each subtype carries
     * the thrown cause.
     */
    sealed class ErrorState {
        data class GetMyPageSettings(
            val throwable: Throwable,
        ) : ErrorState()

        data class UpdateMySoundSetting(
            val throwable: Throwable,
        ) : ErrorState()

        data class UpdateMyLessonCountdownTimerSetting(
            val throwable: Throwable,
        ) : ErrorState()
    }
}
