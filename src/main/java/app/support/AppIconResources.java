package app.support;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class AppIconResources {
  public static final int ayaAppIcon = R.drawable.aya_app_icon;

  /**
   * Holds only constants, so the private constructor stops anyone creating an instance.
   */
  private AppIconResources() {}
}
