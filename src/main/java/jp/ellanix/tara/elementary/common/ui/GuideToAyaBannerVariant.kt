/*
 * Two audience variants for the banner, child or parents, with no attached data.
 */
package jp.ellanix.tara.elementary.common.ui

enum class GuideToAyaBannerVariant {
    ForChild,
    ForParents,
}
