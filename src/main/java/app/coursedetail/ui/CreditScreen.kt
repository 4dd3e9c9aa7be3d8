/*
 * Renders a credits page: a JuniorHighScaffold with a compact app bar showing the credit title and
 * a back icon that calls onBackClicked, over a scrollable column that holds creditString as one
 * Text, shown exactly as passed.
 */
package app.coursedetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.appbar.AppBar
import app.elbetia.JuniorHighScaffold
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing

@Composable
internal fun CreditScreen(
    creditString: String,
    onBackClicked: () -> Unit
) {
    // Modifier order matters here: verticalScroll comes before padding(paddingValues), so the
    // scaffold's inset is applied inside the scrolled content and scrolls away with the text
    // rather than staying fixed.
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(R.string.credit_title),
                navigationIcon = AppBar.NavigationIcon.BackIcon(onBackClicked)
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Style comes from ContentColorTokens.body() with only the color replaced by
                // ChipColors.text(); the SIZE_16 padding applies on all four sides.
                Text(
                    text = creditString,
                    modifier = Modifier.padding(Spacing.SIZE_16.size),
                    style = ContentColorTokens.body().copy(color = ChipColors.text())
                )
            }
        }
    )
}
