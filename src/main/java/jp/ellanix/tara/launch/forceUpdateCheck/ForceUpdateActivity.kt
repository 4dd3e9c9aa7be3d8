/*
 * Shows the force-update screen. The activity applies a transparent theme and light status bar
 * icons, then passes itself and the value from the injected distribution platform provider to the
 * composable navigator. ForceUpdateChecker starts it from the application context through
 * createIntent.
 */
package jp.ellanix.tara.launch.forceUpdateCheck

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.distribution.DistributionPlatformProvider
import app.forceupdate.ForceUpdateNavigator as showForceUpdateCheck
import app.support.StatusBarUtils
import app.support.ThemeUtils
import javax.inject.Inject

class ForceUpdateActivity : InjectableAppCompatActivity() {

    @Inject
    lateinit var distributionPlatformProvider: DistributionPlatformProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the window is created with this theme and status bar
        // style.
        ThemeUtils.applyTransparentTheme(this@ForceUpdateActivity)
        StatusBarUtils.setLightStatusBarIcons(this@ForceUpdateActivity)
        super.onCreate(savedInstanceState)
        setContent {
            showForceUpdateCheck(
                this@ForceUpdateActivity,
                distributionPlatformProvider.get(),
            )
        }
    }

    companion object {
        /**
         * NEW_TASK is needed because ForceUpdateChecker starts this activity from the Application
         * context, which has no task of its own.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
