package app.elbetia;

import app.resources.R;

/**
 * The common UI's data-binding layouts under the names its mapper reads.
 */
public final class DataBindingLayoutIds {
  /**
   * Renaming a layout file needs the reference here changed too.
   */
  public static final int LESSON_STATUS_LESSON = R.layout.dc_lv1_atoms_status_lesson;
  public static final int ERROR = R.layout.error;
}
