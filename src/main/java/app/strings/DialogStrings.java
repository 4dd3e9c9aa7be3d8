package app.strings;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  /**
   * app.resources and app.support also have a class named DialogStrings; import this one by
   * package to get these keys.
   */
  public static final int closeConfirmCancel = R.string.closeConfirmCancel;
  public static final int closeConfirmFinish = R.string.closeConfirmFinish;
  public static final int closeConfirmMessage = R.string.closeConfirmMessage;
  public static final int closeConfirmTitle = R.string.closeConfirmTitle;
  public static final int landenixCoinDialogClose = R.string.landenixCoinDialogClose;
  public static final int landenixCoinDialogPlay = R.string.landenixCoinDialogPlay;

  private DialogStrings() {}
}
