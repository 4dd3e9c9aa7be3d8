package jp.ellanix.tara.original.feature.missionDetail;

/**
 * The models' attribute names for the variables of the layouts they bind (their BR ids, which the
 * layouts' bindings name otherwise): a header's mission and progress-animated flag, a lesson row's
 * lesson, a topic row's topic, label, progress and expanded flag.
 */
public final class MissionDetailAttributes {
  /**
   * Several names here share one id. lesson and reviewMission are BR.item, and isProgressAnimated
   * and topicProgress are BR.status. A model setting both writes one variable.
   */
  public static final int alnoVioMission = BR.topicSummary;
  public static final int reviewMission = BR.item;
  public static final int tuningMission = BR.tuningMission;
  public static final int isProgressAnimated = BR.status;
  public static final int lesson = BR.item;
  public static final int bundle = BR.bundle;
  public static final int topic = BR.mission;
  public static final int topicLabelName = BR.title;
  public static final int topicProgress = BR.status;
  public static final int isAccordionExpanded = BR.completed;
  public static final int isBottomTopicItem = BR.isBottomTopicItem;
  public static final int isTrialPlan = BR.isTrialPlan;
}
