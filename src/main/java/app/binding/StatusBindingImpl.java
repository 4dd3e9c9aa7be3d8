/*
 * Binds a Mission.AlnoVioMission onto a status card through its common MissionDetailQuery.Mission
 * part. The name goes to titleText and the subtitle to percentText, and the whole common object
 * goes to labelText through ViewBindings.setMissionProgressText. A topic summary set through
 * setTopicSummary or A raises bit 0, and q() raises bit 2. h() copies and clears the flags under
 * the lock and writes the three views when either bit is present. The status flag is accepted by A
 * but sets no bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.graphql.operations.MissionDetailQuery;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.ViewIds;
import app.elbetia.ViewBindings;
import app.mission.Mission;
import textbinding.TextBindings;

public class StatusBindingImpl extends StatusBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the count, detail and progress bar views are found by id. Label is slot 3 here and has
    // its tag cleared below, because h() writes to it.
    sViewsWithIds.put(ViewIds.countText, 4);
    sViewsWithIds.put(ViewIds.detailText, 5);
    sViewsWithIds.put(ViewIds.progressBar, 6);
  }

  // views
  private final ConstraintLayout mboundView0;

  // bit 0: topicSummary changed, bit 2: full rebind requested
  private long dirtyFlags = -1L;

  public StatusBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.g_2.t(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StatusBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ProgressBar) bindings[6],
        (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[3]);

    // views
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.percentText.setTag(null);
    this.labelText.setTag(null);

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
      // Full rebind uses bit 2, and no method in this class ever sets bit 1.
      dirtyFlags = 0b100L;
    }
    w();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    boolean variableSet = true;

    // Two ids are handled, topicSummary and status; anything else returns false. A wrong value
    // type for either one throws ClassCastException.
    if (BR.topicSummary == variableId) {
      setTopicSummary((Mission.AlnoVioMission) variable);
    } else if (BR.status == variableId) {
      setStatus((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(Boolean status) {
    // status is only stored; it is not used by the bindings
    this.mStatus = status;
  }

  public void setTopicSummary(Mission.AlnoVioMission topicSummary) {
    this.mTopicSummary = topicSummary;
    synchronized (this) {
      // Raised under the lock shared with h(), before a and w are called, so the next pass
      // rewrites all three views.
      dirtyFlags |= 0b1L;
    }
    a(BR.topicSummary);
    super.w();
  }

  @Override
  protected void h() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The copy and the reset share one lock, so a setter that runs while the views are being
      // written keeps its bit for the following pass.
      this.dirtyFlags = 0;
    }
    Mission.AlnoVioMission topicSummary = mTopicSummary;
    MissionDetailQuery.Mission topicSummaryCommon = null;
    java.lang.String topicSummaryCommonSubtitle = null;
    java.lang.String topicSummaryCommonName = null;

    // Mask 0b101 admits a new topic summary or a full rebind. A null summary or a null common part
    // leaves all three values null, and setMissionProgressText still receives that null common.
    if ((dirtyFlags & 0b101L) != 0) {

      if (topicSummary != null) {
        // read topicSummary.common
        topicSummaryCommon = topicSummary.getCommon();
      }

      if (topicSummaryCommon != null) {
        // read topicSummary.common.name and topicSummary.common.subtitle
        topicSummaryCommonName = topicSummaryCommon.getName();
        topicSummaryCommonSubtitle = topicSummaryCommon.getSubtitle();
      }

    }
    if ((dirtyFlags & 0b101L) != 0) {
      TextBindings.setText(this.titleText, topicSummaryCommonName);
      TextBindings.setText(this.percentText, topicSummaryCommonSubtitle);
      ViewBindings.setMissionProgressText(this.labelText, topicSummaryCommon);
    }
  }
}
