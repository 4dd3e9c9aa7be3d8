// Shim: com.airbnb.epoxy.DataBindingEpoxyModel with the members of EpoxyModel, DataBindingEpoxyModel
// and GeneratedModel under the minified names the mission detail's decompiled models override and
// call (E = getDefaultLayout, l0/m0 = setDataBindingVariables, o0 = unbind, L/M/N = id, R =
// onMutation, a0 = validateStateHasNotChangedSinceAdded, u/l = handlePreBind/handlePostBind,
// y = addTo, z = addWithDebugValidation, f0/g0 = onVisibilityChanged/onVisibilityStateChanged,
// U/V/Z = the untyped bridges of those and unbind); hands on to the real library.
package com.airbnb.epoxy;

import androidx.databinding.ViewDataBinding;

public abstract class MinifiedDataBindingEpoxyModel extends DataBindingEpoxyModel {
  /**
   * Unlike the abstract getDefaultLayout, leaving E unoverridden still compiles and then throws
   * once the layout is asked for.
   */
  protected int E() {
    throw new IllegalStateException("no layout");
  }

  @Override
  protected int getDefaultLayout() { return E(); }

  /**
   * Binds nothing unless overridden, where the library's setDataBindingVariables is abstract.
   */
  protected void l0(ViewDataBinding binding) {}

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) { l0(binding); }

  protected void m0(ViewDataBinding binding, EpoxyModel<?> previousModel) { l0(binding); }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    m0(binding, previousModel);
  }

  public void o0(DataBindingHolder holder) { super.unbind(holder); }

  public EpoxyModel<DataBindingHolder> L(long id) { return super.id(id); }

  public EpoxyModel<DataBindingHolder> M(CharSequence key) { return super.id(key); }

  public EpoxyModel<DataBindingHolder> N(CharSequence key, CharSequence... otherKeys) {
    return super.id(key, otherKeys);
  }

  protected final void R() { onMutation(); }

  protected final void a0(String descriptionOfChange, int modelPosition) {
    validateStateHasNotChangedSinceAdded(descriptionOfChange, modelPosition);
  }

  public void u(EpoxyViewHolder viewHolder, Object holder, int position) {}

  public void l(Object holder, int position) {}

  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    u(viewHolder, holder, position);
  }

  public void handlePostBind(DataBindingHolder holder, int position) { l(holder, position); }

  public void y(EpoxyController controller) { super.addTo(controller); }

  @Override
  public void addTo(EpoxyController controller) { y(controller); }

  protected final void z(EpoxyController controller) { addWithDebugValidation(controller); }

  public void f0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public void g0(int visibilityState, DataBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void U(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object holder) {}

  public void V(int visibilityState, Object holder) {}

  public void Z(Object holder) {}
}
