/*
 * Two style choices for a settings banner: Normal and NoBackground.
 */
package jp.ellanix.tara.elementary.common.designSystem

enum class SettingWithParentBannerVariant {
  Normal,
  NoBackground,
}
