/*
 * Supplies the composable content for the mission description screen as lambda values on one
 * object. The first four lambdas are lazy list item bodies, and each one only calls a show
 * function. lambda5 draws the close icon. lambda6 lays out a heading, an illustration and a body
 * paragraph in a single column, from top to bottom.
 */
package feature.missionDescription.composables

import A.c
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.R
import app.ui.brand.iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Because these are vals on an object, each lambda is created once, when the object is first used,
 * and every read returns that same instance.
 */
object MissionDescriptionComposables {

    // Contents of the lazy list items on the mission description screen.
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        showIntro()
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        showPeriod()
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        showSubjectFiltering()
    }

    val lambda4: @Composable LazyItemScope.() -> Unit = {
        showAimAllComplete()
    }

    /**
     * contentDescription is null, so accessibility services treat this icon as decorative.
     */
    val lambda5 = @Composable {
        Image(
            painter = iconPainter(JuniorHighIcon.close_modal_screen),
            contentDescription = null
        )
    }
    val lambda6 = @Composable {
        // The column's 48 dp top padding adds to the heading's own 32 dp, which leaves 80 dp above
        // the heading.
        Column(
            modifier = Modifier.c()
                .padding(top = 48.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both texts copy their typography token and replace only the color with
            // ChipColors.textColor, so the heading and the body share one text color.
            Text(
                text = stringResource(R.string.mission_description_heading),
                modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size)
                    .padding(top = Spacing.SIZE_32.size),
                style = TypographyTokens.textStyle.copy(color = ChipColors.textColor)
            )

            // FillWidth scales the illustration to the column's width and keeps its aspect ratio.
            Image(
                painter = painterResource(R.drawable.mission_description_illustration),
                contentDescription = null, modifier = Modifier.padding(top = Spacing.SIZE_24.size),
                contentScale = ContentScale.FillWidth
            )

            // The three strings are appended with no separator, so any spaces between the bold and
            // plain parts must be inside the resources. The explicit 30 sp lineHeight takes
            // precedence over the caption style's line height.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.mission_description_emphasis_start))
                    }
                    append(stringResource(R.string.mission_description_body))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.mission_description_emphasis_end))
                    }
                },
                modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size)
                    .padding(top = Spacing.SIZE_48.size),
                lineHeight = 30.sp,
                style = ContentColorTokens.captionStyle.copy(color = ChipColors.textColor)
            )
        }
    }

}
