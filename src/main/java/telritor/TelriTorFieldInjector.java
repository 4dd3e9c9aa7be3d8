/*
 * Single static setter that assigns the given MissionDescriptionNavigation to the
 * missionDescriptionNavigation field of a TelriTorActivity, storing null as given.
 */
package telritor;

import jp.ellanix.tara.original.feature.onboarding.summary.TelriTorActivity;

import navigation.MissionDescriptionNavigation;

public abstract class TelriTorFieldInjector {
    public static void setSummaryDependency(TelriTorActivity instance, MissionDescriptionNavigation missionDescriptionPicker) {
        instance.missionDescriptionNavigation = missionDescriptionPicker;
    }
}
