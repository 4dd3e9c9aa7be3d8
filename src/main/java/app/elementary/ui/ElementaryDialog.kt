/*
 * Wraps caller content in a rounded dialog surface with an optional overlaid close button, and
 * lays out scrollable dialog bodies whose footer stays below the scroll area. ElementaryDialog
 * maps ElementaryDialogProperties onto platform DialogProperties and sends platform dismissal and
 * close-button clicks to the same onDismiss callback. ScrollableDialogContent stays transparent
 * until its first composition is applied. It then uses the scroll state to decide whether the
 * footer gets a shadow and extra top padding.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.CloseButtonVariant
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import app.designsystem.CloseButton
import analytics.AnalyticsEvent
import s0.t0_2

@Composable
fun ElementaryDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    properties: ElementaryDialogProperties = ElementaryDialogProperties(),
    content: @Composable () -> Unit,
) {
    // usePlatformDefaultWidth is false, so the dialog's width comes from the caller's modifier
    // rather than the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnClickOutside,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Box stacks its children in order, so the close button composed after the Surface is
        // drawn on top of the content.
        Box {
            Surface(
                modifier = modifier,
                shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXxxl),
                color = t0_2.b.f(),
            ) {
                content()
            }
            // 閉じるボタンをダイアログの上に重ねて表示
            if (properties.showCloseButton) {
                CloseButton(
                    onClick = rememberClickHandler(
                        analyticsEvent = properties.closeButtonClickLogSuffix?.let {
                            // The event is created only when closeButtonClickLogSuffix is
                            // non-null, with the suffix as the act; when it is null,
                            // rememberClickHandler receives a null event.
                            AnalyticsEvent(
                                component = FirebaseAnalyticsComponent.BUTTON,
                                act = it,
                            )
                        },
                        onClick = onDismiss,
                    ),
                    variant = CloseButtonVariant.Medium,
                )
            }
        }
    }
}

/**
 * スクロールの必要があるダイアログコンテンツでFooterが画面上から溢れないようにするための共通コンポーネント
 *
 * @param modifier [Modifier]
 * @param withTopPadding ScrollContentのTopに48dp分の余白を追加する。
 * @param horizontalPadding 左右の余白。デフォルトは48dp
 * @param footerPadding Footerの上の余白。デフォルトは40dp。スクロール可能な場合のみ適用される。
 * @param content スクロールさせるコンテンツ
 * @param footer スクロール中も表示するコンテンツ
 */
@Composable
fun ScrollableDialogContent(
    modifier: Modifier = Modifier,
    withTopPadding: Boolean = true,
    horizontalPadding: Dp = 48.dp,
    footerPadding: Dp = 40.dp,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable BoxScope.() -> Unit,
) {
    val scrollState = rememberScrollState()
    val isInspectionMode = LocalInspectionMode.current
    // プレビュー時以外は初回のコンポジションが完了するまで非表示にする
    var isHintVisible by remember { mutableStateOf(isInspectionMode) }
    // derivedStateOf re-evaluates only when the canScroll flags change. If the content fits in
    // either direction, or in preview, this is false and the footer is treated as part of the
    // content.
    val isFooterVisible by remember {
        derivedStateOf {
            (scrollState.canScrollForward || scrollState.canScrollBackward) && !isInspectionMode
        }
    }
    // Alpha 0 hides the dialog body while it is still measured and laid out, so the first visible
    // frame already has its final size.
    Surface(
        modifier = modifier.alpha(
            alpha = if (isHintVisible) 1f else 0f,
        ),
        color = t0_2.b.f(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f, fill = false) caps this column at the space left after the footer and
            // lets it shrink to its content when that fits. A tall body therefore scrolls instead
            // of pushing the footer off screen.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState)
                    .padding(
                        start = horizontalPadding,
                        top = if (withTopPadding) 48.dp else 0.dp,
                        end = horizontalPadding,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                content()
                // 初回のコンポジションが反映されたら表示する
                SideEffect {
                    // SideEffect runs after each applied composition; the first run flips the
                    // state, which recomposes the body with alpha 1, and later runs leave it true.
                    isHintVisible = true
                }
            }
            // Example: with footerPadding 40.dp and scrollable content, the footer gets a 16.dp
            // shadow and 40.dp top padding; when the content fits, both become 0.dp. The space48
            // bottom padding always applies.
            Surface(
                color = t0_2.b.f(),
                shadowElevation = if (isFooterVisible) 16.dp else 0.dp,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        // フッターがスクロールエリアに存在している場合はスクロールエリアの余白として
                        // フッターをスクロールエリアの外に出した場合はフッター自体のマージンとして
                        .padding(
                            top = if (isFooterVisible) footerPadding else 0.dp,
                            bottom = SpacingTokens.space48,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    footer()
                }
            }
        }
    }
}
