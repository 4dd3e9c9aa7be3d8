/*
 * Pairs each distribution platform constant with a human-readable label string.
 */
package jp.ellanix.tara.core.schema

/**
 * Android アプリの配布元プラットフォームを表します。
 */
enum class DistributionPlatform(val label: String) {
    GOOGLE("Google"), AMAZON("Amazon")
}
