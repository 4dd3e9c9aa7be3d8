/*
 * Draws the My Page top bar: a Material 3 app bar with a title and a close button, stacked above a
 * text tab row that lists every MyPageTab. It holds no state of its own. The caller passes in the
 * selected tab and receives close clicks and tab picks through the callbacks. The highlighted tab
 * only moves once the caller feeds a new tabStatus back in.
 */
package mypage.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.student.feature.mypage.composables.MyPageTab
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import ui.designComponent.tab.TextTab

/**
 * TopAppBar is marked experimental in Material 3, so the composable must opt in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyPageHeader(
    tabStatus: MyPageTab,
    onClose: () -> Unit,
    onTabSelected: (MyPageTab) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Text(stringResource(R.string.mypage_title))
            },
            navigationIcon = {
                IconButton(
                    onClick = onClose
                ) {
                    Icon(
                        painter = iconPainter(JuniorHighIcon.close),
                        contentDescription = null,
                        tint = StatusColors.iconTint()
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = InfoColors.background(),
                titleContentColor = ChipColors.text()
            )
        )
        // Tabs appear in MyPageTab declaration order. Each label is read from that tab's labelRes
        // string resource during composition, so labels follow the current locale.
        TextTab(
            items = MyPageTab.entries.toTypedArray(),
            selectedItem = tabStatus,
            tabLabel = {
                stringResource(it.labelRes)
            },
            onTabSelected = onTabSelected
        )
    }
}
