package app.elementary.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class EmptyViewStrings {
  /**
   * The same id as R.string.message, under the name callers use.
   */
  public static final int message = R.string.message;

  private EmptyViewStrings() {}
}
