package app.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class ResIds {
  /**
   * Field names repeat the string keys exactly, so renaming a key in the string resources breaks
   * compilation here until the field follows.
   */
  public static final int DISPLAY_STUDY_RECORD_HOURS = R.string.DISPLAY_STUDY_RECORD_HOURS;
  public static final int DISPLAY_STUDY_RECORD_MINUTES = R.string.DISPLAY_STUDY_RECORD_MINUTES;
  public static final int DISPLAY_STUDY_RECORD_NUMBER_OF_DAYS_STUDIED = R.string.DISPLAY_STUDY_RECORD_NUMBER_OF_DAYS_STUDIED;
  public static final int DISPLAY_STUDY_RECORD_TOTAL_DAYS = R.string.DISPLAY_STUDY_RECORD_TOTAL_DAYS;
  public static final int DISPLAY_STUDY_RECORD_TOTAL_TIME = R.string.DISPLAY_STUDY_RECORD_TOTAL_TIME;

  private ResIds() {}
}
