/*
 * Maps each icon name to an Int resource id taken from StringResourceIdsExtra, so callers pass an
 * enum constant instead of a raw id. Each constant's id comes from the StringResourceIdsExtra
 * member with the same name, and the id is fixed when the enum class loads. The lowercase constant
 * names are what name() and valueOf() use, so renaming a constant breaks any code that looks icons
 * up by string.
 */
package jp.ellanix.tara.elementary.common.designSystem

import res.StringResourceIdsExtra

/**
 * iconResId is read either directly or through getResourceId; both give the same value. Inserting
 * or reordering constants shifts ordinal values, which matters to any caller that stores or
 * compares ordinals.
 */
enum class ElementaryIcon(val iconResId: Int) {
  back(StringResourceIdsExtra.back),
  back_kikumaru(StringResourceIdsExtra.back_kikumaru),
  close(StringResourceIdsExtra.close),
  circle_weight_4_outlined(StringResourceIdsExtra.circle_weight_4_outlined),
  common_forward_weight_4(StringResourceIdsExtra.common_forward_weight_4),
  down(StringResourceIdsExtra.down),
  drawing_pen(StringResourceIdsExtra.drawing_pen),
  drawing_sticker(StringResourceIdsExtra.drawing_sticker),
  drawing_trash(StringResourceIdsExtra.drawing_trash),
  drawing_undo(StringResourceIdsExtra.drawing_undo),
  family_drawing(StringResourceIdsExtra.family_drawing),
  family_drawing_parent_pen(StringResourceIdsExtra.family_drawing_parent_pen),
  forward(StringResourceIdsExtra.forward),
  kikumaru_tooltip(StringResourceIdsExtra.kikumaru_tooltip),
  lesson_completed(StringResourceIdsExtra.lesson_completed),
  lesson_completed_shadowed(StringResourceIdsExtra.lesson_completed_shadowed),
  lesson_lock(StringResourceIdsExtra.lesson_lock),
  lesson_mastered(StringResourceIdsExtra.lesson_mastered),
  lesson_mastered_shadowed(StringResourceIdsExtra.lesson_mastered_shadowed),
  left_arrow(StringResourceIdsExtra.left_arrow),
  news_bell(StringResourceIdsExtra.news_bell),
  parents(StringResourceIdsExtra.parents),
  pen_weight_2_outlined(StringResourceIdsExtra.pen_weight_2_outlined),
  profile(StringResourceIdsExtra.profile),
  question_correct(StringResourceIdsExtra.question_correct),
  question_incorrect(StringResourceIdsExtra.question_incorrect),
  right_arrow_w2(StringResourceIdsExtra.right_arrow_w2),
  right_arrow_w4(StringResourceIdsExtra.right_arrow_w4),
  landenix(StringResourceIdsExtra.landenix),
  settings(StringResourceIdsExtra.settings),
  settings_mission(StringResourceIdsExtra.settings_mission),
  settings_small(StringResourceIdsExtra.settings_small),
  settings_study_alarm(StringResourceIdsExtra.settings_study_alarm),
  study_report(StringResourceIdsExtra.study_report),
  tick(StringResourceIdsExtra.tick),
  timepicker_dial(StringResourceIdsExtra.timepicker_dial),
  timepicker_keyboard(StringResourceIdsExtra.timepicker_keyboard),
  warning(StringResourceIdsExtra.warning);

  /**
   * Returns the id stored in the constructor unchanged. It performs no lookup or validation.
   */
  fun getResourceId() = iconResId
}
