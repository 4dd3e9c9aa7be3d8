/*
 * Registers the "schoolbook_select" route on a navigation graph; the route shows the selection
 * screen with the given navigation object and passes the next-step callback through unchanged.
 */
package app.schoolbook

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import navigation.SchoolbookSelectNavigation

fun NavGraphBuilder.addSchoolbookSelectRoute(
    schoolbookPickerNavigation: SchoolbookSelectNavigation,
    onNext: (item: Any) -> Unit
) {
    composable("schoolbook_select") {
        SchoolbookSelectScreen(
            schoolbookPickerNavigation = schoolbookPickerNavigation,
            onNext = onNext
        )
    }
}
