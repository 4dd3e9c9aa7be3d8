/*
 * Names a background image for each subject and for settings, each entry holding a resource id
 * from StringResourceIdsExtra.
 */
package jp.ellanix.tara.elementary.common.ui

import resources.StringResourceIdsExtra

enum class BackgroundPattern(
    val patternRes: Int,
) {
    ARITHMETIC(StringResourceIdsExtra.background_image_arithmetic),
    JAPANESE(StringResourceIdsExtra.background_image_japanese),
    SCIENCE(StringResourceIdsExtra.background_image_science),
    SOCIETY(StringResourceIdsExtra.background_image_society),
    SETTINGS(StringResourceIdsExtra.background_image_settings),
}
