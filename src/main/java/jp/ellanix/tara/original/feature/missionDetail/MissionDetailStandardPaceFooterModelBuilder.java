/*
 * Chainable builder contract for the footer model: it sets a key and a bound listener that
 * receives the concrete MissionDetailStandardPaceFooterBindingModel.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;

public interface MissionDetailStandardPaceFooterModelBuilder {

  MissionDetailStandardPaceFooterModelBuilder key(CharSequence key);

  MissionDetailStandardPaceFooterModelBuilder boundListener(
      com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
