package images;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class AppDrawables {
  /**
   * A drawable id that callers read as a plain int.
   */
  public static final int otherAppIcon = R.drawable.other_app_icon;

  /**
   * Holds only constants and cannot be instantiated.
   */
  private AppDrawables() {}
}
