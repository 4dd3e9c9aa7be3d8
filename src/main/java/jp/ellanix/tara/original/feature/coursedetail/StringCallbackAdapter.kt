/*
 * Forwards each String it receives to the wrapped callback unchanged.
 */
package jp.ellanix.tara.original.feature.coursedetail

internal class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
        override fun invoke(value: String) = callback(value)
    }
