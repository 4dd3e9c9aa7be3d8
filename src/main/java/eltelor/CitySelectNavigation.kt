/*
 * Registers the city picker destination under a route that carries the prefecture code as a string
 * argument. Navigating there fills that code into the same route pattern, which is the value
 * CitySelectArgs later reads.
 */
package eltelor

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.graphql.operations.PrefectureQuery as CityQuery

internal const val ARG_PREFECTURE_CODE = "arg_prefecture_code"

internal fun NavGraphBuilder.citySelect(
    onCitySelect: (CityQuery.City) -> Unit,
    onBack: () -> Unit,
) = composable(
    route = "city_select/{$ARG_PREFECTURE_CODE}",
    arguments = listOf(navArgument(ARG_PREFECTURE_CODE) { type = NavType.StringType }),
) {
  CitySelectScreen(onCitySelect = onCitySelect, onBack = onBack)
}

internal fun NavController.navigateToCitySelect(prefectureCode: String) {
  // Must match the pattern registered in citySelect, because the code is placed into the path
  // exactly as given.
  navigate("city_select/$prefectureCode")
}
