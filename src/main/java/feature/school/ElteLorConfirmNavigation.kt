/*
 * Defines the school-confirm destination and two ways to reach it. One passes the chosen school
 * and its code in the route. The other passes only prefecture and city.
 */
package feature.school

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavController.navigateToElteLorConfirm(
    prefecture: String,
    city: String,
    school: String,
    schoolCode: String,
) {
  // The four values are placed into the path and query as given.
  navigate("school_select_confirm/$prefecture/$city?school=$school?schoolCode=$schoolCode")
}

/**
 * Without the query part, school and schoolCode come through as null. That lets the screen go on
 * with only a prefecture and city chosen.
 */
fun NavController.navigateToElteLorConfirmByCity(prefecture: String, city: String) {
  navigate("school_select_confirm/$prefecture/$city")
}

fun NavGraphBuilder.elteLorConfirm(
    onCancel: () -> Unit,
    onSchoolUpdateDone: () -> Unit,
    onBack: () -> Unit,
) {
  // The second separator is "?" rather than "&", matching the string built in
  // navigateToElteLorConfirm; the two must change together.
  composable(
      route = "school_select_confirm/{prefecture}/{city}?school={school}?schoolCode={schoolCode}",
      arguments =
          listOf(
              navArgument("prefecture") { type = NavType.StringType },
              navArgument("city") { type = NavType.StringType },
              navArgument("school") {
                type = NavType.StringType
                // Nullable, so routes built by navigateToElteLorConfirmByCity still match this
                // destination without a school value.
                nullable = true
              },
              navArgument("schoolCode") {
                type = NavType.StringType
                nullable = true
              })) {
        ElteLorConfirmScreen(
            onCancelClick = onCancel,
            onSchoolUpdateDone = onSchoolUpdateDone,
            onBack = onBack,
        )
      }
}
