// Stand-in (shim) for a minified Firebase name: Q6.f_2 = com.google.firebase.FirebaseApp
// (l = getInstance, k = getApplicationContext). Hands on to the real FirebaseApp.
package Q6

import android.content.Context
import com.google.firebase.FirebaseApp

class f_2(val app: FirebaseApp) {
    fun k(): Context = app.applicationContext

    companion object {
        fun l(): f_2 = f_2(FirebaseApp.getInstance())
    }
}
