package resources;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class Drawables {
  public static final int registerCompleteForElementaryImage = R.drawable.register_complete_for_elementary_image;

  /**
   * Holds only constants; the private constructor means there are no instances.
   */
  private Drawables() {}
}
