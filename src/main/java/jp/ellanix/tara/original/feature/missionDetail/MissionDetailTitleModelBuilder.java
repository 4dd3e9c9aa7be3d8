package jp.ellanix.tara.original.feature.missionDetail;

import app.apollo.adapters.MissionDetailBundle;

/**
 * Builder of the regular-exam bundle row (the interface its model implements): its bundle and ids.
 */
public interface MissionDetailTitleModelBuilder {
  /**
   * This setter takes the row's MissionDetailBundle. Each method returns the builder so calls
   * chain.
   */
  MissionDetailTitleModelBuilder lessonSummary(MissionDetailBundle bundle);

  MissionDetailTitleModelBuilder id(long id);

  MissionDetailTitleModelBuilder id(CharSequence key, CharSequence... keys);
}
