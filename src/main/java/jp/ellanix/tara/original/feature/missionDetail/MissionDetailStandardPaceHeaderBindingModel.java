/*
 * Holds a Mission.StandardPaceSolmeRa and a nullable Boolean flag and writes them into the
 * layout's data-binding variables. l0 sets both on a full bind, while m0 sets only the values that
 * differ from the model being replaced. Epoxy lifecycle calls come in through single-letter
 * overrides that cast the holder and forward to dispatchBind, dispatchDetach and
 * onVisibilityChanged, and each of these calls its listener, if set, before the superclass. equals
 * and hashCode both cover superclass state, listener presence and the two field values, so they
 * stay consistent with each other.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import app.mission.Mission;

/**
 * Binds a StandardPaceSolmeRa and an isProgressAnimated flag into the layout whose id E()
 * returns.
 */
public class MissionDetailStandardPaceHeaderBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailStandardPaceHeaderModelBuilder {
  /**
   * Set through boundListener and called first in dispatchBind with the model, holder and
   * position.
   */
  private com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  /**
   * Notified in dispatchDetach before super.g0; equals and hashCode check only whether it is null.
   */
  private  com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MissionDetailStandardPaceHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  /**
   * May be null; equals, hashCode and m0 all compare it null-safely.
   */
  private Mission.StandardPaceSolmeRa solmeRa;

  /**
   * Boxed, so null is a third state besides true and false, and a null value goes to the binding
   * unchanged.
   */
  private Boolean isProgressAnimated;

  @Override
  protected int E() {
    return MissionDetailLayoutIds.missionDetailProgressLayout;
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
    if (!(o instanceof MissionDetailStandardPaceHeaderBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailStandardPaceHeaderBindingModel that = (MissionDetailStandardPaceHeaderBindingModel) o;
    // Only whether each listener is set is compared, not which object it is.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (solmeRa != null ? !solmeRa.equals(that.solmeRa) : that.solmeRa != null) {
      return false;
    }
    // A null flag differs from false here, so switching between the two counts as a change.
    if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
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
    result = 961 * result + (solmeRa != null ? solmeRa.hashCode() : 0);
    // Example: superclass hash 0, no listeners, null solmeRa and a true flag keep the result at 0
    // through the 961 steps, then 31*0+1231 = 1231, since Boolean.TRUE hashes to 1231 and FALSE to
    // 1237.
    result = 31 * result + (isProgressAnimated != null ? isProgressAnimated.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected void l0(ViewDataBinding binding) {
    // The field solmeRa binds to the layout variable standardPaceSolmeRa. Renaming
    // either one means the other must be renamed to match.
    if (!binding.setVariable(BR.standardPaceSolmeRa, solmeRa)) {
      throw new IllegalStateException("The attribute standardPaceSolmeRa was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // If the first variable was set and this one is missing, standardPaceSolmeRa is already in the
    // binding when the exception is thrown.
    if (!binding.setVariable(BR.isProgressAnimated, isProgressAnimated)) {
      throw new IllegalStateException("The attribute isProgressAnimated was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void m0(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // Without a previous header to diff against, both variables are set through l0, with its
    // missing-variable checks.
    if (!(previousModel instanceof MissionDetailStandardPaceHeaderBindingModel)) {
      l0(binding);
      return;
    }
    MissionDetailStandardPaceHeaderBindingModel that = (MissionDetailStandardPaceHeaderBindingModel) previousModel;
    // Each field is checked on its own: if solmeRa is unchanged and the flag goes from false to
    // true, only isProgressAnimated is set. setVariable's result is ignored on this path, so it
    // does not throw.
    if (solmeRa != null ? !solmeRa.equals(that.solmeRa) : that.solmeRa != null) {
      binding.setVariable(BR.standardPaceSolmeRa, solmeRa);
    }
    if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
      binding.setVariable(BR.isProgressAnimated, isProgressAnimated);
    }
  }

  @Override
  public void o0(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.o0(holder);
  }

  @Override
  public MissionDetailStandardPaceHeaderBindingModel L(long id) {
    super.L(id);
    return this;
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The listener sees the model before a0 receives the position and the bind-time message.
    a0("The model was changed during the bind call.", position);
  }

  public void checkBindAfterAdd(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Only the position is passed on to a0, along with its message.
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MissionDetailStandardPaceHeaderBindingModel key(CharSequence key) {
    // Returns this so builder chains keep the concrete header type.
    super.M(key);
    return this;
  }

  @Override
  public MissionDetailStandardPaceHeaderBindingModel boundListener(
      com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // R() is called before the previous listener is replaced; null clears it and can change
    // equality.
    R();
    this.boundListener = listener;
    return this;
  }

  @Override
  public String toString() {
    // The label uses standardPaceSolmeRa, the layout variable's name, instead of the field name
    // solmeRa.
    return "MissionDetailStandardPaceHeaderBindingModel_{"
        + "standardPaceSolmeRa=" + solmeRa
        + ", isProgressAnimated=" + isProgressAnimated
        + "}"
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
    // The visibility listener fires before super.g0 handles the same position and holder.
    if (unboundListener != null) {
      unboundListener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }

  /**
   * The parameter takes the layout variable's name and is stored into solmeRa.
   */
  @Override
  public MissionDetailStandardPaceHeaderBindingModel solmeRa(
      Mission.StandardPaceSolmeRa standardPaceSolmeRa) {
    // R() is called before the stored value changes; a null argument is stored and later bound as
    // null.
    R();
    this.solmeRa = standardPaceSolmeRa;
    return this;
  }
}
