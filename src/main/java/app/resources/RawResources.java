package app.resources;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class RawResources {
  public static final int headerAnimation = R.raw.header_animation;

  /**
   * Holds only constants, so the private constructor stops anyone creating an instance.
   */
  private RawResources() {}
}
