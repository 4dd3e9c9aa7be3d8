package jp.ellanix.tara.elementary.common.resources;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class StringResourceIdsExtra {
  /**
   * This is a drawable id, so it must be read as an image resource, not as a string.
   */
  public static final int landenix_coin = R.drawable.landenix_coin;

  private StringResourceIdsExtra() {}
}
