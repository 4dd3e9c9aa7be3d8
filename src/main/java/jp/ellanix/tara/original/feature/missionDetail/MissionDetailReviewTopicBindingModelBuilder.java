/*
 * Declares the chained setters used to fill a review topic row: its bound listener, ids, label
 * name, accordion flag and topic. Each returns the builder type, and the listener is typed to
 * MissionDetailReviewTopicBindingModel with DataBindingHolder.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import java.lang.CharSequence;
import app.apollo.adapters.MissionDetailTopic;

/**
 * A builder interface to set Epoxy model properties.
 */
public interface MissionDetailReviewTopicBindingModelBuilder {
  MissionDetailReviewTopicBindingModelBuilder setOnBoundListener(
      OnModelBoundListener<MissionDetailReviewTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  MissionDetailReviewTopicBindingModelBuilder setIds(CharSequence ids, CharSequence... moreIds);

  MissionDetailReviewTopicBindingModelBuilder setTopicLabelName(String topicLabelName);

  MissionDetailReviewTopicBindingModelBuilder setAccordionExpanded(Boolean isAccordionExpanded);

  MissionDetailReviewTopicBindingModelBuilder setTopic(MissionDetailTopic topic);
}
