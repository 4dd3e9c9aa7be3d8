package app.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class StringsId {
  public static final int completed = R.string.completed;
  public static final int immediateLesson = R.string.immediateLesson;
  public static final int inProgress = R.string.inProgress;

  /**
   * Holds only constants, so the private constructor stops anyone creating an instance.
   */
  private StringsId() {}
}
