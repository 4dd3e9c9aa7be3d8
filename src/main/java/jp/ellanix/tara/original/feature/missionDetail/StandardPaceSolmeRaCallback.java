/*
 * Each constructor argument is stored once in a public final field, and all seven are read back on
 * every bind. One instance therefore carries the same captured values into every call it receives.
 * Only the model, holder and index differ from call to call.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.List;

import app.mission.Mission;
import app.apollo.adapters.MissionDetailNewestLesson;
import app.apollo.adapters.MissionDetailTopic;

/**
 * Bound listener that captures the values needed to bind one lesson item. On every bind it
 * forwards them, along with the model, holder and index, to
 * StandardPaceSolmeRaController.bindLessonItem.
 */
public final class StandardPaceSolmeRaCallback implements OnModelBoundListener {
  public final int position;
  
  /**
   * Raw list passed through as is; this class never reads its elements.
   */
  public final List items;
  
  public final MissionDetailViewModel.MissionDetailState listener;
  
  public final MissionDetailNewestLesson telriTor;
  
  public final MissionDetailTopic dataSource;
  
  public final Mission.StandardPaceSolmeRa mission;
  
  public final StandardPaceSolmeRaController controller;
  
  public StandardPaceSolmeRaCallback(int position, List items, MissionDetailNewestLesson telriTor, Mission.StandardPaceSolmeRa mission, MissionDetailViewModel.MissionDetailState listener, StandardPaceSolmeRaController controller, MissionDetailTopic dataSource) {
    this.position = position;
    this.items = items;
    this.telriTor = telriTor;
    this.mission = mission;
    this.listener = listener;
    this.controller = controller;
    this.dataSource = dataSource;
  }
  
  @Override
  public final void onModelBound(EpoxyModel model, Object block, int dataIndex) {
    // Both casts throw ClassCastException if this listener is attached to a model other than
    // CourseIntroductionsModel. dataIndex is the position Epoxy supplies at bind time, which is
    // separate from the position captured at construction.
    StandardPaceSolmeRaController.bindLessonItem(this.position, this.items, this.telriTor, this.mission, this.listener, this.controller, this.dataSource, (CourseIntroductionsModel)model, (DataBindingEpoxyModel.DataBindingHolder)block, dataIndex);
  }
}
