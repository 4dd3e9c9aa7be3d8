package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import app.apollo.adapters.MissionDetailTopic;
import app.graphql.operations.TopicProgressQuery;

/**
 * Chainable builder for MissionDetailAlnoVioTopicBindingModel, taking a title, a progress-animation flag, the
 * mission and its topic progress. The flag is boxed, so null can be passed.
 */
public interface MissionDetailBundleModelBuilder {

  MissionDetailBundleModelBuilder setOnBoundListener(
      OnModelBoundListener<MissionDetailAlnoVioTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  MissionDetailBundleModelBuilder setIds(CharSequence key, CharSequence... keys);

  MissionDetailBundleModelBuilder setTitle(String paramString);

  MissionDetailBundleModelBuilder setProgressAnimated(Boolean paramBoolean);

  MissionDetailBundleModelBuilder setMission(MissionDetailTopic paramMissionDetailTopic);

  MissionDetailBundleModelBuilder setTopicProgress(TopicProgressQuery.TopicProgress paramTopicProgress);
}
