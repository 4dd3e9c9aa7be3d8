package app.coursedetail.ui

/**
 * The key is nullable and of any type, so it takes part in data-class equality, and two items with
 * equal key, title and visibility compare equal.
 */
data class ToolbarMenuItem(
    val key: Any?,
    val title: String,
    val visible: Boolean,
)
