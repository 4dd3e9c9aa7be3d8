package navigation

import android.content.Intent
import androidx.activity.result.ActivityResult
import profile.SchoolSelectResult

interface SchoolSelectionScreen {
    fun createIntent(): Intent

    /**
     * The school code is nullable, so callers must handle a selection that yields no code.
     */
    fun selectSchool(item: ActivityResult): SchoolSelectResult.SelectedSchool?
}
