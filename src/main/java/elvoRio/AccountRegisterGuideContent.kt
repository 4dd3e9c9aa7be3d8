/*
 * Lays out the account registration guide: a top bar with a back action, a scrolling middle with a
 * headline, two round icons and a description, and a fixed bottom strip with a divider and a next
 * button. Both actions are plain callbacks run on tap, so logging and navigation belong to the
 * caller. isHighlighted only switches the two texts between start and centre alignment.
 */
package elvoRio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BodyTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.appbar.AppBar
import app.ui.button.MainButton
import app.ui.brand.painterResource
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds

/**
 * Stateless: everything shown comes from resources and tokens, and the caller passes its
 * compact-width check as isHighlighted, so true gives start-aligned text and false gives centred
 * text.
 */
@Composable
fun content(
    isHighlighted: Boolean,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The scaffold hands its inner padding to the content lambda, and applying it on the outer
    // column keeps the body clear of the top bar.
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(ResourceIds.guideTitle),
                navigationIcon = AppBar.NavigationIcon.BackIcon(onBackClick),
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives this column the height left after the divider and button are
                // measured, so only the texts and icons scroll while the button stays at the
                // bottom; without the weight the scrolling column would size to its content and
                // could push the button off screen.
                Column(
                    modifier = Modifier
                        .padding(horizontal = Spacing.SIZE_16.size)
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The description below repeats this alignment rule, so change both together.
                    Text(
                        text = stringResource(ResourceIds.guideHeadline),
                        modifier = Modifier
                            .padding(top = Spacing.SIZE_24.size)
                            .fillMaxWidth(),
                        style = TypographyTokens.headline().copy(
                            color = TextColors.primary,
                            textAlign = if (isHighlighted) TextAlign.Start else TextAlign.Center,
                        ),
                    )
                    // 生徒と保護者のアイコン
                    Row(
                        modifier = Modifier
                            .padding(top = Spacing.SIZE_32.size)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // ContentScale.Inside only shrinks a larger drawable to fit the 96dp
                        // circle and never enlarges a smaller one, and the null contentDescription
                        // leaves both icons out of accessibility.
                        Image(
                            painter = painterResource(JuniorHighIcon.students),
                            contentDescription = null,
                            modifier = Modifier
                                .size(96.dp)
                                .clip(CircleShape)
                                .background(AccentColors.background),
                            contentScale = ContentScale.Inside,
                        )
                        // Padding comes before size, so the 32dp is a gap outside the circle and
                        // the clip and background cover only the 96dp area.
                        Image(
                            painter = painterResource(JuniorHighIcon.parents),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = Spacing.SIZE_32.size)
                                .size(96.dp)
                                .clip(CircleShape)
                                .background(AccentColors.background),
                            contentScale = ContentScale.Inside,
                        )
                    }
                    Text(
                        text = stringResource(ResourceIds.guideDescription),
                        modifier = Modifier
                            .padding(top = Spacing.SIZE_32.size)
                            .fillMaxWidth(),
                        style = BodyTypographyTokens.body().copy(
                            color = TextColors.primary,
                            textAlign = if (isHighlighted) TextAlign.Start else TextAlign.Center,
                        ),
                    )
                }
                // The divider and button strip come after the scrolling column and outside it, so
                // they mark the fixed bottom edge.
                Dividers.Horizontal.Line(color = ChipColors.color)
                Column(
                    modifier = Modifier.background(SurfaceColors.background),
                ) {
                    // Tapping calls onNextClick directly; the screen wrapper adds the analytics
                    // event before it.
                    MainButton.Primary.large(
                        modifier = Modifier
                            .padding(Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        text = stringResource(ResourceIds.nextButton),
                        onClick = onNextClick,
                    )
                }
            }
        },
    )
}
