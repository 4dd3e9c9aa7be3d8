/*
 * Binds a layout that holds only a ComposeView and declares no variables. Construction clears the
 * view's tag, calls z with the root, and calls q() to request a full rebind. h() then only resets
 * the flags, because nothing is bound into the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public class ComposeHostBindingImpl extends ComposeHostBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 0: full rebind requested
  private long dirtyFlags = -1L;

  public ComposeHostBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.g_2.t(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ComposeHostBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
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
      // With no variables in this layout, the full-rebind marker takes bit 0 instead of bit 1.
      dirtyFlags = 0b1L;
    }
    w();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    // the layout has no variables, so every id is reported as handled
    boolean variableSet = true;

    // Neither argument is read, so even a null or mistyped variable reports success.
    return variableSet;
  }

  @Override
  protected void h() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
