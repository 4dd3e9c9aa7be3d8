/*
 * Holds compile-time constants, each an alias of one R.layout id from this package's R, so models
 * and mappers choose layouts through these names rather than R directly.
 */
package jp.ellanix.tara.original.feature.missionDetail;

/**
 * The mission detail's data-binding layouts under the names its mapper and models read.
 */
public final class MissionDetailLayoutIds {
  /**
   * MissionDetailActivity sets its content view from R.layout.activity_mission_detail itself, so
   * changing this value does not change the activity's layout.
   */
  public static final int missionDetailActivityLayout = R.layout.activity_mission_detail;
  public static final int missionDetailLoadingLayout = R.layout.dc_lv1_atoms_status_topic;
  public static final int missionDetailErrorLayout = R.layout.item_compose;
  /**
   * MissionDetailCoverModel returns this from getDefaultLayout; the layout must declare an
   * imageUrl variable, or binding the row throws IllegalStateException.
   */
  public static final int missionDetailCoverLayout = R.layout.item_mission_detail_cover;
  public static final int missionDetailOnboardingHeaderLayout = R.layout.item_mission_detail_onboarding_header;
  public static final int missionDetailOnboardingLessonLayout = R.layout.item_mission_detail_onboarding_lesson;
  /**
   * The value, not the constant's name, decides what a model inflates: these names map in order
   * onto the regular-exam, review, standard-pace and tuning row layouts.
   */
  public static final int missionDetailSectionLayout = R.layout.item_mission_detail_regular_exam_bundle;
  public static final int missionDetailItemLayout = R.layout.item_mission_detail_regular_exam_header;
  public static final int missionDetailFooterLayout = R.layout.item_mission_detail_regular_exam_lesson;
  public static final int missionDetailDividerLayout = R.layout.item_mission_detail_regular_exam_topic;
  public static final int missionDetailTitleLayout = R.layout.item_mission_detail_review_bundle;
  public static final int missionDetailSubtitleLayout = R.layout.item_mission_detail_review_header;
  public static final int missionDetailButtonLayout = R.layout.item_mission_detail_review_topic;
  public static final int missionDetailNoteLayout = R.layout.item_mission_detail_standard_pace_bundle;
  public static final int missionDetailStatusLayout = R.layout.item_mission_detail_standard_pace_footer;
  public static final int missionDetailProgressLayout = R.layout.item_mission_detail_standard_pace_header;
  public static final int missionDetailTimerLayout = R.layout.item_mission_detail_standard_pace_topic;
  public static final int missionDetailExamLayout = R.layout.item_mission_detail_tuning_bundle;
  public static final int missionDetailReviewLayout = R.layout.item_mission_detail_tuning_header;
  public static final int missionDetailLessonLayout = R.layout.item_mission_detail_tuning_topic;
  public static final int reviewMissionDetailCoverLayout = R.layout.item_review_mission_detail_cover;
}
