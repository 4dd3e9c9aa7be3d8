package jp.ellanix.tara.original.feature.missionDetail;

import java.lang.CharSequence;
import app.apollo.adapters.MissionDetailTopic;

/**
 * A builder interface to set Epoxy model properties.
 */
public interface MissionDetailBundleBindingModelBuilder {
  /**
   * Returns the builder so calls can chain; moreIds may be empty.
   */
  MissionDetailBundleBindingModelBuilder setIds(CharSequence ids, CharSequence... moreIds);

  MissionDetailBundleBindingModelBuilder setBundle(MissionDetailTopic.Bundle bundle);
}
