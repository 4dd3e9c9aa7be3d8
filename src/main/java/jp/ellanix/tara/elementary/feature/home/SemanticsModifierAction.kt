/*
 * Semantics block that sets testTagsAsResourceId to true on its receiver. Compose then exposes the
 * test tags of nodes in that semantics subtree as resource ids, which UI automation tools outside
 * the app can read.
 */
package jp.ellanix.tara.elementary.feature.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object SemanticsModifierAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.testTagsAsResourceId = true
    }
}
