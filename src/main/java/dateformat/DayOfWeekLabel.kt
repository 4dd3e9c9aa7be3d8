package dateformat

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames

/**
 * The day of the week as one kanji in a date format (written from the Shinkobetsu banner's
 * "(曜)" date format, its caller).
 */
fun DateTimeFormatBuilder.WithDate.dayOfWeekLabel() =
    dayOfWeek(DayOfWeekNames("月", "火", "水", "木", "金", "土", "日"))
