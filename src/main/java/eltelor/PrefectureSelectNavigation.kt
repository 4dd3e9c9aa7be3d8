/*
 * Registers the prefecture selection screen in a navigation graph under the route
 * "prefecture_select", passing the caller's selection and back callbacks straight to
 * PrefecturesSelectScreen.
 */
package eltelor

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.graphql.operations.PrefecturesQuery

fun NavGraphBuilder.prefectureSelect(
    onPrefectureSelect: (PrefecturesQuery.Prefecture) -> Unit,
    onBack: () -> Unit,
) {
    composable("prefecture_select") {
        PrefecturesSelectScreen(
            onPrefectureSelect = onPrefectureSelect,
            onBack = onBack
        )
    }
}
