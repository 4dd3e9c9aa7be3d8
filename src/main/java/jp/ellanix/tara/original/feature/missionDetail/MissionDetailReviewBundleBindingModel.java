/*
 * Carries one MissionDetailTopic.Bundle into the data-binding layout that E() names, under the
 * layout variable bundle. setBundle calls R() before storing its value and returns this, while
 * setIds hands its ids straight to super.N. l0 writes the variable and throws if the layout lacks
 * it. m0 rewrites it only when it differs from a previous model of this class. The one-letter
 * overrides cast the holder to DataBindingHolder and forward to onBind, bindWithSize,
 * bindWithPosition, onChangedBeforeBind or o0.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import app.apollo.adapters.MissionDetailTopic;

/**
 * Epoxy data binding model for a review bundle.
 */
public class MissionDetailReviewBundleBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailReviewBundleBindingModelBuilder {
  /**
   * Called from onBind. Only its presence, not its identity, affects equals and hashCode.
   */
  private OnModelBoundListener<MissionDetailReviewBundleBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  private OnModelVisibilityStateChangedListener<MissionDetailReviewBundleBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  /**
   * The only bound value; null is allowed and is passed to the layout unchanged.
   */
  private MissionDetailTopic.Bundle bundle;

  @Override
  protected int E() {
    return MissionDetailLayoutIds.missionDetailTitleLayout;
  }

  @Override
  public void U(float width, float height, int widthSpec, int heightSpec, Object o) {
    bindWithSize(width, height, widthSpec, heightSpec, (DataBindingHolder) o);
  }

  @Override
  public void V(int position, Object o) {
    bindWithPosition(position, (DataBindingHolder) o);
  }

  @Override
  public void Z(Object o) {
    o0((DataBindingHolder) o);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejects null and other classes before super.equals and the field checks run.
    if(!(o instanceof MissionDetailReviewBundleBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailReviewBundleBindingModel that = (MissionDetailReviewBundleBindingModel) o;
    // Two different non-null listeners still pass; only null versus non-null matters.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: super.hashCode() = 1 with a bound listener and no bundle gives 31*1+1 = 32, then
    // 961*32+0 = 30752, then 961*30752+0 = 29552672.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 31 * 31: an empty slot precedes each of these terms
    result = 31 * 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * 31 * result + (bundle != null ? bundle.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object o, int position) {
    onBind((DataBindingHolder) o, position);
  }

  @Override
  protected void l0(ViewDataBinding binding) {
    // A false return means the layout has no bundle variable, which is reported as an
    // IllegalStateException rather than leaving the row unbound.
    if (!binding.setVariable(MissionDetailAttributes.bundle, bundle)) {
      throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void m0(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class to compare against, the full write in l0 runs,
    // including its check.
    if (!(previousModel instanceof MissionDetailReviewBundleBindingModel)) {
      l0(binding);
      return;
    }
    MissionDetailReviewBundleBindingModel that = (MissionDetailReviewBundleBindingModel) previousModel;
    // An equal bundle, or null on both sides, skips the write. The setVariable result is not
    // checked here.
    if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
      binding.setVariable(MissionDetailAttributes.bundle, bundle);
    }
  }

  @Override
  public void o0(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.o0(holder);
  }

  @Override
  public MissionDetailReviewBundleBindingModel setBundle(MissionDetailTopic.Bundle bundle) {
    // R() runs before the field changes; returning this allows chaining.
    R();
    this.bundle = bundle;
    return this;
  }

  public void onBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // a0 gets the during-bind message after the optional listener call, whether or not a listener
    // exists.
    OnModelBoundListener<MissionDetailReviewBundleBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onBoundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    a0("The model was changed during the bind call.", position);
  }

  public void onChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MissionDetailReviewBundleBindingModel L(long id) {
    super.L(id);
    return this;
  }

  @Override
  public MissionDetailReviewBundleBindingModel setIds(CharSequence ids, CharSequence... moreIds) {
    super.N(ids, moreIds);
    return this;
  }

  @Override
  public String toString() {
    // Shows the bundle but not the listeners, followed by the superclass string.
    return "MissionDetailReviewBundleBindingModel_{"
        + "bundle=" + bundle
        + "}"
        + super.toString();
  }

  @Override
  public void u(EpoxyViewHolder viewHolder, Object o, int position) {
    onChangedBeforeBind(viewHolder, (DataBindingHolder) o, position);
  }

  public void bindWithSize(float width, float height, int widthSpec, int heightSpec, DataBindingHolder holder) {
    super.f0(width, height, widthSpec, heightSpec, holder);
  }

  public void bindWithPosition(int position, DataBindingHolder holder) {
    // The visibility listener is called first, then super.g0 with the same position and holder.
    OnModelVisibilityStateChangedListener<MissionDetailReviewBundleBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }

  @Override
  public void y(EpoxyController controller) {
    super.y(controller);
    z(controller);
  }
}
