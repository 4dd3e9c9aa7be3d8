/*
 * A singleton function object over SemanticsPropertyReceiver; invoking it passes the receiver,
 * together with true, to v_2.a.
 */
package jp.ellanix.tara.original.feature.home.composables

import P0.v_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object HomeSemanticsConfig : (SemanticsPropertyReceiver) -> Unit {
    fun setupSemantics(receiver: SemanticsPropertyReceiver) {
        v_2.a(receiver, true)
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setupSemantics(receiver)
    }
}
