/*
 * Once installed, the plugin stores itself as the shared instance and registers push, lifecycle
 * and scheduled modules with the host. It also receives activity lifecycle callbacks. On each
 * resume it asks the registrar to register while the foreground flag is on, and it holds the
 * activity weakly until pause.
 */
package karte.notifications

import android.app.Activity
import app.deeplink.Plugin
import app.ids.ModuleHost
import app.lifecycle.LifecycleModule
import app.logging.Log
import app.plugin.BasePlugin
import app.push.PushRegistrar
import app.scheduling.ScheduledModule
import java.lang.ref.WeakReference

@Suppress("unused")
class NotificationsPlugin : BasePlugin(), Plugin {
    override val name: String = "notifications"
    override val version: String = "2.11.0"
    override val enabled: Boolean = true

    object ForegroundState {
        @JvmStatic
        val isForegroundEnabled: Boolean
            get() = enabled

        private var enabled = true
    }

    private val isForeground: Boolean
        @Suppress("KotlinConstantConditions")
        get() {
            return ForegroundState.isForegroundEnabled
        }

    private lateinit var registrar: PushRegistrar

    private val lifecycleModule: LifecycleModule = LifecycleModule
    private val scheduledModule: ScheduledModule = ScheduledModule()
    /**
     * Weak, so a paused or finished activity is not kept alive; it is null between pause and the
     * next resume.
     */
    var activityRef: WeakReference<Activity>? = null
        private set

    lateinit var app: ModuleHost

    override fun install(app: ModuleHost) {
        // Set first so registerToken can find this plugin; before install, getPlugin returns null
        // and tokens are dropped.
        INSTANCE = this
        this.app = app
        // Only the lookup is done; the result is not kept
        app.getModule(MessagingModule::class.java)
        app.app.registerActivityLifecycleCallbacks(this)
        // Must be created here before any resume, since it is lateinit and onActivityResumed calls
        // it.
        registrar = PushRegistrar(app.app)
        app.register(registrar)
        app.register(lifecycleModule)
        app.register(this.scheduledModule)
    }

    override fun onActivityPaused(activity: Activity) {
        activityRef = null
    }

    override fun onActivityResumed(activity: Activity) {
        Log.info("Karte.Notifications", "onActivityResumed $activity")
        if (isForeground) {
            registrar.register()
        }

        activityRef = WeakReference(activity)
    }

    companion object {
        private var INSTANCE: NotificationsPlugin? = null

        fun getPlugin(): NotificationsPlugin? {
            return INSTANCE
        }

        fun registerToken(token: String) {
            val plugin = getPlugin()
            if (plugin != null) {
                plugin.registrar?.sendToken(token)
            }
        }
    }
}
