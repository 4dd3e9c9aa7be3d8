/*
 * Carries a Mission.ReviewSolmeRa and a boxed progress flag into the data-binding layout that E()
 * names. setReviewMission and setOnBoundListener call R() before writing, while setStringId passes
 * straight to super.M. l0 writes both variables and throws when the layout lacks one. m0 writes
 * only the values that differ from a previous model of this class. The one-letter overrides cast
 * the holder to DataBindingHolder and forward to onBind, bindWithSize, bindWithPosition,
 * onChangedBeforeBind or o0.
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
import app.mission.Mission;

/**
 * Epoxy data binding model for the review header.
 */
public class MissionDetailReviewHeaderBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailReviewHeaderBindingModelBuilder {
  /**
   * onBind passes this model, the holder and the position to it. equals and hashCode see only
   * whether it is null.
   */
  private OnModelBoundListener<MissionDetailReviewHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  private OnModelVisibilityStateChangedListener<MissionDetailReviewHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  /**
   * Bound under reviewMission; null is allowed and passes to the layout as is.
   */
  private Mission.ReviewSolmeRa reviewMission;

  /**
   * Bound under isProgressAnimated by l0 and m0; since it is boxed, it may be null.
   */
  private Boolean isProgressAnimated;

  @Override
  protected int E() {
    // The layout must declare reviewMission and isProgressAnimated variables, or l0 throws.
    return MissionDetailLayoutIds.missionDetailSubtitleLayout;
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
    if(!(o instanceof MissionDetailReviewHeaderBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailReviewHeaderBindingModel that = (MissionDetailReviewHeaderBindingModel) o;
    // Different non-null listeners still count as equal here; only null versus non-null matters.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (reviewMission != null ? !reviewMission.equals(that.reviewMission) : that.reviewMission != null) {
      return false;
    }
    if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: super.hashCode() = 2 with no listeners and both values null gives 31*2 = 62, then
    // 961*62 = 59582, then 961*59582 = 57258302, and finally 31*57258302 = 1775007362, which still
    // fits in an int.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 31 * 31: an empty slot precedes each of these terms
    result = 31 * 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * 31 * result + (reviewMission != null ? reviewMission.hashCode() : 0);
    result = 31 * result + (isProgressAnimated != null ? isProgressAnimated.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object o, int position) {
    onBind((DataBindingHolder) o, position);
  }

  @Override
  protected void l0(ViewDataBinding binding) {
    // A false return means the layout lacks the variable and becomes an IllegalStateException.
    // reviewMission is already written before isProgressAnimated is checked.
    if (!binding.setVariable(MissionDetailAttributes.reviewMission, reviewMission)) {
      throw new IllegalStateException("The attribute reviewMission was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(MissionDetailAttributes.isProgressAnimated, isProgressAnimated)) {
      throw new IllegalStateException("The attribute isProgressAnimated was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void m0(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null or foreign previous model means no comparison is possible, so l0 writes both
    // variables.
    if (!(previousModel instanceof MissionDetailReviewHeaderBindingModel)) {
      l0(binding);
      return;
    }
    MissionDetailReviewHeaderBindingModel that = (MissionDetailReviewHeaderBindingModel) previousModel;
    // Example: the same reviewMission with isProgressAnimated going from null to true writes only
    // isProgressAnimated.
    if (reviewMission != null ? !reviewMission.equals(that.reviewMission) : that.reviewMission != null) {
      binding.setVariable(MissionDetailAttributes.reviewMission, reviewMission);
    }
    if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
      binding.setVariable(MissionDetailAttributes.isProgressAnimated, isProgressAnimated);
    }
  }

  @Override
  public void o0(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.o0(holder);
  }

  public void onBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener is read once into a local. a0 runs after it with the during-bind message, even
    // when no listener is set.
    OnModelBoundListener<MissionDetailReviewHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onBoundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    a0("The model was changed during the bind call.", position);
  }

  public void onChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MissionDetailReviewHeaderBindingModel L(long id) {
    super.L(id);
    return this;
  }

  @Override
  public MissionDetailReviewHeaderBindingModel setStringId(CharSequence stringId) {
    // Passes the id to super.M without calling R() first, unlike setReviewMission.
    super.M(stringId);
    return this;
  }

  @Override
  public MissionDetailReviewHeaderBindingModel setOnBoundListener(
      OnModelBoundListener<MissionDetailReviewHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // R() precedes the write; the listener's presence then affects equals and hashCode.
    R();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public String toString() {
    // Shows both bound values but not the listeners.
    return "MissionDetailReviewHeaderBindingModel_{"
        + "reviewMission=" + reviewMission
        + ", isProgressAnimated=" + isProgressAnimated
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
    // The visibility listener, if any, runs before super.g0.
    OnModelVisibilityStateChangedListener<MissionDetailReviewHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }

  @Override
  public MissionDetailReviewHeaderBindingModel setReviewMission(
      Mission.ReviewSolmeRa reviewMission) {
    // R() runs first; the stored value is what l0 and m0 bind as reviewMission.
    R();
    this.reviewMission = reviewMission;
    return this;
  }

  @Override
  public void y(EpoxyController controller) {
    super.y(controller);
    z(controller);
  }
}
