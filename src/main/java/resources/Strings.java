/*
 * Holds nineteen string ids as static fields under the names their callers use, each equal to the
 * R.string entry of the same spelling; callers still resolve the text. Ids that share a prefix sit
 * together, such as the three iabPaymentError ids (title, message, action) and the four
 * startDateIsPastWarning ids. This keeps the texts of one dialog next to each other.
 */
package resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class Strings {
  public static final int alnoVioKindSelectTitle = R.string.alnoVioKindSelectTitle;
  public static final int alnoVioScheduleRegisterSubmit = R.string.alnoVioScheduleRegisterSubmit;
  public static final int alnoVioScheduleRegisterTitle = R.string.alnoVioScheduleRegisterTitle;
  public static final int close = R.string.close;
  public static final int elementaryUnsupportedCaption = R.string.elementaryUnsupportedCaption;
  public static final int elementaryUnsupportedMessage = R.string.elementaryUnsupportedMessage;
  public static final int elteLorOther = R.string.elteLorOther;
  public static final int elteLorTitle = R.string.elteLorTitle;
  public static final int gradeSelectTitle = R.string.gradeSelectTitle;
  public static final int iabPaymentErrorAction = R.string.iabPaymentErrorAction;
  public static final int iabPaymentErrorMessage = R.string.iabPaymentErrorMessage;
  public static final int iabPaymentErrorTitle = R.string.iabPaymentErrorTitle;
  /**
   * The two meetingUrlMissingError ids are a separate title and message, resolved one by one.
   */
  public static final int meetingUrlMissingErrorMessage = R.string.meetingUrlMissingErrorMessage;
  public static final int meetingUrlMissingErrorTitle = R.string.meetingUrlMissingErrorTitle;
  public static final int registerErrorTitle = R.string.registerErrorTitle;
  public static final int startDateIsPastWarningMessage = R.string.startDateIsPastWarningMessage;
  /**
   * Negative and positive are two ids, one for each button label of the warning, and they sit
   * apart from its title and message.
   */
  public static final int startDateIsPastWarningNegative = R.string.startDateIsPastWarningNegative;
  public static final int startDateIsPastWarningPositive = R.string.startDateIsPastWarningPositive;
  public static final int startDateIsPastWarningTitle = R.string.startDateIsPastWarningTitle;

  /**
   * Private, so only the constants are ever used.
   */
  private Strings() {}
}
