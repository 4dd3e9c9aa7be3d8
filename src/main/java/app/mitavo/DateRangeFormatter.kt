/*
 * Formats the card's start and end dates with one shared LocalDate format and joins the two with a
 * wave dash.
 */
package app.mitavo

import app.apollo.adapters.AlnoVioPreparationCard
import app.support.DateTimeUtils
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

// Formats the exam period as "M月d日(weekday)〜M月d日(weekday)"
fun AlnoVioPreparationCard.formatExamPeriod(): String {
  val format = LocalDate.Format {
    // Padding.NONE drops leading zeros, so March 5 becomes 3月5日.
    monthNumber(padding = Padding.NONE)
    char('月')
    dayOfMonth(padding = Padding.NONE)
    char('日')
    char('(')
    // The weekday text inside the parentheses comes from DateTimeUtils.applyWeekdayLabels.
    with(DateTimeUtils) { applyWeekdayLabels() }
    char(')')
  }
  return startDate.format(format) + "\u301c" + endDate.format(format)
}
