package jp.ellanix.tara.original.feature.missionDetail;

/**
 * The ids of the views the mission detail's bindings look up without binding them.
 */
public final class ViewIds {
  /**
   * These views are found by id at run time, so every layout that uses them must keep these ids.
   */
  public static final int countText = R.id.count_text;
  public static final int labelText = R.id.label_text;
  public static final int detailText = R.id.detail_text;
  public static final int progressBar = R.id.progress_bar;
  public static final int iconImage = R.id.icon_image;
}
