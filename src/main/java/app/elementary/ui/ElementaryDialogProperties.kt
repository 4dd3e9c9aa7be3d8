package app.elementary.ui

/**
 * エレメンタリーのダイアログコンポーネントにおける、外部から調整してよい項目を集めたDataClass
 *
 * @param showCloseButton ダイアログの右上に閉じるボタンを表示するかどうか。
 * @param dismissOnClickOutside ダイアログ外をクリックした際にダイアログを閉じるかどうか。
 * @param closeButtonClickLogSuffix 閉じるボタンのクリックログ。nullの場合はログ送信をしない。
 */
data class ElementaryDialogProperties(
    val showCloseButton: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val closeButtonClickLogSuffix: String? = null,
)
