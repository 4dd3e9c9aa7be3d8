package res;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  /**
   * Each field aliases the R.string id of the same name, so removing a resource breaks compilation
   * here.
   */
  public static final int achievement_badge_title = R.string.achievement_badge_title;
  public static final int consecutive_record_title = R.string.consecutive_record_title;
  public static final int consecutive_record_value = R.string.consecutive_record_value;

  private DialogStrings() {}
}
