/*
 * Sets up the process once at launch and then reacts to app-level and activity-level lifecycle
 * events. onCreate first lets the base class inject the four fields. It then sets up error
 * reporting, the SDKs, attribution and a fixed light theme, and registers the observers and
 * callbacks. On each return to the foreground, several things share the same process lifecycle:
 * this app's notifications are cleared, the force-update check runs, and the messaging foreground
 * observer and the delayed deeplink handler also listen. Every newly created activity gets its
 * screen orientation chosen by its type and its window width.
 */
package jp.ellanix.tara.launch

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import adaptive.isCompactWidth
import app.analytics.AnalyticsLocals
import app.auth.CheckAppInstructionRepository
import app.deeplink.DelayedDeeplinkHandler
import app.di.BaseApplication
import app.diagnostics.CrashlyticsTree
import app.environment.ServerEnvStore
import alarm2.AlarmNotificationHelper
import app.resources.ResourceIds
import app.sdk.SdkSetup
import app.setup.AppSetup
import app.setup.PlayServicesCheck
import app.notification.NotificationSetup
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.HiltAndroidApp
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import javax.inject.Inject
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.launch.forceUpdateCheck.ForceUpdateChecker
import jp.ellanix.tara.launch.messaging.TaraFirebaseMessagingService
import jp.ellanix.tara.student.feature.learn.LearningActivity
import app.logging.Logger

// 真のエントリポイント
@HiltAndroidApp
open class TaraApp : BaseApplication() {

    /**
     * Added as a process lifecycle observer in initLifecycleCallbacks; like the other injected
     * fields it is set only once super.onCreate has run.
     */
    @Inject
    lateinit var delayedDeeplinkHandler: DelayedDeeplinkHandler

    @Inject
    lateinit var serverEnvStore: ServerEnvStore

    @Inject
    lateinit var analyticsLocals: AnalyticsLocals

    /**
     * Handed to ForceUpdateChecker, which observes its instruction flag each time the app comes to
     * the foreground.
     */
    @Inject
    lateinit var checkAppInstructionRepository: CheckAppInstructionRepository

    override fun onCreate() {
        // Must stay first: the Hilt-generated base class injects the fields here, and
        // initLifecycleCallbacks reads two of them.
        super.onCreate()

        // Planted before the remaining setup steps, so those steps run with the error reporter
        // already holding this tree.
        Logger.errorReporter.plant(CrashlyticsTree())
        SdkSetup.setup(this, "YOUR_SDK_APP_KEY")
        PlayServicesCheck.setLowerBound(2500700)
        // Reads the instance from SdkSetup only after SdkSetup.setup has run on this application,
        // so these two lines must keep their order.
        AppSetup.setup(this, SdkSetup.instance())
        initAppsFlyer()

        // Forces the light theme on every screen, whatever the system dark-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        initLifecycleCallbacks()
        AlarmNotificationHelper.createNotificationChannels(applicationContext)

        OssLicensesMenuActivity.setActivityTitle(getString(ResourceIds.ossLicensesTitle))
    }

    private fun initAppsFlyer() {
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", null, this)
        appsFlyerLib.start(this)
        // getAppsFlyerUID can return null; orEmpty then passes an empty string to the logger
        // instead.
        val appsFlyerUid = appsFlyerLib.getAppsFlyerUID(this).orEmpty()
        AnalyticsLogger.setAppsFlyerUid(appsFlyerUid)
        appsFlyerLib.setDisableAdvertisingIdentifiers(true)
    }

    fun initLifecycleCallbacks() {
        // Lifecycle callbacks
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // Runs when the first activity of the process starts, that is when the app comes
                // to the foreground, not once per activity.
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // Cancels every notification this app is showing each time it returns to the
                    // foreground, before notification setup runs.
                    handleAppBackground(this@TaraApp)
                    NotificationSetup.onAppStart()
                }
            },
        )

        // Receives its own onStart on every foreground return and decides there whether to run a
        // force-update check.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ForceUpdateChecker(
                this,
                checkAppInstructionRepository,
            ),
        )

        ProcessLifecycleOwner.get().lifecycle.addObserver(TaraFirebaseMessagingService.ForegroundObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(delayedDeeplinkHandler)

        // Only onActivityCreated does any work; the other callbacks are empty because the
        // interface requires them.
        registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                    handleActivityCreated(this@TaraApp, activity)
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle,
                ) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            },
        )
    }

    private fun handleAppBackground(app: Application) {
        // If the system returns no NotificationManager, nothing is cancelled.
        val manager = app.getSystemService(NotificationManager::class.java) ?: return
        manager.cancelAll()
    }

    /**
     * Branches are tested in order, so a LearningActivity never reaches the width rule. Example: a
     * plain activity in a compact-width window is pinned to portrait, while in a wider window it
     * keeps whatever orientation it already requests.
     */
    private fun handleActivityCreated(
        app: Application,
        activity: Activity,
    ) {
        // 動的な向きの管理.
        when (activity) {
            is LearningActivity -> {
                activity.lockOrientation() // 動的な向きの管理
            }

            is ElementaryRouterActivity -> {
                // Sensor landscape lets the screen turn between both landscape directions but
                // never to portrait.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            else -> {
                if (activity.isCompactWidth()) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }
}
