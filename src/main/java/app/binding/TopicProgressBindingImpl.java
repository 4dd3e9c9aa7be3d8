/*
 * Turns a TopicProgressQuery.TopicProgress into a completion percentage for a TopicProgressView,
 * and into a status that drives both that view's visibility and the status icon. setProgressItem
 * stores the item and sets bit 0, and q() sets bit 1. h() copies and clears the flags under the
 * lock. When either bit is set, it reads the counts and the status, computes the percentage, and
 * applies them through setTopicProgress, TopicProgressBindings.setVisibilityForStatus and
 * ViewBindings.setTopicStatusIcon.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.graphql.operations.TopicProgressQuery;
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.TopicProgressBindings;
import jp.ellanix.tara.original.feature.missionDetail.custom_view.TopicProgressView;
import app.elbetia.ViewBindings;

public class TopicProgressBindingImpl extends TopicProgressBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final FrameLayout mboundView0;

  // bit 0: progressItem changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public TopicProgressBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.g_2.t(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TopicProgressBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the progress view and slot 1 is the icon, the reverse of the constructor's
    // parameter order.
    super(bindingComponent, root, 0, (TopicProgressView) bindings[2],
        (ImageView) bindings[1]);

    // views
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);

    // initialize views
    this.topicProgress.setTag(null);
    this.statusIcon.setTag(null);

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

    // Only BR.progressItem is accepted and other ids return false. A non-null value of the wrong
    // type throws ClassCastException.
    if (BR.progressItem == variableId) {
      setProgressItem((TopicProgressQuery.TopicProgress) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgressItem(TopicProgressQuery.TopicProgress progressItem) {
    this.mProgressItem = progressItem;
    synchronized (this) {
      // Set under the lock before a and w are called, so the next h() recomputes the percentage
      // and the status.
      dirtyFlags |= 0b1L;
    }
    a(BR.progressItem);
    super.w();
  }

  @Override
  protected void h() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and resetting together under the lock keeps a bit raised by a setter during the
      // writes below for the next pass.
      this.dirtyFlags = 0;
    }
    TopicProgressQuery.TopicProgress progressItem = mProgressItem;
    float topicProgressTopicProgress;
    TopicProgressStatus progressItemGetStatus = null;

    // This uses float arithmetic: 3 done of 4 gives 3 * 100.0F / 4 = 75.0. The division never
    // throws. 0 of 0, as with a null item, gives NaN, and a positive count over a total of 0 gives
    // infinity.
    if ((dirtyFlags & 0b11L) != 0) {
      int progressItemTotalCount;
      int progressItemProgressCount;

      if (progressItem != null) {
        progressItemTotalCount = progressItem.getTotalCount();
        progressItemGetStatus = progressItem.getStatus();
        progressItemProgressCount = progressItem.getProgressCount();
      } else {
        // A null item counts as 0 of 0 and leaves the status null, and that null status is still
        // passed to both status bindings below.
        progressItemProgressCount = 0;
        progressItemTotalCount = 0;
      }
      // percentage of completed items
      topicProgressTopicProgress = progressItemProgressCount * 100.0F / progressItemTotalCount;
    } else {
      topicProgressTopicProgress = 0.0F;
    }
    if ((dirtyFlags & 0b11L) != 0) {
      this.topicProgress.setTopicProgress(topicProgressTopicProgress);
      TopicProgressBindings.setVisibilityForStatus(this.topicProgress, progressItemGetStatus);
      ViewBindings.setTopicStatusIcon(this.statusIcon, progressItemGetStatus);
    }
  }
}
