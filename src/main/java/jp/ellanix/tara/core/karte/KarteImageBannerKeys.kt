/*
 * Pairs each banner slot with two string keys, one for its image and one for its url. Every key
 * follows the same pattern of screen, slot number and suffix, as in tara_home_banner_2_image. A
 * new slot therefore needs a constant whose two strings keep that pattern and differ only in the
 * last part.
 */
package jp.ellanix.tara.core.karte

enum class KarteImageBannerKeys(val image: String, val url: String) {
    // ────────────────────────────────────────────────────────────────────────────────────────────
    // ホーム画面・画像バナー
    // ────────────────────────────────────────────────────────────────────────────────────────────

    TaraHomeImageBanner1(image = "tara_home_banner_1_image", url = "tara_home_banner_1_url"),
    TaraHomeImageBanner2(image = "tara_home_banner_2_image", url = "tara_home_banner_2_url"),
    TaraHomeImageBanner3(image = "tara_home_banner_3_image", url = "tara_home_banner_3_url"),

    // ────────────────────────────────────────────────────────────────────────────────────────────
    // マイページ画面・プロフィールバナー
    // ────────────────────────────────────────────────────────────────────────────────────────────

    TaraMyPageProfileImageBanner1(image = "tara_mypage_profile_banner_1_image", url = "tara_mypage_profile_banner_1_url")
}
