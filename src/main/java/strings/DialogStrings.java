package strings;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  public static final int confirm = R.string.confirm;
  public static final int selectLesson = R.string.selectLesson;
  public static final int startMissionConfirmTitle = R.string.startMissionConfirmTitle;
  /**
   * The placeholder title and description are separate from the confirm title, and each is read on
   * its own.
   */
  public static final int startMissionPlaceholderDescription = R.string.startMissionPlaceholderDescription;
  public static final int startMissionPlaceholderTitle = R.string.startMissionPlaceholderTitle;

  private DialogStrings() {}
}
