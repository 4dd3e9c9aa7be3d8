/*
 * A function object with no arguments whose invocation calls the receiver's onNewsClicked.
 */
package jp.ellanix.tara.original.feature.home.composables

internal class HomeNewsClickFunction(private val receiver: HomeCarouselCallbacks) : () -> Unit {
    fun clickNews() {
        receiver.onNewsClicked()
    }

    override fun invoke() {
        clickNews()
    }
}
