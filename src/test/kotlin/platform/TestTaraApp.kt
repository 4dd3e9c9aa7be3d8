package jp.ellanix.tara.launch

import android.content.ComponentName
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * TaraApp as Robolectric starts it in every test (Robolectric takes `Test` + the manifest's application
 * name when it exists). Android creates the manifest's content providers, FirebaseInitProvider among them,
 * between attaching the application and its onCreate; Robolectric creates none (robolectric#8461). This
 * creates androidx.startup's provider from the manifest (it starts ProcessLifecycleOwner) and does what
 * FirebaseInitProvider does at that point, then runs TaraApp's own onCreate. Firebase Sessions'
 * service gets no binder under Robolectric (its first message would throw, and Crashlytics' handler then
 * ends the JVM), so it is declared unbindable first.
 */
class TestTaraApp : TaraApp() {
    override fun onCreate() {
        // This must come before anything below starts Firebase Sessions.
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        // A class's tests share one JVM where Android would start a new process: androidx.startup's
        // AppInitializer and ProcessLifecycleOwner (one each per process) start again as in a new one.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        ProcessLifecycleOwner.get().let { owner ->
            ReflectionHelpers.setField(owner, "registry", LifecycleRegistry(owner))
            ReflectionHelpers.setField(owner, "startedCounter", 0)
            ReflectionHelpers.setField(owner, "resumedCounter", 0)
            ReflectionHelpers.setField(owner, "pauseSent", true)
            ReflectionHelpers.setField(owner, "stopSent", true)
        }
        // This must follow the reset, because the provider starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Done before super.onCreate, so TaraApp's own onCreate finds a default FirebaseApp.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
