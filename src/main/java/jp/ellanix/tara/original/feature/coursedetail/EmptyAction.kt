/*
 * Stateless no-op callback, shared wherever a () -> Unit must do nothing.
 */
package jp.ellanix.tara.original.feature.coursedetail

internal object EmptyAction : () -> Unit {
        override fun invoke() = Unit
    }
