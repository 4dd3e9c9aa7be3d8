/*
 * Chainable builder contract for the header model: it sets a key, a bound listener receiving
 * MissionDetailStandardPaceHeaderBindingModel, and the solmeRa value, and each call returns the
 * builder for the next.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import app.mission.Mission;

public interface MissionDetailStandardPaceHeaderModelBuilder {

  MissionDetailStandardPaceHeaderModelBuilder key(CharSequence key);

  MissionDetailStandardPaceHeaderModelBuilder boundListener(
      com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  MissionDetailStandardPaceHeaderModelBuilder solmeRa(
      Mission.StandardPaceSolmeRa solmeRa);
}
