package app.apollo.adapters

data class AdjustHeaderFragment(
  val course: Course?
) : A4.w_2.a_2 {

  /**
   * The text begins with BrivoZoHeaderFragment, not this class's own name.
   */
  override fun toString(): String = "BrivoZoHeaderFragment(course=$course)"

  data class Course(
    val name: String,
    val subtitle: String?
  )
}
