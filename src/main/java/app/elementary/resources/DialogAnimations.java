package app.elementary.resources;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class DialogAnimations {
  public static final int CHARACTER = R.raw.character;
  public static final int TITLE = R.raw.title;

  /**
   * No instances; only the constants are read.
   */
  private DialogAnimations() {}
}
