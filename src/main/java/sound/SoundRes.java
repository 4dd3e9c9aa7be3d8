/*
 * Names twenty-six raw resource ids as static fields, each holding the R.raw entry whose
 * snake_case name matches the camelCase field (answerCorrect reads answer_correct). The values are
 * ids only, and opening and playing them is left to callers. Renaming a field does not rename the
 * resource it points to.
 */
package sound;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class SoundRes {
  /**
   * answerCorrect and answerWrong are resources separate from elementaryAnswerCorrect and
   * elementaryAnswerWrong, so changing one pair leaves the other as it is.
   */
  public static final int answerCorrect = R.raw.answer_correct;
  public static final int answerWrong = R.raw.answer_wrong;
  /**
   * Every id from here down to elementaryStartup carries the elementary prefix, sixteen in all.
   */
  public static final int elementaryAchievementBadgeEarned = R.raw.elementary_achievement_badge_earned;
  public static final int elementaryAction = R.raw.elementary_action;
  public static final int elementaryAnswerCorrect = R.raw.elementary_answer_correct;
  public static final int elementaryAnswerWrong = R.raw.elementary_answer_wrong;
  public static final int elementaryBgm = R.raw.elementary_bgm;
  /**
   * The Christmas track is its own resource, not a variant of elementaryBgm; a caller picks one id
   * or the other.
   */
  public static final int elementaryBgmChristmas = R.raw.elementary_bgm_christmas;
  public static final int elementaryMissionAllCompleted = R.raw.elementary_mission_all_completed;
  public static final int elementaryMissionCompleted = R.raw.elementary_mission_completed;
  public static final int elementaryNormal = R.raw.elementary_normal;
  public static final int elementaryOnboardingIntroduce = R.raw.elementary_onboarding_introduce;
  public static final int elementaryOnboardingLandenix = R.raw.elementary_onboarding_landenix;
  public static final int elementaryOnboardingLessons = R.raw.elementary_onboarding_lessons;
  public static final int elementaryOnboardingRecommendLesson = R.raw.elementary_onboarding_recommend_lesson;
  public static final int elementaryOnboardingStart = R.raw.elementary_onboarding_start;
  public static final int elementaryOutputAnswerWrongOshii = R.raw.elementary_output_answer_wrong_oshii;
  public static final int elementaryStartup = R.raw.elementary_startup;
  /**
   * Two key sounds, one for delete and one for tap, each its own file.
   */
  public static final int keyDel = R.raw.key_del;
  public static final int keyTap = R.raw.key_tap;
  public static final int lessonCompleted = R.raw.lesson_completed;
  public static final int missionCompleted = R.raw.mission_completed;
  public static final int missionInProgress = R.raw.mission_in_progress;
  /**
   * missionsAllCompleted, missionsConfirmAllCompleted and missionsConfirmCompleted are three
   * distinct resources, and none of them is shared with missionCompleted above.
   */
  public static final int missionsAllCompleted = R.raw.missions_all_completed;
  public static final int missionsConfirmAllCompleted = R.raw.missions_confirm_all_completed;
  public static final int missionsConfirmCompleted = R.raw.missions_confirm_completed;

  private SoundRes() {}
}
