/*
 * Keeps the prefecture and city picked while choosing a school. Choosing a prefecture resets the
 * whole selection, so a city from an earlier prefecture never stays selected. Choosing a city
 * keeps the current prefecture.
 */
package eltelor

import app.graphql.operations.PrefectureQuery as CitiesQuery
import app.graphql.operations.PrefecturesQuery
import androidx.lifecycle.ViewModel

class ElteLorViewModel : ViewModel() {
    var state = SelectedSchoolData.empty()
        private set

    fun selectPrefecture(prefecture: PrefecturesQuery.Prefecture) {
        state = SelectedSchoolData.empty().copy(selectedPrefecture = prefecture)
    }

    fun selectCity(city: CitiesQuery.City) {
        state = state.copy(selectedCity = city)
    }

    data class SelectedSchoolData(
        val selectedPrefecture: PrefecturesQuery.Prefecture?,
        val selectedCity: CitiesQuery.City?,
    ) {
        companion object {
            /**
             * One shared instance is safe to reuse because the data class is immutable and changes
             * go through copy().
             */
            private val EMPTY = SelectedSchoolData(selectedPrefecture = null, selectedCity = null)

            fun empty(): SelectedSchoolData = EMPTY
        }
    }
}
