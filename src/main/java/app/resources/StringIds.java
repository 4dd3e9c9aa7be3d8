/*
 * Each field copies one id from the generated R.string class under the name callers use; the class
 * only holds these static ints.
 */
package app.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class StringIds {
  public static final int hour = R.string.hour;
  public static final int learning_time = R.string.learning_time;
  public static final int minute = R.string.minute;
  /**
   * Seven weekday labels, numbered 1 to 7; which day each number names is set by the string
   * resources.
   */
  public static final int weekday_label_1 = R.string.weekday_label_1;
  public static final int weekday_label_2 = R.string.weekday_label_2;
  public static final int weekday_label_3 = R.string.weekday_label_3;
  public static final int weekday_label_4 = R.string.weekday_label_4;
  public static final int weekday_label_5 = R.string.weekday_label_5;
  public static final int weekday_label_6 = R.string.weekday_label_6;
  public static final int weekday_label_7 = R.string.weekday_label_7;

  private StringIds() {}
}
