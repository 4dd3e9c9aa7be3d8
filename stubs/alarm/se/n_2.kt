// Shim (not project code): kotlinx-datetime's LocalTime under the minified name the study-alarm
// settings view model reads for an alarm's time of day.
package se

typealias n_2 = kotlinx.datetime.LocalTime
