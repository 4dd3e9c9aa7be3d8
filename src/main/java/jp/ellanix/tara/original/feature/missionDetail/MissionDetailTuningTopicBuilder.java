/*
 * Chaining interface for MissionDetailTuningTopicBindingModel. It covers the bound listener, the
 * varargs id and the four data setters (topic, label name, bottom-item flag, trial-plan flag),
 * each returning the builder. The model narrows every return type to itself.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import app.apollo.adapters.MissionDetailTopic;

public interface MissionDetailTuningTopicBuilder {
    MissionDetailTuningTopicBuilder setOnModelBoundListener(
            com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningTopicBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    MissionDetailTuningTopicBuilder id(java.lang.CharSequence id0,
            java.lang.CharSequence... idN);

    MissionDetailTuningTopicBuilder setTopicLabelName(java.lang.String topicLabelName);

    MissionDetailTuningTopicBuilder setTopic(MissionDetailTopic topic);

    MissionDetailTuningTopicBuilder setIsBottomTopicItem(java.lang.Boolean isBottomTopicItem);

    MissionDetailTuningTopicBuilder setIsTrialPlan(java.lang.Boolean isTrialPlan);
}
