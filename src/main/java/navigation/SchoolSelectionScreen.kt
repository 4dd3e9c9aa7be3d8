package navigation

import android.content.Intent

interface SchoolSelectionScreen {
    /**
     * schoolCode is nullable, so callers must handle a selection that yields no code.
     */
    data class SelectedSchool(val schoolCode: String?)

    fun createIntent(): Intent
    fun selectSchool(item: g.a_2): SelectedSchool
}
