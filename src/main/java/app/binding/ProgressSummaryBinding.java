/*
 * Abstract base for a progress summary card; it holds the card's progress bar and five text views
 * as final fields that a subclass constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.mission.Mission;

public abstract class ProgressSummaryBinding extends androidx.databinding.g_2 {

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final TextView percentText;

  public final TextView countText;

  public final TextView detailText;

  public final TextView labelText;

  /**
   * Filled by the subclass setter. The impl reads its name into titleText and its subtitle into
   * percentText.
   */
  protected Mission.OnboardingSolmeRa mProgressSummary;

  protected ProgressSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ProgressBar progressBar, TextView percentText, TextView countText,
      TextView detailText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.countText = countText;
    this.detailText = detailText;
    this.labelText = labelText;
  }

}
