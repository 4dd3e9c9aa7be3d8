/*
 * Does nothing when invoked; serves as an empty no-argument callback.
 */
package jp.ellanix.tara.elementary.feature.home

private object HomeEmptyActionS: () -> Unit {
    override fun invoke() {}
}
