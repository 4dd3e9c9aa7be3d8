package app.support;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  /**
   * The upper-case names repeat the resource keys as written; app.resources and app.strings have
   * classes with this same name.
   */
  public static final int HINT = R.string.HINT;
  public static final int NETWORK_ERROR = R.string.NETWORK_ERROR;
  public static final int NETWORK_ERROR_TITLE = R.string.NETWORK_ERROR_TITLE;
  public static final int UNEXPECTED_ERROR_MESSAGE = R.string.UNEXPECTED_ERROR_MESSAGE;
  public static final int UNEXPECTED_ERROR_TITLE = R.string.UNEXPECTED_ERROR_TITLE;

  private DialogStrings() {}
}
