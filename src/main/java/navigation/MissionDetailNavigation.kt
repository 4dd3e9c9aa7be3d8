package navigation

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import analytics.ScreenInfo

/**
 * Opens mission detail, which returns the code of a course to show (implemented by
 * app.launch.navigation.MissionDetailNavigationImpl; the Java placeholder stays out of the build).
 */
interface MissionDetailNavigation {
    /**
     * The result is the course code to show, or null when none comes back. The contract property
     * calls this on every read.
     */
    fun getResultContract(): ActivityResultContract<Intent, String?>

    fun createIntent(missionId: String, previousScreenInfo: ScreenInfo): Intent

    /** The name the main screen registers the contract by. */
    val contract: ActivityResultContract<Intent, String?>
        get() = getResultContract()
}
