package app.resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class StringResources {
  /**
   * Field names equal the resource names, so renaming a resource means renaming its field here as
   * well.
   */
  public static final int deleted_content_description = R.string.deleted_content_description;
  public static final int deleted_content_title = R.string.deleted_content_title;
  public static final int study_report_section_description = R.string.study_report_section_description;
  public static final int study_report_section_title = R.string.study_report_section_title;

  private StringResources() {}
}
