/*
 * Holds drawable resource ids as static int fields, so callers read each drawable through this
 * class instead of through R.drawable. Every field copies its R.drawable entry when the class is
 * initialised. Nothing else is stored, and the private constructor keeps the class from being
 * instantiated.
 */
package res;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class StringResourceIdsExtra {
  /**
   * The field names repeat the resource names, which is why they mix snake_case and camel case.
   * Renaming or removing a drawable breaks the matching field at compile time.
   */
  public static final int achievement_badge_icon = R.drawable.achievement_badge_icon;
  public static final int back = R.drawable.back;
  public static final int back_kikumaru = R.drawable.back_kikumaru;
  public static final int circle_weight_4_outlined = R.drawable.circle_weight_4_outlined;
  public static final int close = R.drawable.close;
  public static final int common_forward_weight_4 = R.drawable.common_forward_weight_4;
  public static final int consecutive_record_icon = R.drawable.consecutive_record_icon;
  public static final int down = R.drawable.down;
  public static final int drawing_pen = R.drawable.drawing_pen;
  public static final int drawing_sticker = R.drawable.drawing_sticker;
  public static final int drawing_trash = R.drawable.drawing_trash;
  public static final int drawing_undo = R.drawable.drawing_undo;
  public static final int family_drawing = R.drawable.family_drawing;
  public static final int family_drawing_parent_pen = R.drawable.family_drawing_parent_pen;
  public static final int forward = R.drawable.forward;
  public static final int kikumaru_tooltip = R.drawable.kikumaru_tooltip;
  public static final int landenix = R.drawable.landenix;
  public static final int landenix_coin_icon = R.drawable.landenix_coin_icon;
  public static final int left_arrow = R.drawable.left_arrow;
  public static final int lesson_completed = R.drawable.lesson_completed;
  public static final int lesson_completed_shadowed = R.drawable.lesson_completed_shadowed;
  public static final int lesson_lock = R.drawable.lesson_lock;
  public static final int lesson_mastered = R.drawable.lesson_mastered;
  public static final int lesson_mastered_shadowed = R.drawable.lesson_mastered_shadowed;
  public static final int news_bell = R.drawable.news_bell;
  /**
   * The only field not named like its resource: this camel-case name maps to
   * notification_permission_dialog_image.
   */
  public static final int notificationPermissionDialogImage = R.drawable.notification_permission_dialog_image;
  public static final int parents = R.drawable.parents;
  public static final int pen_weight_2_outlined = R.drawable.pen_weight_2_outlined;
  public static final int profile = R.drawable.profile;
  public static final int question_correct = R.drawable.question_correct;
  public static final int question_incorrect = R.drawable.question_incorrect;
  public static final int right_arrow_w2 = R.drawable.right_arrow_w2;
  public static final int right_arrow_w4 = R.drawable.right_arrow_w4;
  public static final int settings = R.drawable.settings;
  public static final int settings_mission = R.drawable.settings_mission;
  public static final int settings_small = R.drawable.settings_small;
  public static final int settings_study_alarm = R.drawable.settings_study_alarm;
  public static final int study_report = R.drawable.study_report;
  public static final int tick = R.drawable.tick;
  public static final int timepicker_dial = R.drawable.timepicker_dial;
  public static final int timepicker_keyboard = R.drawable.timepicker_keyboard;
  public static final int warning = R.drawable.warning;

  /**
   * Private and empty, because the class only carries constants.
   */
  private StringResourceIdsExtra() {}
}
