/*
 * Chainable builder contract for the topic row: it sets keys, a bound listener receiving
 * MissionDetailStandardPaceTopicBindingModel, and the four bound values topic, topicLabelName,
 * topicProgress and isAccordionExpanded. Each method returns the builder, so calls can be strung
 * together.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import app.apollo.adapters.MissionDetailTopic;
import app.graphql.operations.TopicProgressQuery.TopicProgress;

public interface MissionDetailStandardPaceTopicModelBuilder {

  /**
   * The first key is required; any further keys follow as varargs.
   */
  MissionDetailStandardPaceTopicModelBuilder keys(CharSequence key, CharSequence ...keys);

  MissionDetailStandardPaceTopicModelBuilder boundListener(
      com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  MissionDetailStandardPaceTopicModelBuilder topic(MissionDetailTopic topic);

  MissionDetailStandardPaceTopicModelBuilder topicLabelName(String topicLabelName);

  MissionDetailStandardPaceTopicModelBuilder topicProgress(TopicProgress topicProgress);

  MissionDetailStandardPaceTopicModelBuilder isAccordionExpanded(Boolean isAccordionExpanded);
}
