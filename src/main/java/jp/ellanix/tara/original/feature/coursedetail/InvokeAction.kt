/*
 * Wraps a callback in a named () -> Unit that forwards each call.
 */
package jp.ellanix.tara.original.feature.coursedetail

internal class InvokeAction(private val action: () -> Unit) : () -> Unit {
        override fun invoke() = action()
    }
