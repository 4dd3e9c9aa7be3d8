/*
 * An Epoxy model for one list row that passes a Mission.AlnoVioMission and a boxed
 * progress-animation flag into a data-binding layout. Epoxy calls the single-letter overrides,
 * which cast the holder and forward to dispatchBind, checkModelChangedBeforeBind, unbind or the
 * visibility notifiers. Each setter calls onMutation before it writes a field. equals and hashCode
 * cover the bound values and whether each listener is set, so models rebuilt from the same data
 * compare equal and the diffing bind rewrites only changed variables.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import androidx.databinding.ViewDataBinding;

import app.mission.Mission;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy data-binding row for the regular exam header. It binds alnoVioMission and
 * isProgressAnimated into missionDetailItemLayout.
 */
public class MissionDetailAlnoVioHeaderModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailAlnoVioBundleBuilder {
  /**
   * Only whether this listener is null counts in equals and hashCode, so replacing one non-null
   * listener with another does not make two models differ.
   */
  private OnModelBoundListener<MissionDetailAlnoVioHeaderModel, DataBindingEpoxyModel.DataBindingHolder> modelBoundListener;

  /**
   * When non-null, notified in notifyVisibilityStateChanged before the superclass handles the
   * state.
   */
  private OnModelVisibilityStateChangedListener<MissionDetailAlnoVioHeaderModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  private Mission.AlnoVioMission alnoVioMission;

  /**
   * Boxed, so null is a third value next to TRUE and FALSE. It is passed to the layout unchanged,
   * and equals treats null and FALSE as different.
   */
  private Boolean isProgressAnimated;

  @Override
  protected int getDefaultLayout() {
    return MissionDetailLayoutIds.missionDetailItemLayout;
  }

  /**
   * Epoxy passes the holder as Object. The cast expects the DataBindingHolder this model works
   * with and throws ClassCastException for any other type; the V and Z overrides below cast the
   * same way.
   */
  @Override
  public void U(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      Object object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public void V(int visibilityState, Object object) {
    notifyVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public void Z(Object object) {
    unbind((DataBindingEpoxyModel.DataBindingHolder) object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MissionDetailAlnoVioHeaderModel)) return false;
    // super.equals compares the base model state, such as the id, before the fields of this class
    // are checked.
    if (!super.equals(o)) return false;
    MissionDetailAlnoVioHeaderModel that = (MissionDetailAlnoVioHeaderModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null))  {
       return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))  {
       return false;
    }
    if (alnoVioMission != null ? !alnoVioMission.equals(that.alnoVioMission) : that.alnoVioMission != null) {
      return false;
    }
    if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listener terms add only 1 or 0, in step with equals. With no listeners and both values
    // null, the result is super.hashCode() times 31·961·961·31 (887,503,681), and int overflow
    // wraps silently.
    result =  result * 31 + (modelBoundListener != null ? 1 : 0);
    result =  result * 961 + (visibilityChangedListener != null ? 1 : 0);
    result =  result * 961 + (alnoVioMission != null ? alnoVioMission.hashCode() : 0);
    result =  result * 31 + (isProgressAnimated != null ? isProgressAnimated.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object object, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Each full write must succeed. setVariable returns false when the layout declares no variable
    // of that name, so a layout without alnoVioMission or isProgressAnimated fails with
    // IllegalStateException on its first full bind.
    if (!binding.setVariable(MissionDetailAttributes.alnoVioMission, alnoVioMission)) throw new IllegalStateException("The attribute alnoVioMission was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(MissionDetailAttributes.isProgressAnimated, isProgressAnimated)) throw new IllegalStateException("The attribute isProgressAnimated was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // If the previous model is not of this class, as on a first bind or a view recycled from
    // another row type, every variable is written. Otherwise each field is rewritten only when
    // equals reports a difference from the previous model.
    if (!(previousModel instanceof MissionDetailAlnoVioHeaderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MissionDetailAlnoVioHeaderModel that = (MissionDetailAlnoVioHeaderModel) previousModel;
    if (alnoVioMission != null ? !alnoVioMission.equals(that.alnoVioMission) : that.alnoVioMission != null) {
      binding.setVariable(MissionDetailAttributes.alnoVioMission, this.alnoVioMission);
    }
    if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
      binding.setVariable(MissionDetailAttributes.isProgressAnimated, this.isProgressAnimated);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  // Notifies the bound listener, then checks that binding left the model unchanged.
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, holder, position);
    }

    // Runs after the listener, so a listener that changes the model during bind is caught here
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkModelChangedBeforeBind(EpoxyViewHolder epoxyViewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * EpoxyModel ID.
   */
  @Override
  public MissionDetailAlnoVioHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MissionDetailAlnoVioHeaderModel title(CharSequence title) {
    // The title goes to super.id(CharSequence), so the text becomes part of the model id and is
    // not a bound variable; two rows given the same title get the same id.
    super.id(title);
    return this;
  }

  @Override
  public MissionDetailAlnoVioHeaderModel onBind(
      OnModelBoundListener<MissionDetailAlnoVioHeaderModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation runs before the write so that Epoxy's validation can detect a change made to a
    // model after it was added to a controller.
    onMutation();
    this.modelBoundListener = listener;
    return this;
  }

  @Override
  public String toString() {
    return "MissionDetailAlnoVioHeaderBindingModel_{"
        + "alnoVioMission=" + alnoVioMission
        + ", isProgressAnimated=" + isProgressAnimated
        + "}"
        + super.toString();
  }

  @Override
  public void u(EpoxyViewHolder epoxyHolder, Object dataBindingBoundObject,
      int position) {
    // Epoxy's pre-bind hook, which runs the check between adding and binding.
    checkModelChangedBeforeBind(epoxyHolder, (DataBindingEpoxyModel.DataBindingHolder) dataBindingBoundObject, position);
  }

  // Forwards the visibility change to the superclass.
  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  // Notifies the visibility state listener, then the superclass.
  public void notifyVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    if(visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MissionDetailAlnoVioHeaderModel setBundle(Mission.AlnoVioMission bundle) {
    onMutation();
    // The bundle parameter is stored as alnoVioMission, which the data-binding methods push to the
    // layout.
    this.alnoVioMission = bundle;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after super.addTo and records the model's state at adding time.
    // Both validateStateHasNotChangedSinceAdded calls compare against that recorded state.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
