package app.elementary.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * ボタンのサイズを定義したデータクラス
 * @property textStyle テキストスタイル
 * @property iconSize アイコンのサイズ
 * @property contentPadding コンテンツのパディング
 */
data class ButtonSize(
    val textStyle: @Composable () -> TextStyle,
    val iconSize: Dp,
    val contentPadding: PaddingValues,
)
