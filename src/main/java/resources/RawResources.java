package resources;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class RawResources {
  /**
   * The only constant-case name here; callers read it as LOADING_ANIMATION, so the spelling must
   * stay.
   */
  public static final int LOADING_ANIMATION = R.raw.loading_animation;
  public static final int elementaryUnsupportedAnimation = R.raw.elementary_unsupported_animation;

  private RawResources() {}
}
