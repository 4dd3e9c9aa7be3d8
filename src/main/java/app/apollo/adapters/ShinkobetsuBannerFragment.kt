/*
 * Holds an optional Schedule, which in turn holds one se.l_2 dateTime.
 */
package app.apollo.adapters

data class ShinkobetsuBannerFragment(
  val schedule: Schedule?
) : A4.w_2.a_2 {
  data class Schedule(
    val dateTime: se.l_2
  )
}
