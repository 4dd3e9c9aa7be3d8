/*
 * Wires the schoolbook selection confirmation screen into navigation. The graph builder registers
 * a composable destination and the NavController extension navigates to it, both using the same
 * route string, so the two literals must stay identical.
 */
package schoolbook

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.viewmodel.MapViewModel

fun NavController.navigateToSchoolbookSelectConfirm() {
    navigate("schoolbook_select_confirm")
}

fun NavGraphBuilder.schoolbookSelectConfirm(
    onCancel:  () -> Unit,
    onSchoolbookSeriesUpdateDone: () -> Unit,
    onBack: () -> Unit,
    dataHolderViewModel: MapViewModel,
) {
    composable("schoolbook_select_confirm") {
        SchoolbookConfirmScreen(
            dataHolderViewModel = dataHolderViewModel,
            onCancel = onCancel,
            onSchoolbookSeriesUpdateDone = onSchoolbookSeriesUpdateDone,
            onBack = onBack,
        )
    }
}
