/*
 * Builds the sections of a screen that introduces the Aya app and offers to restore a purchase: a
 * title, a row of icons, introduction text with a tappable link and an open button, a
 * restore-purchase guide, and fixed-height spacers. The distribution platform decides which string
 * resources are used and whether the second icon column is shown. No state is held; taps are
 * passed to the caller through the callback parameters, and the caller places the sections and
 * spacers in order.
 */
package lorsaRel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource as brandPainterResource
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import app.resources.ResourceIds
import app.support.AppIconResources
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object AyaIntroduceForLorsaRelComposables {

    /**
     * Stacks a 40dp small icon above a 96dp large icon, 16 apart. Both images pass a null content
     * description, so accessibility services treat them as decorative.
     */
    @Composable
    private fun AppIcon(smallIcon: Painter, largeIcon: Painter) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = smallIcon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            Image(
                painter = largeIcon,
                contentDescription = null,
                modifier = Modifier.size(96.dp),
            )
        }
    }

    /**
     * タイトル
     */
    @Composable
    fun Title(distributionPlatform: DistributionPlatform) {
        // The when has no else branch, so a new DistributionPlatform value stops this from
        // compiling until a title is picked for it.
        val title = when (distributionPlatform) {
            DistributionPlatform.GOOGLE -> ResourceIds.titleGoogle
            DistributionPlatform.AMAZON -> ResourceIds.titleAmazon
        }
        Text(
            text = stringResource(title),
            style = TypographyTokens.title.copy(
                color = TextColors.primary,
            ),
        )
    }

    /**
     * アプリアイコン
     */
    @Composable
    fun AppIcons(distributionPlatform: DistributionPlatform) {
        // The 48 gap is centred as a group, so on AMAZON, where only one column is drawn, that
        // column sits alone in the middle.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_48.size, Alignment.CenterHorizontally),
        ) {
            AppIcon(
                smallIcon = brandPainterResource(JuniorHighIcon.question_incorrect),
                largeIcon = brandPainterResource(JuniorHighIcon.tara_elementary_juniorhigh_app),
            )
            // Only GOOGLE adds the second column. Its large image comes from the app's own
            // resource through Compose's painterResource, not from the brand painter used for the
            // others.
            if (distributionPlatform == DistributionPlatform.GOOGLE) {
                AppIcon(
                    smallIcon = brandPainterResource(JuniorHighIcon.question_correct),
                    largeIcon = painterResource(id = AppIconResources.ayaAppIcon),
                )
            }
        }
    }

    /**
     * Ayaアプリ紹介
     */
    @OptIn(ExperimentalTextApi::class)
    @Composable
    fun IntroduceAyaApp(
        distributionPlatform: DistributionPlatform,
        onOpenInOtherAppClick: () -> Unit,
        onOpenInOtherAppByBrowserClick: () -> Unit,
    ) {
        // Picks the introduction text and the button label together, so the two always match the
        // same platform.
        val (introduceTextId, openButtonTextId) = when (distributionPlatform) {
            DistributionPlatform.GOOGLE -> Pair(ResourceIds.introduceAyaAppGoogle, ResourceIds.openInOtherAppGoogle)
            DistributionPlatform.AMAZON -> Pair(ResourceIds.introduceAyaAppAmazon, ResourceIds.openInOtherAppAmazon)
        }
        val aya = stringResource(id = ResourceIds.ayaLinkText)
        // The result is the introduction text, then the link word, then a suffix. Only the middle
        // part carries the "open_aya_web" annotation and the link style. For example, a
        // 10-character introduction and a 3-character link word put the annotation over offsets 10
        // to 12. The annotation value "url" is never read.
        val content = buildAnnotatedString {
            append(stringResource(id = introduceTextId))
            withAnnotation("open_aya_web", "url") {
                withStyle(
                    SpanStyle(
                        color = ColorPalette.link,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(aya)
                }
            }
            append(stringResource(id = ResourceIds.introduceAyaAppSuffix))
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The click handler looks up annotations at the single tapped offset. A tap on the
            // plain text before or after the link finds none and does nothing. A tap on the link
            // calls the browser callback.
            ClickableText(
                text = content,
                modifier = Modifier.fillMaxWidth(),
                style = ContentColorTokens.body.copy(
                    color = TextColors.primary,
                    textAlign = TextAlign.Center,
                ),
            ) { offset ->
                val isAyaAnnotation = content.getStringAnnotations("open_aya_web", offset, offset)
                    .firstOrNull() != null
                if (isAyaAnnotation) {
                    onOpenInOtherAppByBrowserClick.invoke()
                }
            }
            // The button is the separate path that calls onOpenInOtherAppClick; the link in the
            // text above never calls it.
            MainButton.Primary.Large(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = openButtonTextId),
                onClick = onOpenInOtherAppClick,
            )
        }
    }

    /**
     * 購入の復元案内
     */
    @Composable
    fun RestorePurchaseGuide(onRestoreClick: () -> Unit) {
        // The 4 gap keeps the guide text and its small text button close together as one unit.
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = ResourceIds.restorePurchaseGuideText),
                modifier = Modifier.fillMaxWidth(),
                style = ContentColorTokens.body.copy(
                    color = TextColors.primary,
                    textAlign = TextAlign.Center,
                ),
            )

            PrimaryTextButton.CenterTextButtons.small(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = ResourceIds.restorePurchaseButton),
                onClick = onRestoreClick,
            )
        }
    }

    // Gaps between the sections of the ineligible-grade screen (named by the screen; not in the first commit).
    @Composable
    fun SpacerBelowTitle() = Spacer(Modifier.height(Spacing.SIZE_32.size))

    /**
     * This gap matches the one below the title.
     */
    @Composable
    fun SpacerBelowIcons() = Spacer(Modifier.height(Spacing.SIZE_32.size))

    /**
     * This gap is 48, larger than the 32 used by the other two spacers.
     */
    @Composable
    fun SpacerBelowIntroduceAyaApp() = Spacer(Modifier.height(Spacing.SIZE_48.size))
}
