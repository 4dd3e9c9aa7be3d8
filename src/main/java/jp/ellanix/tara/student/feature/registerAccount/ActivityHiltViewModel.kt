/*
 * Gets the registration view model scoped to the hosting activity.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Activityレベルで生成してComposableに渡すためのもの
 */
@Composable
inline fun activityHiltViewModel(): AccountRegisterViewModel {
    // Throws ClassCastException if the composition's context is not a ComponentActivity itself.
    val activity = LocalContext.current as ComponentActivity
    // With the activity as owner, every destination receives the same instance instead of one per
    // back-stack entry.
    return hiltViewModel<AccountRegisterViewModel>(activity)
}
