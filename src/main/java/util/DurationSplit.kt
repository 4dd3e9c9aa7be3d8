package util

/**
 * Splits a study duration for the report's labels (written from its callers; no definition stands
 * in the source). toHoursAndMinutes takes minutes and gives the hours (null under an hour, so the
 * label shows minutes alone) and the minutes left over. split takes seconds and gives the minutes
 * and the seconds left over, each null when zero (a zero duration still shows 0 seconds).
 */
fun toHoursAndMinutes(minutes: Int): Pair<Int?, Int> =
    (minutes / 60).takeIf { it > 0 } to minutes % 60

fun split(seconds: Int): Pair<Int?, Int?> {
    val minutes = seconds / 60
    // Examples: 125 s gives 2 and 5; 120 s gives 2 and null; 45 s gives null and 45; 0 s gives
    // null and 0.
    return minutes.takeIf { it > 0 } to (seconds % 60).takeIf { it > 0 || minutes == 0 }
}
