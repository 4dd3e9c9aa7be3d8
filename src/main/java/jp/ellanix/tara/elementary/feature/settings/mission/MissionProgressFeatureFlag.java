/*
 * isEnabled returns true on every call, without reading any input or state.
 */
package jp.ellanix.tara.elementary.feature.settings.mission;

public abstract class MissionProgressFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
