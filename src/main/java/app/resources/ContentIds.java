package app.resources;

import app.resources.R;

/** Ids of the layout resources its callers read, by the names they use. */
public final class ContentIds {
  public static final int dialogContent = R.layout.dialog_content;

  /**
   * Holds only constants, so the private constructor stops anyone creating an instance.
   */
  private ContentIds() {}
}
