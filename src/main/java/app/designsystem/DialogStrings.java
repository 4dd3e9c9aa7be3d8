/*
 * Re-exports string resource ids from app.resources.R as constants under the names its callers
 * use. The private constructor prevents anyone from creating an instance, so the ids are only ever
 * read statically.
 */
package app.designsystem;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  public static final int restudy_button = R.string.restudy_button;
  public static final int restudy_dialog_message = R.string.restudy_dialog_message;
  public static final int restudy_dialog_title = R.string.restudy_dialog_title;
  public static final int settingWithParentBannerText = R.string.settingWithParentBannerText;
  public static final int setting_with_parent_dialog_positive_button = R.string.setting_with_parent_dialog_positive_button;
  public static final int setting_with_parent_dialog_title = R.string.setting_with_parent_dialog_title;
  public static final int study_from_start_button = R.string.study_from_start_button;

  private DialogStrings() {}
}
