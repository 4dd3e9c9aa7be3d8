package app.support;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class StoreErrorStrings {
  /**
   * Holds only constants; the class name, not the field names, says which screen these belong to.
   */
  public static final int confirm = R.string.confirm;
  public static final int message = R.string.message;
  public static final int title = R.string.title;

  private StoreErrorStrings() {}
}
