package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** High-school preparation reminder: leaving it marks the reminder as shown (login then skips it). */
@HiltViewModel
class GalsaLinViewModel @Inject constructor(
    private val preferences: UserPreferencesRepository,
) : ViewModel() {
    fun onBackTextButtonClicked() {
        // Runs in viewModelScope, so the write can be cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { preferences.update(PrefKey.GalsaLinAlreadyRemindKey, true) }
    }
}
