package app.resources;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class DrawableResIds {
  public static final int MISSION_SETTING_COMPLETE_IMAGE = R.drawable.mission_setting_complete_image;

  /**
   * Holds only constants, so the private constructor stops anyone creating an instance.
   */
  private DrawableResIds() {}
}
