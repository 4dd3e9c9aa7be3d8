package jp.ellanix.tara.launch

import android.content.ComponentName
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * TaraApp as Robolectric starts it in every test (Robolectric takes `Test` + the manifest's application
 * name when it exists). Android creates the manifest's content providers, FirebaseInitProvider among them,
 * between attaching the application and its onCreate; Robolectric creates none (robolectric#8461). This
 * does what FirebaseInitProvider does at that point, then runs TaraApp's own onCreate. Firebase Sessions'
 * service gets no binder under Robolectric (its first message would throw, and Crashlytics' handler then
 * ends the JVM), so it is declared unbindable first.
 */
class TestTaraApp : TaraApp() {
    override fun onCreate() {
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
