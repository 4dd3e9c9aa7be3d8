package app.registerAccount.studentProfile

// Gives every list item the same (null) content type.
internal object NullKeySelector : (Any?) -> Any? {
  /**
   * The value is ignored; a constant type lets every row reuse the same composition.
   */
  override fun invoke(value: Any?): Any? = null
}
