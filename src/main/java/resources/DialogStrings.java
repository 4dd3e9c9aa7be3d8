/*
 * Holds string resource ids as static int fields, each copying the same-named R.string entry when
 * the class is initialised. It shares its simple name with res.DialogStrings, which holds
 * different ids, so callers choose between the two by their import.
 */
package resources;

import app.resources.R;

/** Ids of the string resources its callers read, by the names they use. */
public final class DialogStrings {
  /**
   * Every field keeps its resource's exact name, so the mix of camel case and snake_case follows
   * the resource names. Renaming a resource breaks the matching field at compile time.
   */
  public static final int aquila = R.string.aquila;
  public static final int badgeLabel = R.string.badgeLabel;
  public static final int completed = R.string.completed;
  public static final int dialog_judgment_overview_start = R.string.dialog_judgment_overview_start;
  public static final int guide = R.string.guide;
  public static final int landenix_coin_message = R.string.landenix_coin_message;
  public static final int missionPagerNavigationBubble = R.string.missionPagerNavigationBubble;
  public static final int missionSettingsDescription = R.string.missionSettingsDescription;
  public static final int missionSettingsTitle = R.string.missionSettingsTitle;
  public static final int mission_completed_message = R.string.mission_completed_message;
  public static final int mission_empty_free_learning_prefix = R.string.mission_empty_free_learning_prefix;
  public static final int mission_empty_free_learning_suffix = R.string.mission_empty_free_learning_suffix;
  public static final int mission_empty_note = R.string.mission_empty_note;
  public static final int mission_empty_title = R.string.mission_empty_title;
  public static final int nextLabel = R.string.nextLabel;
  public static final int onboardingPrileRioGuideTitle = R.string.onboardingPrileRioGuideTitle;
  public static final int payment_error_dismiss = R.string.payment_error_dismiss;
  public static final int payment_error_navigate_to_google_play = R.string.payment_error_navigate_to_google_play;
  public static final int prileRioAllAlarmsLabel = R.string.prileRioAllAlarmsLabel;
  public static final int prileRioDescription = R.string.prileRioDescription;
  public static final int prileRioDescriptionEmphasis = R.string.prileRioDescriptionEmphasis;
  public static final int prileRioHeading = R.string.prileRioHeading;
  public static final int prileRioLaterButton = R.string.prileRioLaterButton;
  public static final int prileRioNextButton = R.string.prileRioNextButton;
  public static final int prileRioNote = R.string.prileRioNote;
  public static final int prileRioSettingsTitle = R.string.prileRioSettingsTitle;
  public static final int problem_reload_tab_description_failed = R.string.problem_reload_tab_description_failed;
  public static final int problem_reload_tab_title_failed = R.string.problem_reload_tab_title_failed;
  public static final int progress = R.string.progress;
  public static final int remora = R.string.remora;
  public static final int retryLabel = R.string.retryLabel;
  public static final int title = R.string.title;
  public static final int videoErrorMessage = R.string.videoErrorMessage;
  public static final int videoErrorTitle = R.string.videoErrorTitle;

  /**
   * Private and empty, because the class only carries constants.
   */
  private DialogStrings() {}
}
