/*
 * Drives the onboarding intro. It steps through the KikumaruSpeech entries one at a time, unlocks
 * the start action and relays save results. uiState holds the current speech, the loading flag,
 * the error and the start flag. Start turns on 30 seconds after creation or once the last speech
 * has played, whichever comes first. Save results reach the UI only after observeSaveEvents is
 * called.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sound.SoundEffectPlayer
import app.support.EventWrapper
import app.support.collectApiResult
import jp.ellanix.tara.elementary.feature.onboardingParentGuide.KikumaruSpeech
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val soundEffector: SoundEffectPlayer,
    private val apolloWrapper: ItemComposeModel
) : ViewModel() {

    /**
     * Both init and playCurrentSpeech use this iterator, and each next() call consumes one entry
     * in enum declaration order.
     */
    private val speechIterator = KikumaruSpeech.entries.iterator()

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val kikumaruSpeech: KikumaruSpeech?,
        val enableStart: Boolean,
    ) {
        companion object {
            val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                kikumaruSpeech = null,
                enableStart = false,
            )
        }
    }

    private val uiState = MutableStateFlow(ViewState.EMPTY)
    val uiStateFlow: StateFlow<ViewState> = uiState.asStateFlow()

    private val saveState = MutableStateFlow<EventWrapper<SavePointUpdate>?>(null)
    val saveStateFlow: StateFlow<EventWrapper<SavePointUpdate>?> = saveState.asStateFlow()

    init {
        // Shows the first speech at once; if KikumaruSpeech had no entries, next() would throw
        // NoSuchElementException.
        uiState.update {
            it.copy(
                kikumaruSpeech = speechIterator.next(),
            )
        }
        enableStartAfterDelay()
    }

    private fun enableStartAfterDelay() {
        viewModelScope
            .launch {
                // 30000 ms is 30 seconds, and start is enabled then even if speeches are still
                // playing.
                delay(30000L)
                uiState.update {
                    it.copy(
                        enableStart = true,
                    )
                }
            }
    }

    fun disableStart() {
        // Clears only the stored error; enableStart and the other fields keep their values.
        uiState.update {
            it.copy(
                throwable = null,
            )
        }
    }

    // Plays the current speech; afterwards shows the next one, or enables start after the last one.
    fun playCurrentSpeech() {
        // Throws IllegalStateException if no speech is set.
        val speech = checkNotNull(uiState.value.kikumaruSpeech)
        soundEffector.play(speech.soundEffect) {
            if (speechIterator.hasNext()) {
                viewModelScope
                    .launch {
                        // There is a 700 ms pause before the next speech appears. For example,
                        // with three entries, init shows the first, and two such advances follow.
                        delay(700L)
                        uiState.update {
                            it.copy(
                                kikumaruSpeech = speechIterator.next(),
                            )
                        }
                    }
            } else {
                // After the last entry plays, start is enabled without waiting for the 30-second
                // timer.
                uiState.update {
                    it.copy(
                        enableStart = true,
                    )
                }
            }
        }
    }

    fun observeSaveEvents() {
        viewModelScope
            .launch {
                // Each result overwrites isLoading and throwable with its own values, and the
                // collection lasts as long as viewModelScope.
                collectApiResult(apolloWrapper.flow) { result ->
                    uiState.update {
                        it.copy(
                            isLoading = result.isLoading,
                            throwable = result.errorOrNull,
                        )
                    }
                    // Only results that carry data raise the save-success event, each time as a
                    // fresh EventWrapper.
                    if (result.dataOrNull != null) {
                        saveState.update {
                            EventWrapper(SavePointUpdate.SuccessUpdateOnboardingSavePoint)
                        }
                    }
                }
            }
    }

    sealed class SavePointUpdate {
        data object SuccessUpdateOnboardingSavePoint : SavePointUpdate()
    }
}
