package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import karte.banner.KarteTextBannerVariable

/**
 * The home's news lines from KARTE text banners (written from HomeListSectionItem, its caller):
 * one line per banner; a banner with a link reports its click and hands the link on.
 */
@Composable
fun NewsBanners(
    textBanners: List<KarteTextBannerVariable>,
    onTextBannerClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size)) {
        // One text line per banner in list order, 8 dp apart; an empty list leaves the column
        // empty.
        textBanners.forEach { banner ->
            val url = banner.dataValue
            Text(
                text = banner.keyValue,
                style = TypographyTokens.body,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (url != null) {
                            Modifier.clickable {
                                // The click is reported before the link is handed on, and only for
                                // banners that have a link.
                                banner.trackClick()
                                onTextBannerClick(url)
                            }
                        } else {
                            // A banner without a link is left as plain text, so tapping it reports
                            // and opens nothing.
                            Modifier
                        },
                    ),
            )
        }
    }
}
