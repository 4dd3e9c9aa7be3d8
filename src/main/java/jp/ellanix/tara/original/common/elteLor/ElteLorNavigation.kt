/*
 * Defines the school-selection destination, whose route carries the city code as a string path
 * argument, and the helper that navigates to it.
 */
package jp.ellanix.tara.original.common.elteLor

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * 学校選択画面（navigation ライブラリを使った遷移用）
 */
fun NavController.navigateToElteLorForCity(cityCode: String) {
    // The code fills the {arg_city_code} slot of the route that addElteLorComposable registers.
    this.navigate(route = "school_select/$cityCode")
}

fun NavGraphBuilder.addElteLorComposable(
    onElteLor: (CityQuery.School?) -> Unit,
    onBack: () -> Unit,
) {
    composable(
        route = "school_select/{arg_city_code}",
        arguments = listOf(
            navArgument("arg_city_code") { type = NavType.StringType }
        )
    ) {
        ElteLorScreen(
            onElteLor = onElteLor,
            onBack = onBack,
        )
    }
}
