/*
 * An Epoxy row model that binds one MissionDetailTopic.Lesson into missionDetailFooterLayout.
 * Epoxy's single-letter callbacks cast the holder and pass it to dispatchBind,
 * checkModelChangedBeforeBind, unbind or the visibility notifiers. setLesson and onBind call
 * onMutation before they write a field. equals and hashCode compare the lesson and whether each
 * listener is set, and the two-argument setDataBindingVariables uses the same comparison to rebind
 * the lesson only when it has changed.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import androidx.databinding.ViewDataBinding;

import app.apollo.adapters.MissionDetailTopic;

public class MissionDetailAlnoVioLessonModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailAlnoVioLessonModelBuilder {
  /**
   * Only whether this listener is null affects equality and the hash.
   */
  private OnModelBoundListener<MissionDetailAlnoVioLessonModel, DataBindingEpoxyModel.DataBindingHolder> modelBoundListener;

  private OnModelVisibilityStateChangedListener<MissionDetailAlnoVioLessonModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  /**
   * May be null. Null is passed to the layout as is, and two models whose lessons are both null
   * compare equal on this field.
   */
  private MissionDetailTopic.Lesson lesson;

  @Override
  protected int getDefaultLayout() {
    return MissionDetailLayoutIds.missionDetailFooterLayout;
  }

  /**
   * Each of these overrides casts the Object holder to DataBindingHolder, so Epoxy must hand back
   * the holder type this model works with.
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
    if (!(o instanceof MissionDetailAlnoVioLessonModel)) return false;
    if (!super.equals(o)) return false;
    MissionDetailAlnoVioLessonModel that = (MissionDetailAlnoVioLessonModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null))  {
       return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))  {
       return false;
    }
    if (lesson != null ? !lesson.equals(that.lesson) : that.lesson != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a null lesson and no listeners, every field term adds 0, so the result is
    // super.hashCode() times 31·961·961 (28,629,151), with int overflow wrapping.
    result =  result * 31 + (modelBoundListener != null ? 1 : 0);
    result =  result * 961 + (visibilityChangedListener != null ? 1 : 0);
    result =  result * 961 + (lesson != null ? lesson.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object object, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Throws IllegalStateException if the layout declares no lesson variable, so a layout and this
    // model must agree on that name.
    if (!binding.setVariable(MissionDetailAttributes.lesson, lesson)) throw new IllegalStateException("The attribute lesson was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class gets a full write. For a model of this class the lesson is
    // rewritten only when equals reports a difference, so two distinct but equal Lesson objects
    // cause no setVariable call.
    if (!(previousModel instanceof MissionDetailAlnoVioLessonModel)) {
      setDataBindingVariables(binding);
      return;
    }
    MissionDetailAlnoVioLessonModel that = (MissionDetailAlnoVioLessonModel) previousModel;
    if (lesson != null ? !lesson.equals(that.lesson) : that.lesson != null) {
      binding.setVariable(MissionDetailAttributes.lesson, this.lesson);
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

    // A listener that changes the model during bind makes this check fail, because it runs after
    // the listener.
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
  public MissionDetailAlnoVioLessonModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MissionDetailAlnoVioLessonModel id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  /**
   * Read access only; changes go through setLesson, so onMutation still runs.
   */
  public MissionDetailTopic.Lesson getLesson() {
    return lesson;
  }

  @Override
  public String toString() {
    return "MissionDetailAlnoVioLessonBindingModel_{"
        + "lesson=" + lesson
        + "}"
        + super.toString();
  }

  @Override
  public void u(EpoxyViewHolder epoxyHolder, Object dataBindingBoundObject,
      int position) {
    checkModelChangedBeforeBind(epoxyHolder, (DataBindingEpoxyModel.DataBindingHolder) dataBindingBoundObject, position);
  }

  @Override
  public MissionDetailAlnoVioLessonModel setLesson(MissionDetailTopic.Lesson lesson) {
    // onMutation runs before the write so that a change made after the model was added to a
    // controller is detected.
    onMutation();
    this.lesson = lesson;
    return this;
  }

  @Override
  public MissionDetailAlnoVioLessonModel onBind(
      OnModelBoundListener<MissionDetailAlnoVioLessonModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.modelBoundListener = listener;
    return this;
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
  public void addTo(EpoxyController controller) {
    // Records the state at adding time after super.addTo. That recorded state is what the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
