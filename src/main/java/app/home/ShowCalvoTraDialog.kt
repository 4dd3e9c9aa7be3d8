/*
 * Carries the locked status needed to show the CalvoTra dialog.
 */
package app.home

import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus

data class ShowCalvoTraDialog(
    val calvoTraLockedStatus: CalvoTraLockedStatus,
)
