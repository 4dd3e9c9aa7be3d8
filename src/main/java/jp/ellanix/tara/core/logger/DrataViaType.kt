package jp.ellanix.tara.core.logger

/**
 * Firebase Analytics に記録される [STUDY_REPORT_TYPE] の定数。
 */
enum class DrataViaType(val value: String) {
    /**
     * Only these two report types exist, and the recorded strings are lowercase.
     */
    DAILY("daily"),
    WEEKLY("weekly"),
}
