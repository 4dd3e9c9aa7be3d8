package jp.ellanix.tara.original.feature.missionDetail;

/**
 * The data-binding variable ids of the mission detail's layouts (what the data-binding compiler
 * generates as BR; it does not run here), one for each variable the models and bindings set.
 * Two pairs are one variable under two names, as the models and bindings read them: a regular-exam
 * or review bundle row's bundle is its summary, a header's progress-animated flag its loading or
 * status flag.
 */
public class BR {
  /**
   * _all (0) is the data-binding id for every variable at once, not a variable of its own.
   */
  public static final int _all = 0;
  public static final int bundle = 1;
  public static final int completed = 2;
  public static final int imageUrl = 3;
  public static final int isAccordionExpanded = 4;
  public static final int isProgressAnimated = 5;
  public static final int item = 6;
  public static final int loading = 7;
  public static final int mission = 8;
  public static final int progressItem = 9;
  public static final int progressSummary = 10;
  public static final int standardPaceSolmeRa = 11;
  /**
   * status shares 7 with loading, and summary shares 1 with bundle. Setting either name sets the
   * same variable.
   */
  public static final int status = 7;
  public static final int summary = 1;
  /**
   * Ids 12 and 13 are not used here. Each distinct variable still needs an id no other variable
   * has.
   */
  public static final int title = 14;
  public static final int topic = 15;
  public static final int topicLabelName = 16;
  public static final int topicProgress = 17;
  public static final int topicSummary = 18;
  public static final int isBottomTopicItem = 19;
  public static final int isTrialPlan = 20;
  public static final int tuningMission = 21;
  public static final int errorEvent = 22;
}
