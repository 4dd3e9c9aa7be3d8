package student

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/** The app's analytics calls need a default FirebaseApp (in the app it comes from Firebase's init provider). */
internal fun initFirebase(context: Context) {
    // Guard so that calling this from every test never initializes the default app twice, which
    // FirebaseApp refuses with an exception.
    if (FirebaseApp.getApps(context).isEmpty()) {
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("tara-test").setApiKey("test").build(),
        )
    }
}
