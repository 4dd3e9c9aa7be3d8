/*
 * Binds a layout whose only view is a ComposeView, and accepts a Lesson under BR.item. The
 * constructor clears the view's tag, calls z with the root, and calls q() to raise the full-rebind
 * bit. p() reports whether any bit is still pending, and h() clears the flags without writing to
 * any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.apollo.adapters.MissionDetailTopic;
import jp.ellanix.tara.original.feature.missionDetail.BR;

public class ComposeContentBindingImpl extends ComposeContentBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 1: full rebind requested
  private long dirtyFlags = -1L;

  /**
   * Passes 1 to t, and the private constructor reads only index 0 of the returned array.
   */
  public ComposeContentBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.g_2.t(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ComposeContentBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[0]);

    // views
    this.composeView.setTag(null);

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
      // Assigns rather than ORs, so the all-ones starting value is replaced by exactly this one
      // bit.
      dirtyFlags = 0b10L;
    }
    w();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    boolean variableSet = true;

    // Only BR.item is accepted and any other id returns false. A non-null value of another type
    // throws ClassCastException from the cast.
    if (BR.item == variableId) {
      setComposeContent((MissionDetailTopic.Lesson) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComposeContent(MissionDetailTopic.Lesson composeContent) {
    // Stores the reference and nothing else: no flag bit is set and neither a nor w is called
    // here.
    this.mComposeContent = composeContent;
  }

  @Override
  protected void h() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
