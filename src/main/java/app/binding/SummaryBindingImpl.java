/*
 * Binds a MissionDetailBundle into a title line and a value line. setSummary stores the bundle and
 * sets bit 0, while q() sets bit 1. h() takes and clears the flags under the lock, reads the name
 * and the nested schoolbook page range fragment, and hands them to TextBindings.setText and
 * ViewBindings.setRangeText. Turning the fragment into text is left entirely to setRangeText.
 */
package app.binding;

import app.apollo.adapters.MissionDetailBundle;
import app.apollo.adapters.SchoolbookPageRangeFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ellanix.tara.original.feature.missionDetail.BR;
import app.elbetia.ViewBindings;
import textbinding.TextBindings;

public class SummaryBindingImpl extends SummaryBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map is needed because every view is reached by slot: 0 is the root, 1 the title and 2
    // the value, matching the 3 passed to t.
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout mboundView0;

  // bit 0: summary changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public SummaryBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.g_2.t(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SummaryBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);

    // views
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.valueText.setTag(null);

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

    // Only BR.summary is accepted and other ids return false. A non-null value of another type
    // throws ClassCastException.
    if (BR.summary == variableId) {
      setSummary((MissionDetailBundle) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSummary(MissionDetailBundle summary) {
    this.mSummary = summary;
    synchronized (this) {
      // Set under the lock before a and w are called, so the next h() sees a changed summary.
      dirtyFlags |= 0b1L;
    }
    a(BR.summary);
    super.w();
  }

  @Override
  protected void h() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing in one locked step keeps any bit a setter adds after this point for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MissionDetailBundle summary = mSummary;
    SchoolbookPageRangeFragment summarySchoolbookPageRangeSchoolbookPageRangeFragment = null;
    java.lang.String summaryName = null;
    MissionDetailBundle.SchoolbookPageRange summarySchoolbookPageRange = null;

    // The reads go two levels deep, summary and then its page range, each guarded for null. If
    // either is null the fragment stays null and is still passed to setRangeText, and a null
    // summary also leaves the name null.
    if ((dirtyFlags & 0b11L) != 0) {

      if (summary != null) {
        // read summary.schoolbookPageRange
        summarySchoolbookPageRange = summary.getSchoolbookPageRange();
        // read summary.name
        summaryName = summary.getName();
      }

      if (summarySchoolbookPageRange != null) {
        // read summary.schoolbookPageRange.schoolbookPageRangeFragment
        summarySchoolbookPageRangeSchoolbookPageRangeFragment = summarySchoolbookPageRange.getSchoolbookPageRangeFragment();
      }
    }
    if ((dirtyFlags & 0b11L) != 0) {
      TextBindings.setText(this.titleText, summaryName);
      ViewBindings.setRangeText(this.valueText, summarySchoolbookPageRangeSchoolbookPageRangeFragment);
    }
  }
}
