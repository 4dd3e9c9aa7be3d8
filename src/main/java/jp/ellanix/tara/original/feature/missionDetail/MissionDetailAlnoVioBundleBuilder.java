/*
 * Fluent builder contract for a mission detail header model: each setter returns the builder, so
 * the bind listener, title and mission bundle can be set in one chained expression.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.OnModelBoundListener;

import app.mission.Mission;

public interface MissionDetailAlnoVioBundleBuilder {
    MissionDetailAlnoVioBundleBuilder onBind(OnModelBoundListener<MissionDetailAlnoVioHeaderModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);
    MissionDetailAlnoVioBundleBuilder title(CharSequence title);
    MissionDetailAlnoVioBundleBuilder setBundle(Mission.AlnoVioMission bundle);
}
