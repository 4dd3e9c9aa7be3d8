package profile

/**
 * What the school picker opened from My page hands back (written from its caller,
 * MyPageProfileElteLorActivity.parseResult; no definition stands in the source).
 */
sealed class SchoolSelectResult {
    /**
     * code may be null, so callers must handle a result without a school code.
     */
    data class SelectedSchool(val code: String?) : SchoolSelectResult()
}
