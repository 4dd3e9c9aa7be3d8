/*
 * isEnabled returns true on every call, without reading any input or state.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge;

public abstract class AchievementBadgeFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
