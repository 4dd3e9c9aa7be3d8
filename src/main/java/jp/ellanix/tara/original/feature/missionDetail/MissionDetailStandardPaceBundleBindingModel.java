/*
 * Wraps one MissionDetailTopic.Bundle as an Epoxy data-binding model. setBundle stores the value,
 * l0 writes it into the layout's bundle variable on a full bind, and m0 writes it again only when
 * it differs from the model being replaced. Epoxy lifecycle calls arrive through the single-letter
 * overrides, which cast the holder and forward to dispatchBind, dispatchDetach and
 * onVisibilityChanged. The optional bound and visibility listeners are read by equals, hashCode
 * and the dispatch methods, and each dispatch calls its listener, if one is set, before handing
 * off to the superclass.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import app.apollo.adapters.MissionDetailTopic;

/**
 * Epoxy model that binds one MissionDetailTopic.Bundle into the layout whose id E() returns.
 * Equality covers the bundle and whether each listener is set, never which listener instance it
 * is.
 */
public class MissionDetailStandardPaceBundleBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailBundleBindingModelBuilder {
  /**
   * Called first in dispatchBind with this model, the holder and the position; null means no
   * callback.
   */
  private com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceBundleBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  /**
   * Notified from dispatchDetach through onVisibilityStateChanged before super.g0 runs; equals and
   * hashCode only check whether it is null.
   */
  private  com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MissionDetailStandardPaceBundleBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  /**
   * Value bound to the layout's bundle variable; null is allowed and is compared null-safely in
   * equals, hashCode and m0.
   */
  private MissionDetailTopic.Bundle bundle;

  @Override
  protected int E() {
    return MissionDetailLayoutIds.missionDetailNoteLayout;
  }

  @Override
  public void U(float x, float y, int height, int width,
      Object t) {
    // The cast throws ClassCastException for any holder that is not a DataBindingHolder; V, Z, l
    // and u cast the same way.
    onVisibilityChanged(x, y, height, width, (DataBindingEpoxyModel.DataBindingHolder) t);
  }

  @Override
  public void V(int height, Object t) {
    dispatchDetach(height, (DataBindingEpoxyModel.DataBindingHolder) t);
  }

  @Override
  public void Z(Object t) {
    o0((DataBindingEpoxyModel.DataBindingHolder) t);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MissionDetailStandardPaceBundleBindingModel)) {
      return false;
    }
    // Superclass state is compared before any field here, so a difference there makes the models
    // unequal whatever their bundles hold.
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailStandardPaceBundleBindingModel that = (MissionDetailStandardPaceBundleBindingModel) o;
    // Listener instances are not compared: two models holding different listener objects are still
    // equal if both have one or both lack one.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 961 (31 * 31) steps over a slot that always adds 0
    int result = super.hashCode();
    // Example: superclass hash 1, a bound listener, no visibility listener and a null bundle give
    // 31*1+1 = 32, then 961*32+0 = 30752, then 961*30752+0 = 29552672; larger values wrap in int
    // arithmetic.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 961 * result + (unboundListener != null ? 1 : 0);
    result = 961 * result + (bundle != null ? bundle.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected void l0(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id, so a layout without
    // a bundle variable fails here on the first full bind.
    if (!binding.setVariable(BR.bundle, bundle)) {
      throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void m0(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind in l0 runs,
    // including its missing-variable check.
    if (!(previousModel instanceof MissionDetailStandardPaceBundleBindingModel)) {
      l0(binding);
      return;
    }
    MissionDetailStandardPaceBundleBindingModel that = (MissionDetailStandardPaceBundleBindingModel) previousModel;
    // Only a changed bundle is set again; null before and null now skips the call. This path
    // ignores setVariable's result, so it does not throw.
    if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
      binding.setVariable(BR.bundle, bundle);
    }
  }

  @Override
  public void o0(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.o0(holder);
  }

  @Override
  public MissionDetailStandardPaceBundleBindingModel L(long id) {
    super.L(id);
    return this;
  }

  @Override
  public MissionDetailStandardPaceBundleBindingModel setIds(CharSequence key,
      CharSequence... keys) {
    super.N(key, keys);
    return this;
  }

  @Override
  public MissionDetailStandardPaceBundleBindingModel setBundle(MissionDetailTopic.Bundle bundle) {
    // R() is called before the new value is stored; returning this lets the setter be chained.
    R();
    this.bundle = bundle;
    return this;
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The bound listener has already run by the time a0 receives the position and the bind-time
    // message.
    a0("The model was changed during the bind call.", position);
  }

  public void checkBindAfterAdd(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Only the position is passed on to a0, along with the message about changes between adding
    // and binding.
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // The label ends in an underscore, and the superclass string follows the closing brace.
    return "MissionDetailStandardPaceBundleBindingModel_{"
        + "bundle=" + bundle
        + "}"
        + super.toString();
  }

  @Override
  public void u(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    checkBindAfterAdd(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void y(com.airbnb.epoxy.EpoxyController controller) {
    // z receives the same controller only after super.y has returned.
    super.y(controller);
    z(controller);
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder x) {
    super.f0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, x);
  }

  public void dispatchDetach(int position, DataBindingEpoxyModel.DataBindingHolder holder) {
    // The visibility listener is notified first; then super.g0 gets the same position and holder.
    if (unboundListener != null) {
      unboundListener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }
}
