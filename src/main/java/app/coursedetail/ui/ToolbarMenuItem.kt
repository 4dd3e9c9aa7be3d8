package app.coursedetail.ui

/**
 * The menu entry is of any type and takes part in data-class equality, so two items with equal
 * menu, label and enabled flag compare equal.
 */
data class ToolbarMenuItem<T>(
    val menu: T,
    val labelText: String,
    val enabled: Boolean,
)
