/*
 * Draws a full-screen maintenance notice inside JuniorHighScaffold, with the shared logo lambda as
 * its top bar. The body is a scrolling column, centered horizontally, holding a maintenance icon,
 * a fixed heading, a subtitle and a retry button. The caller supplies the subtitle text and the
 * retry action. Apart from the remembered scroll position, the screen keeps no state of its own.
 * When title is null, the subtitle falls back to a string resource, so a caller can pass null to
 * get the default message.
 */
package app.maintenance.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.ui.brand.painterResource
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BodyTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing

/**
 * サーバーメンテナンスモードの画面
 */
@Composable
fun ServerMaintenanceModeScreen(title: String?, onRetry: () -> Unit) {
    // Modifier order matters here. contentPadding comes first so the content clears the top bar.
    // fillMaxSize then verticalScroll let the column scroll within the space that remains. The 16
    // horizontal and 56 vertical padding comes after the scroll, so it sits inside the scrolling
    // area and moves with the content. The heading is centered, while the subtitle fills the width
    // with start alignment, so a long title wraps flush to the start edge. onRetry goes to the
    // button unchanged.
    JuniorHighScaffold(
        topBar = ServerMaintenanceComposables.logoLambda
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = Spacing.SIZE_16.size,
                    vertical = Spacing.SIZE_56.size
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // アイコン
            Image(
                painter = painterResource(JuniorHighIcon.maintenance),
                contentDescription = null,
                alignment = Alignment.Center
            )
            // 大タイトル
            Text(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_40.size),
                text = stringResource(ResourceIds.maintenanceTitle),
                textAlign = TextAlign.Center,
                style = TypographyTokens.heading.copy(color = ContentColorTokens.tertiary())
            )
            // サブタイトル
            Text(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_16.size)
                    .fillMaxWidth(),
                text = title ?: stringResource(ResourceIds.maintenanceSubtitle),
                textAlign = TextAlign.Start,
                style = BodyTypographyTokens.body().copy(color = ContentColorTokens.tertiary()),
            )
            // リトライボタン
            PrimaryTextButton.CenterTextButtons.medium(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_16.size),
                text = stringResource(ResourceIds.retry),
                onClick = onRetry
            )
        }
    }
}
