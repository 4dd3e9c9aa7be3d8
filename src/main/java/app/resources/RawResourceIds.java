package app.resources;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class RawResourceIds {
  public static final int galsaFenCompleteAnimation = R.raw.galsa_fen_complete_animation;

  /**
   * Holds only constants, so the private constructor stops anyone creating an instance.
   */
  private RawResourceIds() {}
}
