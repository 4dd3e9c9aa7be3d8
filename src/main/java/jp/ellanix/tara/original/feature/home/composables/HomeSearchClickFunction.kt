/*
 * A function object with no arguments that calls the receiver's onSearchClicked when invoked.
 */
package jp.ellanix.tara.original.feature.home.composables

internal class HomeSearchClickFunction(private val receiver: HomeCarouselCallbacks) : () -> Unit {
    fun clickSearch() {
        receiver.onSearchClicked()
    }

    override fun invoke() {
        clickSearch()
    }
}
