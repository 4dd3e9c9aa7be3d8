package images;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class StringResourceIdsExtra {
  /**
   * Both ids are drawables, read by callers as plain ints.
   */
  public static final int alarmBigPicture = R.drawable.alarm_big_picture;
  public static final int alarmLargeIcon = R.drawable.alarm_large_icon;

  /**
   * Holds only constants and cannot be instantiated.
   */
  private StringResourceIdsExtra() {}
}
