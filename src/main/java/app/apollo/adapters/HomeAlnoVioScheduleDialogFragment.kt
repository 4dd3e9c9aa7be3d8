package app.apollo.adapters

/**
 * The HomeAlnoVioScheduleDialogFragment fields, written from its adapters
 * (ShouldRemindAutoScheduleAdapter, KindAdapter, IdentifierAdapter).
 */
data class HomeAlnoVioScheduleDialogFragment(
  val shouldRemind: Kind?,
) : com.apollographql.apollo.api.Fragment.Data {
  /**
   * This is the type of shouldRemind, which is null whenever the response has null there.
   */
  data class Kind(
    val kind: Identifier,
  )

  data class Identifier(
    val id: String,
  )
}
