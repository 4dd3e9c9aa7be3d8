package jp.ellanix.tara.elementary.common.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  public static final int paymentErrorMessage = R.string.paymentErrorMessage;
  public static final int you_have = R.string.you_have;

  /**
   * Holds constants only and is never instantiated.
   */
  private DialogStrings() {}
}
