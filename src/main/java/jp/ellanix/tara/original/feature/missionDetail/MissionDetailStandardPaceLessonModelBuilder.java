/*
 * Chainable builder contract for a lesson row: it sets keys, an isAccordionExpanded flag and a
 * MissionDetailBundle lesson. Its bound listener is typed on
 * MissionDetailTuningBundleBindingModel, so an implementation must accept listeners of that type.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import app.apollo.adapters.MissionDetailBundle;

public interface MissionDetailStandardPaceLessonModelBuilder {

  /**
   * One key is required; any further keys follow as varargs.
   */
  MissionDetailStandardPaceLessonModelBuilder keys(CharSequence key, CharSequence ...keys);

  MissionDetailStandardPaceLessonModelBuilder boundListener(
      com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningBundleBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  MissionDetailStandardPaceLessonModelBuilder isAccordionExpanded(Boolean isAccordionExpanded);

  MissionDetailStandardPaceLessonModelBuilder lesson(MissionDetailBundle lesson);
}
