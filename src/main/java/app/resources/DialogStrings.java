package app.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  public static final int errorActionLabel = R.string.errorActionLabel;
  public static final int settingWithParentBannerText = R.string.settingWithParentBannerText;

  /**
   * Holds only constants, so the private constructor stops anyone creating an instance.
   */
  private DialogStrings() {}
}
