/*
 * Maps the names callers use to string resource ids for dialog titles, bodies and buttons. Each
 * constant takes its value from the matching R.string field when the class is initialised. Whoever
 * holds one of these ids still looks the text up from the resources.
 */
package app.elementary.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  public static final int ARITHMETIC_BUTTON = R.string.ARITHMETIC_BUTTON;
  public static final int JAPANESE_BUTTON = R.string.JAPANESE_BUTTON;
  public static final int backButtonLabel = R.string.backButtonLabel;
  public static final int finishCalvoTraBody = R.string.finishCalvoTraBody;
  public static final int finishCalvoTraCancel = R.string.finishCalvoTraCancel;
  public static final int finishCalvoTraOk = R.string.finishCalvoTraOk;
  public static final int finishCalvoTraTitle = R.string.finishCalvoTraTitle;
  public static final int moveToParentDrawingOk = R.string.moveToParentDrawingOk;
  public static final int moveToParentDrawingTitle = R.string.moveToParentDrawingTitle;
  public static final int moveToScreenshotsBody = R.string.moveToScreenshotsBody;
  public static final int moveToScreenshotsOk = R.string.moveToScreenshotsOk;
  public static final int moveToScreenshotsTitle = R.string.moveToScreenshotsTitle;
  public static final int quitCalvoTraBody = R.string.quitCalvoTraBody;
  public static final int quitCalvoTraCancel = R.string.quitCalvoTraCancel;
  public static final int quitCalvoTraOk = R.string.quitCalvoTraOk;
  public static final int quitCalvoTraTitle = R.string.quitCalvoTraTitle;

  /**
   * The private constructor keeps the class a holder of constants; nothing creates an instance of
   * it.
   */
  private DialogStrings() {}
}
