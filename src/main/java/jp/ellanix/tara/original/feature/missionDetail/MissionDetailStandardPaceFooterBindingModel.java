/*
 * Epoxy data-binding model for a layout that takes no data: l0 and m0 set no variables, so the
 * model carries only its id or key, an optional bound listener and a visibility listener.
 * Lifecycle calls reach it through single-letter overrides that cast the holder and forward to
 * dispatchBind, dispatchDetach and onVisibilityChanged. key and boundListener return this for
 * chaining through MissionDetailStandardPaceFooterModelBuilder, and equals and hashCode check only
 * superclass state and whether each listener is set.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;

/**
 * With no data fields, two footers whose superclass state and listener presence match are equal.
 */
public class MissionDetailStandardPaceFooterBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailStandardPaceFooterModelBuilder {
  /**
   * Set through boundListener and called first in dispatchBind; equality depends only on whether
   * it is set.
   */
  private com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  /**
   * Notified in dispatchDetach before super.g0; equals and hashCode check only whether it is null.
   */
  private  com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MissionDetailStandardPaceFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  @Override
  protected int E() {
    return MissionDetailLayoutIds.missionDetailStatusLayout;
  }

  @Override
  public void U(float x, float y, int height, int width,
      Object t) {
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
    if (!(o instanceof MissionDetailStandardPaceFooterBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailStandardPaceFooterBindingModel that = (MissionDetailStandardPaceFooterBindingModel) o;
    // Listener instances are not compared, so two footers holding different listeners are still
    // equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 961 (31 * 31) steps over a slot that always adds 0
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 961 * result + (unboundListener != null ? 1 : 0);
    // The last slot adds nothing. Example: superclass hash 0 with both listeners set gives 31*0+1
    // = 1, then 961*1+1 = 962, then 31*962 = 29822.
    result = 31 * result;
    return result;
  }

  @Override
  public void l(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  /**
   * No layout variables are bound, so a full bind sets nothing and cannot fail on a missing
   * variable.
   */
  @Override
  protected void l0(ViewDataBinding binding) {
  }

  @Override
  protected void m0(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // Whether or not the previous model is a footer, no variable is set, because l0 is empty.
    if (!(previousModel instanceof MissionDetailStandardPaceFooterBindingModel)) {
      l0(binding);
      return;
    }
  }

  @Override
  public void o0(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.o0(holder);
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The listener runs before a0 gets the position and the bind-time message.
    a0("The model was changed during the bind call.", position);
  }

  public void checkBindAfterAdd(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Only the position is passed on to a0, along with its message.
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MissionDetailStandardPaceFooterBindingModel L(long id) {
    super.L(id);
    return this;
  }

  @Override
  public MissionDetailStandardPaceFooterBindingModel key(CharSequence key) {
    // Returns the concrete footer type so chained builder calls keep working on this model.
    super.M(key);
    return this;
  }

  @Override
  public MissionDetailStandardPaceFooterBindingModel boundListener(
      com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // R() is called before any earlier listener is replaced; passing null clears it, which changes
    // equals and hashCode.
    R();
    this.boundListener = listener;
    return this;
  }

  @Override
  public String toString() {
    return "MissionDetailStandardPaceFooterBindingModel_{}"
        + super.toString();
  }

  @Override
  public void u(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    checkBindAfterAdd(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void y(com.airbnb.epoxy.EpoxyController controller) {
    super.y(controller);
    // z gets the controller after super.y has returned.
    z(controller);
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder x) {
    super.f0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, x);
  }

  public void dispatchDetach(int position, DataBindingEpoxyModel.DataBindingHolder holder) {
    // The visibility listener fires first; then super.g0 handles the same position and holder.
    if (unboundListener != null) {
      unboundListener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }
}
