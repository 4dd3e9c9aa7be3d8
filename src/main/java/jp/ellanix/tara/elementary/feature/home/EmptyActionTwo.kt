/*
 * No-argument callback object that performs no work, passed where a handler is needed but unused.
 */
package jp.ellanix.tara.elementary.feature.home

internal object EmptyActionTwo : () -> Unit {
    override fun invoke() {
    }
}
