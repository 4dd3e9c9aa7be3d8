/*
 * Names kinds of UI component by the lowercase string in value, which is the string to log rather
 * than the constant's name. Two of them cover the analysis screen and notifications.
 */
package jp.ellanix.tara.core.logger

enum class FirebaseAnalyticsComponent(val value: String) {

    // ────────────────────────────────────────────────────────────────────────────────────────────
    // 各 UI コンポーネントの種類
    // ────────────────────────────────────────────────────────────────────────────────────────────

    BUTTON("button"),
    BANNER("banner"),
    /**
     * Underscores in the constant name become hyphens in value: LIST_ITEM sends list-item, as do
     * INPUT_BOX and the two navigation kinds.
     */
    LIST_ITEM("list-item"),
    INPUT_BOX("input-box"),
    TOGGLE("toggle"),
    CARD("card"),
    TOP_NAVIGATION("top-navigation"),
    BOTTOM_NAVIGATION("bottom-navigation"),
    IMAGE("image"),
    ANIMATION("animation"),
    TAB("tab"),

    // ────────────────────────────────────────────────────────────────────────────────────────────
    // 学習分析のコンポーネント
    // ────────────────────────────────────────────────────────────────────────────────────────────

    ANALYSIS("analysis"),

    // 通知
    NOTIFICATION("notification"),
}
