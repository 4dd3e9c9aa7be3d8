/*
 * Registers the nested school-selection graph, which runs prefecture selection, then city
 * selection, then the school list for the chosen city. Each pick navigates onward and also records
 * the choice in the shared ElteLorViewModel, so later screens can read earlier selections.
 */
package jp.ellanix.tara.original.common.elteLor

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import eltelor.citySelect
import eltelor.navigateToCitySelect
import eltelor.prefectureSelect
import eltelor.ElteLorViewModel

/**
 * 学校選択グラフへ遷移する
 */
fun NavController.navigateToElteLor(
) {
    // Must match the route of the nested graph registered in addElteLorGraph.
    this.navigate("school_select_graph")
}

fun NavGraphBuilder.addElteLorGraph(
    navController: NavController,
    onBack: () -> Unit,
    onElteLor: (CityQuery.School?) -> Unit,
    dataHolderViewModel: ElteLorViewModel,
) {
    navigation(
        startDestination = "prefecture_select",
        route = "school_select_graph",
    ) {
        // Only this first screen's back action leaves the whole flow through onBack; the later
        // screens only pop one step back.
        prefectureSelect(
            onPrefectureSelect = {
                navController.navigateToCitySelect(it.code)

                dataHolderViewModel.selectPrefecture(it)
            },
            onBack = onBack,
        )
        // The chosen city's code becomes the path argument of the school screen's route.
        citySelect(
            onCitySelect = {
                navController.navigateToElteLorForCity(it.code)

                dataHolderViewModel.selectCity(it)
            },
            onBack = { navController.popBackStack() }
        )
        addElteLorComposable(
            onElteLor = onElteLor,
            onBack = { navController.popBackStack() },
        )
    }
}
