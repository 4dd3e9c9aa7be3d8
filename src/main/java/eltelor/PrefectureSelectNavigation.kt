package eltelor

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.prefectureSelect(
    onPrefectureSelect: (String) -> Unit,
    onBack: () -> Unit,
) {
    // Route string other destinations must navigate to; changing it breaks any navigate call using
    // it.
    composable("prefecture_select") {
        PrefectureSelectScreen(
            onPrefectureSelect = onPrefectureSelect,
            onBack = onBack
        )
    }
}
