package jp.ellanix.tara.feature.menu.presentation.resource;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  public static final int settingButtonLabel = R.string.settingButtonLabel;

  /**
   * Holds constants only and is never instantiated.
   */
  private DialogStrings() {}
}
