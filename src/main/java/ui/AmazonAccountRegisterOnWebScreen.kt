package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.ScreenInfo
import analytics.ScreenTracker
import app.di.SettingsEntryPoint
import app.environment.ServerEnvStore
import app.registerAccount.registerOnWeb.AmazonAccountRegisterOnWebContent
import app.resources.R
import app.support.ServerEnvHolder
import dagger.hilt.android.EntryPointAccessors
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

private val screen = ScreenInfo("account-register-register-on-web")

/**
 * Registration on the web, for the Amazon build (its grade select leads here): the account registration page of the
 * server setting's Aya site (ServerEnvHolder's registrationFlow), with a button copying its address, and a way on to
 * login. Shown once the address is known, as the Amazon upsell shows its plan page.
 */
@Composable
fun AmazonAccountRegisterOnWebScreen(
    screenKind: ScreenKindEnum,
    onBackClick: () -> Unit,
    onNavigateToLogin: () -> Unit,
) {
    val context = LocalContext.current
    // remember keeps a single holder and flow across recompositions. Without it, a new
    // ServerEnvHolder and flow would be built on every recomposition.
    val registrationUrl = remember {
        val preferences = EntryPointAccessors.fromApplication(context, SettingsEntryPoint::class.java).userPreferencesRepository()
        ServerEnvHolder(ServerEnvStore(preferences)).env.registrationFlow()
    }
    // Starts as null, and the flow is collected only while the lifecycle is at least STARTED.
    val url by registrationUrl.collectAsStateWithLifecycle(null)
    // Tracked on every resume, so coming back to this screen logs it again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        ScreenTracker.trackScreen(screen = screen)
    }
    // While url is null, nothing is drawn; the content appears only once an address has arrived.
    url?.let {
        AmazonAccountRegisterOnWebContent(
            url = it,
            screenInfo = screen,
            screenKindEnum = screenKind,
            id = R.string.amazon_store_name,
            onLoginClick = onNavigateToLogin,
            onBackClick = onBackClick,
        )
    }
}
