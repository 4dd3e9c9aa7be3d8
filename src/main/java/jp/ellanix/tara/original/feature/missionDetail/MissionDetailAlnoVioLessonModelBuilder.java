package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import app.apollo.adapters.MissionDetailTopic;

/**
 * Chainable builder for MissionDetailAlnoVioLessonModel. Each setter returns the builder so
 * calls can be joined.
 */
public interface MissionDetailAlnoVioLessonModelBuilder {

  MissionDetailAlnoVioLessonModelBuilder onBind(
      OnModelBoundListener<MissionDetailAlnoVioLessonModel, DataBindingEpoxyModel.DataBindingHolder> listener);

  MissionDetailAlnoVioLessonModelBuilder id(CharSequence key, CharSequence... keys);

  MissionDetailAlnoVioLessonModelBuilder setLesson(MissionDetailTopic.Lesson paramLesson);
}
