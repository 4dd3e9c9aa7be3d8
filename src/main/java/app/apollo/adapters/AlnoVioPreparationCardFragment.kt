/*
 * Holds a preparation card's values: a Boolean, an Int, a state enum, a nested kind with a name,
 * and start and end values of type se.i_2; AlnoVioPreparationCard is another name for the same
 * class.
 */
package app.apollo.adapters

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioPreparationStateEnum

data class AlnoVioPreparationCardFragment(
  val isAutoScheduled: Boolean,
  val daysToStartDate: Int,
  val preparationState: AlnoVioPreparationStateEnum,
  val alnoVioKind: AlnoVioKind,
  val startDate: se.i_2,
  val endDate: se.i_2
): Fragment.Data {
  data class AlnoVioKind(
    val name: String,
  )
}
typealias AlnoVioPreparationCard = AlnoVioPreparationCardFragment
