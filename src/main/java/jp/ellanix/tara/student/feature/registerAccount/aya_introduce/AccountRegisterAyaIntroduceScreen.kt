/*
 * Lays out the introduction as a scaffold with a back button around a centred lazy column. The
 * column holds five items, drawn by AyaIntroduceForLorsaRelComposables for the given distribution
 * platform: the title, a spacer, the app icons, a spacer, and the introduce block. The two choices
 * in the introduce block are forwarded unchanged: opening the other app goes to
 * onNavigateToIntroduce, and opening it by browser goes to onNavigateToLearnWeb.
 */
package jp.ellanix.tara.student.feature.registerAccount.aya_introduce

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.appbar.AppBar
import app.elbetia.JuniorHighScaffold
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import lorsaRel.AyaIntroduceForLorsaRelComposables

/**
 * Registration's "use Aya instead" screen (named by AccountRegisterAyaIntroduceActivity, not in the first
 * commit): the Aya introduction of the ineligible-grade screen, with a back button instead of logout.
 */
@Composable
internal fun AccountRegisterAyaIntroduceScreen(
    environment: DistributionPlatform,
    onNavigateToBack: () -> Unit,
    onNavigateToIntroduce: () -> Unit,
    onNavigateToLearnWeb: () -> Unit,
) {
    // The app bar is given an empty title string, and its back icon calls onNavigateToBack.
    JuniorHighScaffold(
        topBar = { AppBar.compactAppBar("", AppBar.NavigationIcon.BackIcon(onNavigateToBack)) },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding).fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_48.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each piece is a separate lazy item in top-to-bottom order. The spacers are items
            // too, so reordering these lines moves the gaps along with them.
            item { AyaIntroduceForLorsaRelComposables.Title(environment) }
            item { AyaIntroduceForLorsaRelComposables.SpacerBelowTitle() }
            item { AyaIntroduceForLorsaRelComposables.AppIcons(environment) }
            item { AyaIntroduceForLorsaRelComposables.SpacerBelowIcons() }
            item {
                AyaIntroduceForLorsaRelComposables.IntroduceAyaApp(
                    distributionPlatform = environment,
                    onOpenInOtherAppClick = onNavigateToIntroduce,
                    onOpenInOtherAppByBrowserClick = onNavigateToLearnWeb,
                )
            }
        }
    }
}
