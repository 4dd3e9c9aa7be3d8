/*
 * Holds fixed composable blocks for an elementary-unsupported notice: a centered message, a small
 * Lottie animation and a centered caption, each run as a lazy list item, plus a decorative warning
 * icon and an empty block for slots without a receiver. Each block is one shared value inside the
 * object, so every use returns the same lambda instance.
 */
package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon
import resources.RawResources
import resources.Strings

object AccountRegisterCompleteElementarySingletons {
    /**
     * Reads the string and body style together, then overrides only color and alignment, so every
     * other property of the body style is kept.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        val (s, textStyle) = Pair(stringResource(Strings.elementaryUnsupportedMessage), TypographyTokens.bodyStyles.body())
        Text(text = s, style = textStyle.copy(color = ChipColors.instance.textColor(), textAlign = TextAlign.Center))
    }

    /**
     * The composition state stays null until the raw resource is loaded, and LottieAnimation draws
     * nothing until then, so the 64dp box is blank at first.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = { LottieAnimation(composition = rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.elementaryUnsupportedAnimation)).value, modifier = Modifier.size(64.dp)) }

    /**
     * Uses the same steps as lambda-1 but with the caption style, keeping the same text color and
     * centering as the message above.
     */
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        val (s, textStyle) = Pair(stringResource(Strings.elementaryUnsupportedCaption), ContentColorTokens.captionStyles.caption())
        Text(text = s, style = textStyle.copy(color = ChipColors.instance.textColor(), textAlign = TextAlign.Center))
    }

    /**
     * A null contentDescription lets accessibility services skip the icon as decorative.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Icon(painter = iconPainter(JuniorHighIcon.warning), contentDescription = null, modifier = Modifier.sizeIcon(Iconography.Sizing.SIZE_24))
    }

    /**
     * Composes nothing, for a slot that needs a value but should show no content.
     */
    val `lambda-5`: @Composable () -> Unit = { }
}
