package app.viewmodel

import androidx.lifecycle.T_2

class MapViewModel : T_2() {

    /**
     * Insertion-ordered map, so iterating items gives keys in the order they were added.
     */
    var items = LinkedHashMap<Any?, Any?>()
}
