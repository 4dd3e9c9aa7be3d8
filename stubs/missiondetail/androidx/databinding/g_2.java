// Shim: androidx.databinding.ViewDataBinding under the minified name the mission-detail binding
// classes (app/binding) extend, with its members under their minified names (h = executeBindings,
// p = hasPendingBindings, q = invalidateAll, A = setVariable, w = requestRebind, z = setRootTag,
// a = notifyPropertyChanged, t = mapBindings, i_2 = IncludedLayouts); hands on to the real library.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

public abstract class g_2 extends ViewDataBinding {
  protected g_2(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  protected abstract void h();

  public abstract boolean p();

  public abstract void q();

  public abstract boolean A(int variableId, Object variable);

  @Override
  protected final void executeBindings() { h(); }

  @Override
  public final boolean hasPendingBindings() { return p(); }

  @Override
  public final void invalidateAll() { q(); }

  @Override
  public final boolean setVariable(int variableId, Object variable) { return A(variableId, variable); }

  // The bound variables here are plain values, never observables.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  protected final void w() { requestRebind(); }

  protected final void z(View root) { setRootTag(root); }

  public final void a(int fieldId) { notifyPropertyChanged(fieldId); }

  protected static Object[] t(e_2 bindingComponent, View root, int numBindings, i_2 includes,
      SparseIntArray viewsWithIds) {
    return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** IncludedLayouts; the layouts that name this one include none. */
  public static class i_2 extends IncludedLayouts {
    public i_2(int bindingCount) { super(bindingCount); }
  }
}
