package resources;

import app.resources.R;

/** Ids of the raw resources its callers read, by the names they use. */
public final class LottieResourceIds {
  /**
   * Callers read this raw id as santa, the same as its R name.
   */
  public static final int santa = R.raw.santa;

  /**
   * Holds only the id constant; the private constructor means there are no instances.
   */
  private LottieResourceIds() {}
}
