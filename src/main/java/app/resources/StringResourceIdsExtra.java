package app.resources;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class StringResourceIdsExtra {
  /**
   * Despite the class name, this is a drawable id, not a string id.
   */
  public static final int ICON_RES = R.drawable.icon_res;

  private StringResourceIdsExtra() {}
}
