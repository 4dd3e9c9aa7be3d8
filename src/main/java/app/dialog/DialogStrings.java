/*
 * Re-exports string resource ids from app.resources.R as int constants under the names its callers
 * use. The class holds no state and cannot be instantiated.
 */
package app.dialog;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  /**
   * Each constant holds the same id as its R.string field, so a change to the resource changes
   * what every caller reads.
   */
  public static final int alarmPermissionLabel = R.string.alarmPermissionLabel;
  public static final int captionAppSettingLink = R.string.captionAppSettingLink;
  public static final int captionAppSettingPrefix = R.string.captionAppSettingPrefix;
  public static final int captionAppSettingSuffix = R.string.captionAppSettingSuffix;
  public static final int captionFaqLink = R.string.captionFaqLink;
  public static final int captionFaqPrefix = R.string.captionFaqPrefix;
  public static final int captionFaqSuffix = R.string.captionFaqSuffix;
  public static final int notificationPermissionLabel = R.string.notificationPermissionLabel;
  public static final int permissionDialogMessage = R.string.permissionDialogMessage;
  public static final int permissionDialogNextButton = R.string.permissionDialogNextButton;
  public static final int permissionDialogTitle = R.string.permissionDialogTitle;

  /**
   * The private constructor leaves the class as a holder of constants only.
   */
  private DialogStrings() {}
}
