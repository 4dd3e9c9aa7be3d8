package app.resources;

import app.resources.R;

/** Ids of the drawable resources its callers read, by the names they use. */
public final class DrawableIds {
  /**
   * Each field is named after its drawable resource, so renaming a resource means renaming the
   * matching field here too.
   */
  public static final int elementaryNoticeIcon = R.drawable.elementary_notice_icon;
  public static final int guideImage = R.drawable.guide_image;
  public static final int noticeIcon = R.drawable.notice_icon;
  public static final int scheduleDialogImage = R.drawable.schedule_dialog_image;
  public static final int summaryIllustration = R.drawable.summary_illustration;

  private DrawableIds() {}
}
