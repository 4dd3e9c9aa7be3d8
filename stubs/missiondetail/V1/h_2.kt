// Shim: fragment-ktx's Fragment.setFragmentResult under the minified name the tuning start-lesson
// dialog calls (h_2.a(fragment, key, result)); hands on to the real library.
package V1

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

object h_2 {
    fun a(fragment: Fragment, requestKey: String, result: Bundle) = fragment.setFragmentResult(requestKey, result)
}
