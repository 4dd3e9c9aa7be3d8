/*
 * Models the home popups as a sealed interface with three variants. The Priority enum ranks six
 * popup kinds, and a lower value is shown first. PopupQueue orders popups by that value.
 */
package jp.ellanix.tara.original.feature.home.popup

sealed interface HomePopup {

    // 表示優先度（数値が小さいほど優先度が高い）
    enum class Priority(val value: Int) {
        // 優先度：1  .オンボーディングダイアログ
        Onboarding(1),

        // 優先度：2. 支払いエラー
        PaymentError(2),

        // 優先度：3. 通知許可ダイアログ
        NotificationPermission(3),

        // 優先度：4. ログインビンゴ
        LoginBingo(4),

        // 優先度：5. 進級別模試自動登録
        AlnoVioAutoSchedule(5),

        // 優先度：6. サプモンガイドダイアログ
        LandenixGuide(6),
    }

    data object NotificationPermission : HomePopup

    data class LandenixGuide(val enableForceTransitionToLandenix: Boolean) : HomePopup

    data class AlnoVioAutoSchedule(val shouldRemindAlnoVioKindId: String) : HomePopup
}
