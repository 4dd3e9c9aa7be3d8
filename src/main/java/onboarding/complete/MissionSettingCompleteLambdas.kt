/*
 * Supplies the scrolling body of the mission-setting completion screen as a composable lambda that
 * takes the scaffold's inner padding. It stacks a title, an illustration and a message in a
 * horizontally centered column. Texts and the image come from resource ids, and styling comes from
 * design-system tokens.
 */
package onboarding.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.resources.ResourceIds
import app.resources.DrawableResIds

/**
 * Holding the lambda in an object gives one shared value that the screen hands straight to the
 * scaffold's content slot. The column first applies the scaffold padding, then scrolls, then adds
 * a 16 side inset and a 48 top inset inside the scrolled content.
 */
internal object MissionSettingCompleteLambdas {
    /**
     * 本文部分
     */
    val contentLambda: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_48.size
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title fills the width, so its start alignment reads from the left edge even
            // though the column centers its children.
            Text(
                text = stringResource(ResourceIds.MISSION_SETTING_COMPLETE_TITLE),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TypographyTokens.headline().copy(color = ChipColors.text())
            )

            // The image has a null content description, so accessibility services skip it. The
            // column centers it, 24 below the title.
            Image(
                modifier = Modifier.padding(top = Spacing.SIZE_24.size),
                painter = painterResource(DrawableResIds.MISSION_SETTING_COMPLETE_IMAGE),
                contentDescription = null
            )

            // Like the title, the message fills the width with start alignment, so it is not
            // centered; it sits 32 below the image.
            Text(
                text = stringResource(ResourceIds.MISSION_SETTING_COMPLETE_MESSAGE),
                modifier = Modifier
                    .padding(
                        top = Spacing.SIZE_32.size
                    ).fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = ContentColorTokens.body().copy(color = ChipColors.bodyText())
            )
        }
    }
}
