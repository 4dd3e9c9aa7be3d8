/*
 * Chaining interface over MissionDetailTuningHeaderBindingModel's listener, single-key id and
 * tuning-mission setters. Each returns the builder, and that model narrows the return type to
 * itself.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import app.mission.Mission;

public interface MissionDetailTuningHeaderBuilder {
    MissionDetailTuningHeaderBuilder setOnModelBoundListener(com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningHeaderBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    MissionDetailTuningHeaderBuilder id(java.lang.CharSequence key);

    MissionDetailTuningHeaderBuilder setTuningMission(Mission.TuningSolmeRa mission);
}
