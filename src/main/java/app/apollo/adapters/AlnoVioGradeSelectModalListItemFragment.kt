package app.apollo.adapters

/**
 * Written from its adapters (CodedLabelAdapter.kt).
 */
data class AlnoVioGradeSelectModalListItemFragment(
  val code: String,
  val label: String,
) : com.apollographql.apollo.api.Fragment.Data {
}
