/*
 * Callback that accepts a home item and ignores it.
 */
package jp.ellanix.tara.elementary.feature.home

import homedata.HomeItem

private object HomeHolderConsumer : (HomeItem) -> Unit {
    override fun invoke(item: HomeItem) {}
}
