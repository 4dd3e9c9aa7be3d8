/*
 * Declares chained setters for the review header's string id, bound listener and review mission.
 * Each returns the builder, and the listener is typed to MissionDetailReviewHeaderBindingModel
 * with DataBindingHolder.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import java.lang.CharSequence;
import app.mission.Mission;

/**
 * A builder interface to set Epoxy model properties.
 */
public interface MissionDetailReviewHeaderBindingModelBuilder {
  MissionDetailReviewHeaderBindingModelBuilder setStringId(CharSequence stringId);

  MissionDetailReviewHeaderBindingModelBuilder setOnBoundListener(
      OnModelBoundListener<MissionDetailReviewHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  MissionDetailReviewHeaderBindingModelBuilder setReviewMission(
      Mission.ReviewSolmeRa reviewMission);
}
