package jp.ellanix.tara.launch

import com.google.firebase.FirebaseApp

/**
 * TaraApp as Robolectric starts it in every test (Robolectric takes `Test` + the manifest's application
 * name when it exists). Android creates the manifest's content providers, FirebaseInitProvider among them,
 * between attaching the application and its onCreate; Robolectric creates none (robolectric#8461). This
 * does what FirebaseInitProvider does at that point, then runs TaraApp's own onCreate.
 */
class TestTaraApp : TaraApp() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
