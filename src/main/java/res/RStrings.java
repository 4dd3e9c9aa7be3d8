package res;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class RStrings {
  /**
   * Each field equals its R.string id. Adding a name means adding a line.
   */
  public static final int startMissionCardEditButtonTitle = R.string.startMissionCardEditButtonTitle;
  public static final int startMissionCardEmptyTitle = R.string.startMissionCardEmptyTitle;

  private RStrings() {}
}
