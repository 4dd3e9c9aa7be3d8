package jp.ellanix.tara.original.common.designSystem.token

/**
 * Border thicknesses under the names their callers use (written from its callers): the thin and
 * normal ones are Border's 1 dp line.
 */
object BorderWidth {
    /**
     * All three widths are Border.size1, so changing one of them means giving it its own value
     * here.
     */
    fun thin() = Border.size1

    val normal get() = Border.size1

    // The elementary weekly stats card reads its border as card().
    fun card() = Border.size1
}
