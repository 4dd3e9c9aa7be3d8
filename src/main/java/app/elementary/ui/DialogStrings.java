/*
 * Holds string resource ids for the mission-start confirmation dialog and a few other texts, under
 * the names callers read, each copied from one R.string field.
 */
package app.elementary.ui;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  public static final int aquila = R.string.aquila;
  public static final int kikumaruSelfIntroduction = R.string.kikumaruSelfIntroduction;
  public static final int kikumaruSwitchToChild = R.string.kikumaruSwitchToChild;
  public static final int remora = R.string.remora;
  public static final int startMissionConfirmCancel = R.string.startMissionConfirmCancel;
  public static final int startMissionConfirmMessage = R.string.startMissionConfirmMessage;
  public static final int startMissionConfirmNote = R.string.startMissionConfirmNote;
  public static final int startMissionConfirmOk = R.string.startMissionConfirmOk;
  /**
   * This constant's name drops the word Dialog that its resource name carries, so a search for the
   * resource name will not find callers that use the constant.
   */
  public static final int startMissionConfirmTitle = R.string.startMissionConfirmDialogTitle;

  private DialogStrings() {}
}
