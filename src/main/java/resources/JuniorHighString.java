package resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class JuniorHighString {
  /**
   * Renaming or removing a string resource removes its R field, so this line stops compiling.
   */
  public static final int homeAlnoVioFinishedInThisWeek = R.string.homeAlnoVioFinishedInThisWeek;
  public static final int homeAlnoVioFinishedInThisWeekCaption = R.string.homeAlnoVioFinishedInThisWeekCaption;
  public static final int taskListLabelShinkobetsu = R.string.taskListLabelShinkobetsu;

  private JuniorHighString() {}
}
