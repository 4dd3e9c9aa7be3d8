package resources;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class CourseDetailFragmentKt {
  /**
   * Drawable ids under camelCase names; the resources use snake_case.
   */
  public static final int notificationSmallIcon = R.drawable.notification_small_icon;
  public static final int placeholderImage = R.drawable.placeholder_image;

  private CourseDetailFragmentKt() {}
}
