/*
 * Hosts a Compose navigation flow with a start destination, the ElteLor selection graph and a
 * confirmation destination. One activity-scoped ViewModel is shared by the selection graph and the
 * selection callback, which turns the chosen prefecture, city and optional school into
 * confirm-route arguments. Completing the confirmation starts SchoolbookSelectActivity and
 * finishes this activity.
 */
package jp.ellanix.tara.original.feature.register.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.support.StatusBarUtils
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import feature.school.navigateToElteLorConfirm
import feature.school.navigateToElteLorConfirmByCity
import feature.school.elteLorConfirm
import altevo.route
import altevo.alteVo
import eltelor.ElteLorViewModel
import jp.ellanix.tara.original.common.elteLor.CityQuery
import jp.ellanix.tara.original.common.elteLor.addElteLorGraph
import jp.ellanix.tara.original.common.elteLor.navigateToElteLor
import jp.ellanix.tara.original.feature.register.schoolbook.SchoolbookSelectActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class ElteLorActivity: ElteLorBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            // The controller is remembered, so recompositions reuse one controller and its back
            // stack.
            val navController = rememberNavController()
            // The ViewModel is obtained outside NavHost, so it is scoped to the activity rather
            // than to a destination and is kept while moving between the graphs.
            val viewModel: ElteLorViewModel = viewModel()
            NavHost(
                navController = navController,
                startDestination = route
            ) {
                alteVo(
                    onStartClick = {
                        navController.navigateToElteLor()
                    }
                )

                // onElteLor reads the prefecture and city from the ViewModel passed here as
                // dataHolderViewModel, not from its argument, and any missing selection becomes an
                // empty name.
                addElteLorGraph(
                    navController = navController,
                    onBack = {
                        navController.popBackStack()
                    },
                    onElteLor = { school: CityQuery.School? ->
                        // 学校が未選択の場合は、学校を選択せずに、市区町村で検索する
                        val prefectureName = viewModel.state.selectedPrefecture?.name ?: ""
                        val cityName = viewModel.state.selectedCity?.name ?: ""

                        if (school == null) {
                            // A null school means none was chosen, so only the two area names are
                            // sent.
                            navController.navigateToElteLorConfirmByCity(
                                prefecture = prefectureName,
                                city = cityName,
                            )
                        } else {
                            // For prefecture P, city C and school S with code K, this navigates
                            // with P, C, S.name and K.
                            navController.navigateToElteLorConfirm(
                                prefecture = prefectureName,
                                city = cityName,
                                school = school.name,
                                schoolCode = school.code,
                            )
                        }
                    },
                    dataHolderViewModel = viewModel
                )

                // Cancel and back both pop to the previous destination, while completion opens
                // schoolbook selection and finishes this activity so that back does not return
                // here.
                elteLorConfirm(
                    onCancel = {
                        navController.popBackStack()
                    },
                    onSchoolUpdateDone = {
                        startActivity(SchoolbookSelectActivity.createIntent(context = this@ElteLorActivity))
                        finish()
                    },
                    onBack = {
                        navController.popBackStack()
                    }
                )
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ElteLorActivity::class.java)
    }
}
