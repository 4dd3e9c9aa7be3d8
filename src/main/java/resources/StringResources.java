/*
 * Holds fourteen string ids as static fields, each naming its R.string entry exactly, for callers
 * that resolve the text themselves; the class does no lookup. Each value is an id rather than
 * text, so a caller must resolve it through a Context or Compose's stringResource before showing
 * it. The private constructor keeps the class from being instantiated.
 */
package resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class StringResources {
  public static final int changeGrade = R.string.changeGrade;
  public static final int courseListTitle = R.string.courseListTitle;
  public static final int drataViaNoteBody = R.string.drataViaNoteBody;
  public static final int drataViaNoteFooter = R.string.drataViaNoteFooter;
  public static final int drataViaNoteHeader = R.string.drataViaNoteHeader;
  public static final int gradePickerTitle = R.string.gradePickerTitle;
  public static final int otherCourseButton = R.string.otherCourseButton;
  public static final int otherCourseDescription = R.string.otherCourseDescription;
  public static final int parentConsentDescription = R.string.parentConsentDescription;
  public static final int parentConsentTitle = R.string.parentConsentTitle;
  public static final int schoolbookGuideButton = R.string.schoolbookGuideButton;
  public static final int schoolbookGuideDescription = R.string.schoolbookGuideDescription;
  public static final int schoolbookGuideTitle = R.string.schoolbookGuideTitle;
  public static final int updateSchoolbookSeriesError = R.string.updateSchoolbookSeriesError;

  private StringResources() {}
}
