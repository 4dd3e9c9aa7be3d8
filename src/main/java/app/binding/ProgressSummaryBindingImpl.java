/*
 * Binds a Mission.OnboardingSolmeRa summary onto a ConstraintLayout card, writing its name to
 * titleText and its subtitle to percentText. setProgressSummary stores the value and sets bit 0,
 * while the constructor's q() sets bit 1. h() copies and clears both bits under the lock, then
 * reads the two strings whenever either bit was set and passes them to TextBindings.setText. The
 * bar, count, detail and label views are only looked up here and are never written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.ViewIds;
import app.mission.Mission;
import textbinding.TextBindings;

public class ProgressSummaryBindingImpl extends ProgressSummaryBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These indexes match the slots the constructor casts: countText 3, labelText 4, detailText 5,
    // progressBar 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ViewIds.countText, 3);
    sViewsWithIds.put(ViewIds.labelText, 4);
    sViewsWithIds.put(ViewIds.detailText, 5);
    sViewsWithIds.put(ViewIds.progressBar, 6);
  }

  // views
  private final ConstraintLayout mboundView0;

  // bit 0: progressSummary changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public ProgressSummaryBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.g_2.t(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProgressSummaryBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. The title is slot 2 and
    // percent is slot 1, so swapping these casts would bind text to the wrong TextView.
    super(bindingComponent, root, 0, (TextView) bindings[2], (ProgressBar) bindings[6],
        (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[4]);

    // views
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only views that h() writes, plus the root, have their tag cleared; views reached through
    // sViewsWithIds are left alone.
    this.mboundView0.setTag(null);

    // initialize views
    this.titleText.setTag(null);
    this.percentText.setTag(null);

    z(root);
    q();
  }

  @Override
  public boolean p() {
    synchronized (this) {
      {
        if (0L != dirtyFlags) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void q() {
    synchronized (this) {
      dirtyFlags = 0b10L;
    }
    w();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    boolean variableSet = true;

    // Only BR.progressSummary is accepted and other ids return false. A non-null value of the
    // wrong type throws ClassCastException.
    if (BR.progressSummary == variableId) {
      setProgressSummary((Mission.OnboardingSolmeRa) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProgressSummary(Mission.OnboardingSolmeRa progressSummary) {
    this.mProgressSummary = progressSummary;
    synchronized (this) {
      // The bit is set under the same lock that h() uses, before a and w are called, so the next
      // h() pass sees the change.
      dirtyFlags |= 0b1L;
    }
    a(BR.progressSummary);
    super.w();
  }

  @Override
  protected void h() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The copy and the clear happen together under the lock. A setter that runs during the
      // writes below therefore sets its bit again for the next pass, and that change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Mission.OnboardingSolmeRa progressSummary = mProgressSummary;
    java.lang.String progressSummarySubtitle = null;
    java.lang.String progressSummaryName = null;

    // Either a fresh summary or a full rebind passes this mask. When the summary is null, both
    // strings stay null and are still written below.
    if ((dirtyFlags & 0b11L) != 0) {

      if (progressSummary != null) {
        // read progressSummary.subtitle
        progressSummarySubtitle = progressSummary.getSubtitle();
        // read progressSummary.name
        progressSummaryName = progressSummary.getName();
      }
    }
    if ((dirtyFlags & 0b11L) != 0) {
      TextBindings.setText(this.percentText, progressSummarySubtitle);
      TextBindings.setText(this.titleText, progressSummaryName);
    }
  }
}
