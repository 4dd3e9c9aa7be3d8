/*
 * Each field copies one id from the generated R.raw class under the name callers use, so renaming
 * a resource file means changing only the right-hand side here.
 */
package app.resources;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class ImageDrawables {
  public static final int alnoVioScheduleRegisterCompleteAnimation = R.raw.alno_vio_schedule_register_complete_animation;
  public static final int guideAnimation = R.raw.guide_animation;
  public static final int home_mission_all_completed = R.raw.home_mission_all_completed;
  public static final int loadingAnimation = R.raw.loading_animation;
  public static final int lottie_mission_completed = R.raw.lottie_mission_completed;
  public static final int missionAllCompletedAnimation = R.raw.mission_all_completed_animation;
  public static final int paydayCdA_2 = R.raw.payday_cd_a_2;

  /**
   * Private and never called, so nothing can create an instance.
   */
  private ImageDrawables() {}
}
