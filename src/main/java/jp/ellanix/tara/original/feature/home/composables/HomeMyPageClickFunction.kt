/*
 * A function object with no arguments that calls the receiver's onMyPageClicked when invoked.
 */
package jp.ellanix.tara.original.feature.home.composables

internal class HomeMyPageClickFunction(private val receiver: HomeCarouselCallbacks) : () -> Unit {
    fun clickMyPage() {
        receiver.onMyPageClicked()
    }

    override fun invoke() {
        clickMyPage()
    }
}
