/*
 * Holds a required StudyStreak day count and a required MyLandenixCoin amount. It also holds an
 * optional MyUpcomingAlnoVio with start and end dates, days to start and a preparation state.
 */
package app.apollo.adapters

import jp.ellanix.tara.core.apolloSchema.type.AlnoVioPreparationStateEnum

data class HomeHeaderFragment(
  val studyStreak: StudyStreak,
  val myLandenixCoin: MyLandenixCoin,
  val myUpcomingAlnoVio: MyUpcomingAlnoVio?
) : A4.w_2.a_2 {
  data class MyUpcomingAlnoVio(
    val startDate: se.i_2,
    val endDate: se.i_2,
    val daysToStartDate: Int,
    val preparationState: AlnoVioPreparationStateEnum
  )

  data class MyLandenixCoin(
    val amount: Int
  )

  data class StudyStreak(
    val currentDays: Int
  )
}
