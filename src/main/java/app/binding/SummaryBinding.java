/*
 * Abstract base for a two-line summary row, a title and a value TextView, with a
 * MissionDetailBundle variable that subclasses bind into them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.apollo.adapters.MissionDetailBundle;

public abstract class SummaryBinding extends androidx.databinding.g_2 {

  public final TextView titleText;

  public final TextView valueText;

  protected MissionDetailBundle mSummary;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

}
