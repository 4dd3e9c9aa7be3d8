/*
 * Normalizes the city, district and street-name fields of an address by transliterating them to
 * fullwidth characters, on API level Q and above only.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import android.icu.text.Transliterator
import android.os.Build
import java.util.Collections
import app.account.AccountFormData

internal fun AccountFormData.Address.normalizeKanaFields(): AccountFormData.Address {
    // Below Q the address is returned unchanged, and null fields stay null through the safe calls.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        copy(
            city = city?.toHalfwidth(),
            district = district?.toHalfwidth(),
            streetName = streetName?.toHalfwidth()
        )
    } else {
        this
    }
}

// Converts halfwidth characters to fullwidth when the device offers that transliterator.
private fun String.toHalfwidth(): String {
    // Lists the available IDs and creates a new transliterator on every call.
    return if ("Halfwidth-Fullwidth" in Collections.list(Transliterator.getAvailableIDs())) {
        val transliterator = Transliterator.getInstance("Halfwidth-Fullwidth")
        transliterator.transliterate(this)
    } else {
        this
    }
}
