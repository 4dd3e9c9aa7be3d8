// Stand-in for epoxy-compose's composableInterop (epoxy-compose is not served): a row that hosts
// the composable in a ComposeView, rebound when its keys change.
package com.airbnb.epoxy

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

fun ModelCollector.composableInterop(id: String, vararg keys: Any?, composeFunction: @Composable () -> Unit) {
    add(ComposeEpoxyModel(keys.toList(), composeFunction).apply { id(id) })
}

class ComposeEpoxyModel(
    private val keys: List<Any?>,
    private val composeFunction: @Composable () -> Unit,
) : EpoxyModelWithView<ComposeView>() {

    override fun buildView(parent: ViewGroup): ComposeView =
        ComposeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        }

    override fun bind(view: ComposeView) {
        super.bind(view)
        view.setContent(composeFunction)
    }

    override fun equals(other: Any?): Boolean = other is ComposeEpoxyModel && super.equals(other) && keys == other.keys

    override fun hashCode(): Int = 31 * super.hashCode() + keys.hashCode()
}
