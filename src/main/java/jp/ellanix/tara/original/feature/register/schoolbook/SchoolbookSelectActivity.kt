/*
 * Runs a two-step schoolbook flow inside one Compose navigation graph. The select screen's result
 * is stored on a shared MapViewModel, and the confirm screen then reads that same view model.
 * Confirming opens the registration-complete screen and closes this activity, while the other two
 * confirm callbacks pop back to the select screen.
 */
package jp.ellanix.tara.original.feature.register.schoolbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import jp.ellanix.tara.original.feature.register.complete.RegisterCompleteActivity
import navigation.SchoolbookSelectNavigation
import schoolbook.navigateToSchoolbookSelectConfirm
import schoolbook.schoolbookSelectConfirm
import app.schoolbook.addSchoolbookSelectRoute
import app.support.StatusBarUtils
import app.viewmodel.MapViewModel
import javax.inject.Inject

class SchoolbookSelectActivity : SchoolbookSelectBaseActivity() {

    companion object Launcher {
        fun createIntent(
            context: Context,
        ): Intent {
            // The intent carries no extras.
            return Intent(context, SchoolbookSelectActivity::class.java)
        }
    }

    /**
     * This is read inside setContent, so injection must finish before onCreate reaches that call,
     * or the lateinit access throws.
     */
    @Inject
    lateinit var schoolbookPickerNavigation: SchoolbookSelectNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            val navController = rememberNavController()
            // This is obtained outside the NavHost, so both destinations share the activity-scoped
            // instance.
            val mapViewModel: MapViewModel = viewModel()
            NavHost(navController, "schoolbook_select") {
                // Picking schoolbooks stores the selection and moves on to the confirm screen.
                addSchoolbookSelectRoute(schoolbookPickerNavigation) {
                    @Suppress("UNCHECKED_CAST")
                    mapViewModel.items = it as LinkedHashMap<Any?, Any?>
                    // The items are stored before navigating so the confirm screen sees them.
                    navController.navigateToSchoolbookSelectConfirm()
                }
                schoolbookSelectConfirm(
                    { navController.popBackStack() },
                    {
                        startActivity(RegisterCompleteActivity.createIntent(this@SchoolbookSelectActivity))
                        // Finishing removes this flow from the back stack.
                        finish()
                    },
                    { navController.popBackStack() },
                    mapViewModel,
                )
            }
        }
    }
}
