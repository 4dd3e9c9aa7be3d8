/*
 * Declares the chained setters for a review bundle row's ids and bundle; each returns the builder
 * so calls can follow one another.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import java.lang.CharSequence;
import app.apollo.adapters.MissionDetailTopic;

/**
 * A builder interface to set Epoxy model properties.
 */
public interface MissionDetailReviewBundleBindingModelBuilder {
  MissionDetailReviewBundleBindingModelBuilder setIds(CharSequence ids, CharSequence... moreIds);

  MissionDetailReviewBundleBindingModelBuilder setBundle(MissionDetailTopic.Bundle bundle);
}
