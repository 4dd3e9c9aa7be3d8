package res;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class StringResourceIds {
  /**
   * Plain aliases of R.string ids, so a removed resource fails compilation here first.
   */
  public static final int notificationPermissionDialogButton = R.string.notificationPermissionDialogButton;
  public static final int notificationPermissionDialogMessage = R.string.notificationPermissionDialogMessage;
  public static final int notificationPermissionDialogTitle = R.string.notificationPermissionDialogTitle;

  private StringResourceIds() {}
}
