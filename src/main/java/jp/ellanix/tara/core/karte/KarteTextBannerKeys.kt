/*
 * Gives each of three home news slots a text key and a url key, built from tara_home_news_, the
 * slot number and a suffix, as in tara_home_news_2_text for TaraHomeNewsBanner2.
 */
package jp.ellanix.tara.core.karte

enum class KarteTextBannerKeys(val text: String, val url: String) {
    // ────────────────────────────────────────────────────────────────────────────────────────────
    // ホーム画面・お知らせ
    // ────────────────────────────────────────────────────────────────────────────────────────────

    TaraHomeNewsBanner1(text = "tara_home_news_1_text", url = "tara_home_news_1_url"),
    TaraHomeNewsBanner2(text = "tara_home_news_2_text", url = "tara_home_news_2_url"),
    TaraHomeNewsBanner3(text = "tara_home_news_3_text", url = "tara_home_news_3_url")
}
