/*
 * Builds a scrollable Compose screen for the end of account registration. It shows a header image,
 * a heading and a description, then one bordered card that holds a recommended-environment section
 * and a login section. UnsupportedContent lays these out as LazyColumn items. addCard wraps a
 * block of column content into a single lazy item inside a Card, and Section draws a full-width
 * titled band. The screen keeps no state of its own: user actions reach the caller only through
 * the three click callbacks.
 */
package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.TextColors as ContentColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TitleTypography
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.R
import app.elbetia.JuniorHighScaffold

/**
 * Each callback is wired to exactly one button. onRecommendedEnvironmentClick goes to the text
 * button, onGuideClick to the secondary large button, and onLoginAyaClick to the primary login
 * button.
 */
@Composable
internal fun UnsupportedContent(
    onRecommendedEnvironmentClick: () -> Unit,
    onGuideClick: () -> Unit,
    onLoginAyaClick: () -> Unit,
) {
    // The scaffold's content lambda passes its padding as it, and applying it to the LazyColumn
    // keeps the list inside the area the scaffold leaves free.
    JuniorHighScaffold {
        // contentPadding insets the items inside the scrollable area instead of clipping them.
        // spacedBy sets a 16 gap between the four top-level items (image, heading, description and
        // card), not between the children inside the card.
        LazyColumn(
            modifier = Modifier.padding(it),
            contentPadding = PaddingValues(
                horizontal = Spacing.SIZE_16.size,
                vertical = Spacing.SIZE_24.size,
            ),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it; the same holds for every image on this screen.
            item {
                Image(
                    painter = painterResource(R.drawable.elementary_unsupported_header),
                    contentDescription = null,
                )
            }
            item {
                Text(
                    stringResource(R.string.elementary_unsupported_heading),
                    style = TitleTypography.medium(),
                )
            }
            item {
                Text(
                    stringResource(R.string.elementary_unsupported_description),
                    style = TypographyTokens.body(),
                )
            }
            // Everything in this block becomes one lazy item, so the whole card is composed and
            // measured as one unit. Its children stack in the Card's ColumnScope, which is what
            // makes Modifier.align available further down.
            addCard {
                // Because body is passed here, the Row shows the icon before the title.
                Section(
                    title = stringResource(R.string.elementary_unsupported_recommended_environment_title),
                    body = {
                        Image(
                            painter = painterResource(R.drawable.elementary_unsupported_recommended_environment_icon),
                            contentDescription = null,
                        )
                    },
                )
                // The modifiers apply in order: full card width, then 24 on top, then 16 on each
                // side. FillWidth then scales the picture to the inset width, and its height
                // follows from the aspect ratio.
                Image(
                    painter = painterResource(R.drawable.elementary_unsupported_first_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_24.size)
                        .padding(horizontal = Spacing.SIZE_16.size),
                    contentScale = ContentScale.FillWidth,
                )
                // This image is laid out the same way as the one above but with a smaller top gap
                // of 16.
                Image(
                    painter = painterResource(R.drawable.elementary_unsupported_second_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_16.size)
                        .padding(horizontal = Spacing.SIZE_16.size),
                    contentScale = ContentScale.FillWidth,
                )
                // The horizontal inset of 16 lines these controls up with the images above. The
                // Column sets no horizontalAlignment, so its children start-align unless they say
                // otherwise.
                Column(
                    modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
                    verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
                ) {
                    // spacedBy adds no space above the first child, so this top padding is what
                    // gives 8 between the second image and the button.
                    PrimaryTextButton.CenterTextButtons.medium(
                        modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                        text = stringResource(R.string.elementary_unsupported_recommended_environment_button),
                        onClick = onRecommendedEnvironmentClick,
                    )
                    Text(
                        stringResource(R.string.elementary_unsupported_guide_description),
                        style = TypographyTokens.body().copy(color = ContentColors.primary()),
                    )
                    Text(
                        stringResource(R.string.elementary_unsupported_guide_note),
                        style = TypographyTokens.caption().copy(color = ContentColors.secondary()),
                    )
                    MainButton.Secondary.Large(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.elementary_unsupported_guide_button),
                        onClick = onGuideClick,
                    )
                    // align comes from the ColumnScope and centres only this note, while the guide
                    // texts keep start alignment.
                    Text(
                        stringResource(R.string.elementary_unsupported_button_note),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = TypographyTokens.caption().copy(color = ContentColors.tertiary()),
                    )
                }
                // No body is given, so the Row holds just the title, and the Row's centred
                // arrangement puts it in the middle.
                Section(
                    title = stringResource(R.string.elementary_unsupported_login_title),
                    modifier = Modifier.padding(top = Spacing.SIZE_24.size),
                )
                // This Column centres all its children, so the repeated note below needs no align
                // of its own, unlike the one at the guide button.
                Column(
                    modifier = Modifier.padding(all = Spacing.SIZE_16.size),
                    verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    MainButton.Primary.Large(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.elementary_unsupported_login_button),
                        onClick = onLoginAyaClick,
                    )
                    Text(
                        stringResource(R.string.elementary_unsupported_button_note),
                        style = TypographyTokens.caption().copy(color = ContentColors.tertiary()),
                    )
                }
            }
        }
    }
}

/**
 * The Surface sets a primary background and passes onSurface as the content colour to children
 * that do not set their own. The Row's spacedBy with CenterHorizontally centres the body and title
 * together with 8 between them. The default empty body emits nothing, so no gap appears in front
 * of the title.
 */
@Composable
private fun Section(
    title: String,
    modifier: Modifier = Modifier,
    body: @Composable () -> Unit = {},
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = BackgroundColors.primary(),
        contentColor = ContentColors.onSurface(),
    ) {
        Row(
            modifier = Modifier.padding(all = Spacing.SIZE_16.size),
            horizontalArrangement = Arrangement.spacedBy(space = Spacing.SIZE_8.size, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            body()
            Text(
                title,
                style = TitleTypography.medium().copy(textAlign = TextAlign.Center),
            )
        }
    }
}

/**
 * As an extension on LazyListScope, addCard can be called inside a LazyColumn builder and adds
 * exactly one item. The caller's block becomes the Card's ColumnScope content. The border colour
 * comes from TextColors, which is the same token object imported above under the alias
 * ContentColors.
 */
private fun LazyListScope.addCard(content: @Composable ColumnScope.() -> Unit) {
    item {
        Card(
            shape = Radius.SIZE_4.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.background()),
            border = BorderStroke(
                width = Border.size1,
                color = TextColors.surface(),
            ),
            content = content,
        )
    }
}
