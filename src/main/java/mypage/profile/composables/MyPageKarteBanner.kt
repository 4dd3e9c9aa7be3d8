/*
 * Draws an image banner inside a full-width column with 16-step horizontal spacing on each side. A
 * click first records tracking on the banner data and then hands its dataValue to the caller.
 */
package mypage.profile.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.elbetia.KarteBanner
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import karte.banner.KarteVariableForImageBanner as KarteBannerData

@Composable
fun MyPageKarteBanner(
    fillWidth: Boolean,
    karteBanner: KarteBannerData,
    onBannerClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Spacing.SIZE_16.size,
            ),
    ) {
        // keyValue supplies the image URL, while dataValue is what the click passes on.
        KarteBanner(
            imageUrl = karteBanner.keyValue,
            modifier = if (fillWidth) {
                Modifier.fillMaxWidth()
            } else {
                Modifier.width(342.dp)
                    .align(Alignment.CenterHorizontally)
            },
            onBannerClick = {
                karteBanner.trackClick()
                onBannerClick(karteBanner.dataValue)
            },
        )
    }
}
