/*
 * Provides one shared composable block that draws a drawable image across the full width of its
 * column, scaling by width so the height follows the image's aspect ratio; the null description
 * marks it decorative.
 */
package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import resources.Drawables

object AccountRegisterCompleteForElementarySingletons {
    val `lambda-1`: @Composable ColumnScope.() -> Unit = { Image(painter = painterResource(Drawables.registerCompleteForElementaryImage), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth) }
}
