/*
 * Hosts the school-selection flow as a standalone activity that hands its choice back as an
 * activity result. A caller starts it with createIntent. onCreate builds a NavHost that opens the
 * nested school_select_graph. The caller then reads the returned code with parseResult. Backing
 * out of the first screen finishes without setResult, so the caller gets RESULT_CANCELED and
 * parseResult returns null.
 */
package jp.ellanix.tara.original.common.elteLor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import profile.SchoolSelectResult
import eltelor.ElteLorViewModel
import app.support.StatusBarUtils.setLightStatusBarIcons

class MyPageProfileElteLorActivity: ElteLorBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setLightStatusBarIcons(this)

        setContent {
            val navController = rememberNavController()
            // Created outside the NavHost, this view model is scoped to the activity, so all
            // screens in the graph share one selection holder.
            val dataHolderViewModel = viewModel<ElteLorViewModel>()
            NavHost(
                navController = navController,
                startDestination = "school_select_graph"
            ) {
                addElteLorGraph(
                    navController = navController,
                    onBack = {
                        finish()
                    },
                    onElteLor = {
                        val intent = Intent()
                        intent.putExtra(KEY_RESULT_SELECTED_SCHOOL_CODE, it?.code)
                        setResult(RESULT_OK, intent)
                        finish()
                    },
                    dataHolderViewModel = dataHolderViewModel,
                )
            }
        }
    }

    companion object {
        private const val KEY_RESULT_SELECTED_SCHOOL_CODE = "result_school_code"

        fun createIntent(context: Context): Intent {
            return Intent(context, MyPageProfileElteLorActivity::class.java)
        }

        /**
         * Any result code other than RESULT_OK, including a plain back-out, gives null.
         */
        fun parseResult(activityResult: ActivityResult): SchoolSelectResult.SelectedSchool? {
            return if (activityResult.resultCode == Activity.RESULT_OK) {
                val intent = activityResult.data
                val code = intent?.getStringExtra(KEY_RESULT_SELECTED_SCHOOL_CODE)
                SchoolSelectResult.SelectedSchool(code)
            } else {
                null
            }
        }
    }
}
