/*
 * A singleton with the same body as HomeSemanticsConfig; invoking it calls v_2.a on the given
 * receiver with true.
 */
package jp.ellanix.tara.original.feature.home.composables

import P0.v_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object HomeTagSemanticsConfig : (SemanticsPropertyReceiver) -> Unit {
    fun setupSemantics(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, true)
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setupSemantics(receiver)
    }
}
