/*
 * Holds an optional Course, whose optional Textbook carries an addToCartUrl, plus a required
 * CurrentTextbookSale flag.
 */
package app.apollo.adapters

data class TextPurchaseFragment(
  val course: Course?,
  val currentTextbookSale: CurrentTextbookSale
) : A4.w_2.a_2 {
  data class Course(
    val textbook: Textbook?
  )

  data class Textbook(
    val addToCartUrl: String
  )

  data class CurrentTextbookSale(
    val onDiscountSale: Boolean
  )
}
