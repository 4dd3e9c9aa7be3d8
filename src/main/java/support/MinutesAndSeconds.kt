package support

/**
 * Splits a duration in milliseconds into whole minutes and the seconds left over (written from its
 * caller, the lesson play-time label: 242 000 ms is 4 minutes 2 seconds).
 */
fun toMinutesAndSeconds(milliseconds: Int): Pair<Int, Int> {
    // Integer division drops the leftover milliseconds, so 242 999 ms still gives 4 minutes 2
    // seconds.
    val seconds = milliseconds / 1000
    return seconds / 60 to seconds % 60
}
