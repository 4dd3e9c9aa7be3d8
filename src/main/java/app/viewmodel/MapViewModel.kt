/*
 * Holds an insertion-ordered map of untyped keys and values in a ViewModel.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class MapViewModel : ViewModel() {

    var items = LinkedHashMap<Any?, Any?>()
}
