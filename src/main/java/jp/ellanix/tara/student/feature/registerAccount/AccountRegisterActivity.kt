/*
 * Hosts the account-registration screens in a Compose navigation host and turns their callbacks
 * into moves to other screens. Injected navigators start the next screen, and the activity
 * finishes on every exit except opening a web view or the Aya web page. After the token exchange,
 * a view model flag and a stored preference choose between the launcher start screen and GalsaLin.
 */
package jp.ellanix.tara.student.feature.registerAccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.distribution.route.DestinationNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.LauncherActivityCallback
import navigation.GalsaLinNavigation
import navigation.WebViewNavigation
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import app.support.StatusBarUtils

class AccountRegisterActivity : AccountRegisterBaseActivity() {
    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    @Inject
    lateinit var galsaLinNavigation: GalsaLinNavigation

    @Inject
    lateinit var preferencesStore: UserPreferencesRepository

    @Inject
    lateinit var webViewNavigation: WebViewNavigation

    @Inject
    lateinit var ayaLauncher: DestinationNavigator

    /**
     * Scoped to this activity by viewModels(), so it outlives recomposition and configuration
     * changes; it is read only once the token exchange finishes.
     */
    private val viewModel: AccountRegisterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            // Tied to the composition, so jobs launched here are cancelled when the content leaves
            // composition.
            val scope = rememberCoroutineScope()
            val lifecycleOwner = LocalLifecycleOwner.current

            val navController = rememberNavController()
            AccountRegisterNavHost(
                navController = navController,
                onGuideBackClick = {
                    finish()
                },
                onTokenExchangeFinished = {
                    lifecycleScope.launch {
                        // Reading the preference suspends, so this branch runs in the activity's
                        // lifecycleScope. Non-GalsaLin users skip the preference entirely, and
                        // return@launch keeps them from reaching the second finish().
                        if (!viewModel.isGalsaLinUser) {
                            launcherActivityCallback.openLauncherStart()
                            finish()
                            return@launch
                        }

                        // Users who were already reminded go straight on; others see the preparation screen first.
                        val alreadyRemind =
                            preferencesStore.observe(key = PrefKey.GalsaLinAlreadyRemindKey, default = false).first()
                        // first() reads one value and stops observing, with false passed as the
                        // default.
                        if (alreadyRemind) {
                            launcherActivityCallback.openLauncherStart()
                        } else {
                            galsaLinNavigation.openGalsaLin()
                        }

                        // Runs after either launch, so Back does not return to registration.
                        finish()
                    }
                },
                onNavigateToLogin = {
                    launcherActivityCallback.openLauncherStart()
                    finish()
                },
                onNavigateToWebView = {
                    webViewNavigation.openWebView(it)
                },
                navigateToAyaOnWeb = {
                    scope.launch {
                        // Uses the lifecycle owner captured from the composition, not the activity
                        // reference.
                        ayaLauncher.navigateWeb(lifecycleOwner)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Carries no extras, so the activity needs no arguments to start.
         */
        fun createIntent(context: Context) = Intent(context, AccountRegisterActivity::class.java)
    }
}
