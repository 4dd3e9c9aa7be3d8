package resource;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class Strings {
  /**
   * Each field aliases the R.string id of the same name.
   */
  public static final int page_range_setting_add = R.string.page_range_setting_add;
  public static final int page_range_setting_register = R.string.page_range_setting_register;
  public static final int page_range_setting_title = R.string.page_range_setting_title;

  private Strings() {}
}
