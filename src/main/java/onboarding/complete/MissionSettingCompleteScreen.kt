/*
 * Shows the mission-setting completion screen as a scaffold. Its bottom bar holds a divider and a
 * full-width start button, and its body comes from MissionSettingCompleteLambdas.contentLambda.
 * Pressing the button only forwards to onStartAppClicked; the screen keeps no state of its own.
 */
package onboarding.complete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

/**
 * ミッション設定完了画面
 * @param onStartAppClicked アプリ開始ボタンが押された場合のイベントハンドラ
 */
@Composable
fun MissionSettingCompleteScreen(
    onStartAppClicked: () -> Unit
) {
    // The bottom-bar column applies navigation-bar padding, so the divider and button sit above
    // the system navigation bar. The divider spans the full width above the button, and the button
    // has 16 of padding on every side.
    JuniorHighScaffold(
        bottomBar = {
            Column(
                modifier = Modifier.navigationBarsPadding()
            ) {
                // ボトムバーの境界線を表示する
                Border.Solid.size1(
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColors.divider()
                )

                // アプリ開始ボタン
                MainButton.Primary.Medium(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.SIZE_16.size),
                    label = stringResource(ResourceIds.MISSION_SETTING_COMPLETE_START),
                    onClick = onStartAppClicked
                )
            }
        },
        content = MissionSettingCompleteLambdas.contentLambda
    )
}
