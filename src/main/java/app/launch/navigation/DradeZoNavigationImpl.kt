package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import dradeZo.ComposeDradeZoFragment
import jp.ellanix.tara.original.navigation.DradeZoRoute
import navigation.DradeZoNavigation

class DradeZoNavigationImpl : DradeZoNavigation {
    override fun NavGraphBuilder.addDradeZoRoute(
        onNavigateToCourseDetail: (String) -> Unit,
        onBackClick: () -> Unit,
    ) {
        // DradeZoRoute carries no fields that are read here, so the route is not decoded;
        // only the two callbacks reach the screen.
        composable<DradeZoRoute> {
            ComposeDradeZoFragment(onNavigateToCourseDetail, onBackClick)
        }
    }
}
