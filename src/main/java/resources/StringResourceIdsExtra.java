/*
 * Gathers the drawable ids that callers pick images by into static int fields, one per R.drawable
 * entry. Nothing is computed: each field only repeats an id, and callers pass it wherever a
 * drawable id is expected.
 */
package resources;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class StringResourceIdsExtra {
  /**
   * The subject icons and labels use camelCase fields over snake_case resources (arithmeticIcon
   * reads arithmetic_icon). Renaming a field leaves the resource untouched, but renaming the
   * resource needs the right-hand side changed too.
   */
  public static final int arithmeticIcon = R.drawable.arithmetic_icon;
  /**
   * A label here is a drawable, not text, so it is drawn as an image and is never passed to a
   * string lookup.
   */
  public static final int arithmeticLabel = R.drawable.arithmetic_label;
  public static final int backgroundPattern = R.drawable.background_pattern;
  /**
   * The character backgrounds keep the resource's own name as the field name, numeric suffixes
   * included. So background_characters_kikumaru_1_1_1 and background_characters_kikumaru_1_14 are
   * distinct ids, however alike they look.
   */
  public static final int background_characters_kikumaru_1_14 = R.drawable.background_characters_kikumaru_1_14;
  public static final int background_characters_kikumaru_1_16 = R.drawable.background_characters_kikumaru_1_16;
  public static final int background_characters_kikumaru_1_1_1 = R.drawable.background_characters_kikumaru_1_1_1;
  public static final int background_characters_kikumaru_1_1_2 = R.drawable.background_characters_kikumaru_1_1_2;
  public static final int background_characters_kikumaru_1_21 = R.drawable.background_characters_kikumaru_1_21;
  public static final int background_characters_kikumaru_1_23 = R.drawable.background_characters_kikumaru_1_23;
  public static final int background_characters_kikumaru_1_4 = R.drawable.background_characters_kikumaru_1_4;
  public static final int background_characters_kikumaru_1_5 = R.drawable.background_characters_kikumaru_1_5;
  public static final int background_characters_kikumaru_1_69 = R.drawable.background_characters_kikumaru_1_69;
  public static final int background_characters_kikumaru_parts_2_1_4 = R.drawable.background_characters_kikumaru_parts_2_1_4;
  public static final int background_characters_macaroni_3_26 = R.drawable.background_characters_macaroni_3_26;
  public static final int background_characters_macaroni_3_59_1 = R.drawable.background_characters_macaroni_3_59_1;
  public static final int background_characters_macaroni_3_6 = R.drawable.background_characters_macaroni_3_6;
  public static final int background_characters_sasakuma_5_25 = R.drawable.background_characters_sasakuma_5_25;
  public static final int background_characters_sasakuma_5_27 = R.drawable.background_characters_sasakuma_5_27;
  public static final int background_characters_sasakuma_5_2_2 = R.drawable.background_characters_sasakuma_5_2_2;
  /**
   * Five full background images, one each for arithmetic, japanese, science, settings and society.
   */
  public static final int background_image_arithmetic = R.drawable.background_image_arithmetic;
  public static final int background_image_japanese = R.drawable.background_image_japanese;
  public static final int background_image_science = R.drawable.background_image_science;
  public static final int background_image_settings = R.drawable.background_image_settings;
  public static final int background_image_society = R.drawable.background_image_society;
  public static final int free_learning_icon = R.drawable.free_learning_icon;
  public static final int japaneseIcon = R.drawable.japanese_icon;
  public static final int japaneseLabel = R.drawable.japanese_label;
  public static final int landenix_coin_image = R.drawable.landenix_coin_image;
  /**
   * The leaf ids run from leaf1 to leaf15 with no gap, listed in text order, so leaf10 to leaf15
   * come before leaf2. A caller stepping through them by number must not rely on field order.
   */
  public static final int leaf1 = R.drawable.leaf1;
  public static final int leaf10 = R.drawable.leaf10;
  public static final int leaf11 = R.drawable.leaf11;
  public static final int leaf12 = R.drawable.leaf12;
  public static final int leaf13 = R.drawable.leaf13;
  public static final int leaf14 = R.drawable.leaf14;
  public static final int leaf15 = R.drawable.leaf15;
  public static final int leaf2 = R.drawable.leaf2;
  public static final int leaf3 = R.drawable.leaf3;
  public static final int leaf4 = R.drawable.leaf4;
  public static final int leaf5 = R.drawable.leaf5;
  public static final int leaf6 = R.drawable.leaf6;
  public static final int leaf7 = R.drawable.leaf7;
  public static final int leaf8 = R.drawable.leaf8;
  public static final int leaf9 = R.drawable.leaf9;
  public static final int mission_completed_image = R.drawable.mission_completed_image;
  public static final int mission_empty_image = R.drawable.mission_empty_image;
  public static final int scienceIcon = R.drawable.science_icon;
  public static final int scienceLabel = R.drawable.science_label;
  public static final int societyIcon = R.drawable.society_icon;
  public static final int societyLabel = R.drawable.society_label;
  /**
   * Two tooltip drawables, one for each direction; a caller chooses which one to show.
   */
  public static final int tooltip_direction_horizontal = R.drawable.tooltip_direction_horizontal;
  public static final int tooltip_direction_vertical = R.drawable.tooltip_direction_vertical;

  /**
   * Private, so the class only ever serves its constants.
   */
  private StringResourceIdsExtra() {}
}
