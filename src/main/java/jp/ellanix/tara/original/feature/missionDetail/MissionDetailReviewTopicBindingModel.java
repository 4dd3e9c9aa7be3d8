/*
 * Carries a MissionDetailTopic, its label string and a boxed accordion flag into the data-binding
 * layout that E() names. The data setters and setOnBoundListener call R() before writing and
 * return this, while setIds goes straight to super.N. l0 writes all three variables and throws if
 * the layout lacks any of them. m0 writes only those that differ from a previous model of this
 * class. The one-letter overrides cast the holder to DataBindingHolder and forward to onBind,
 * bindWithSize, bindWithPosition, onChangedBeforeBind or o0.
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
 * Epoxy data binding model for a review topic.
 */
public class MissionDetailReviewTopicBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailReviewTopicBindingModelBuilder {
  /**
   * Called from onBind. equals and hashCode compare only whether it is null.
   */
  private OnModelBoundListener<MissionDetailReviewTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  private OnModelVisibilityStateChangedListener<MissionDetailReviewTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  private MissionDetailTopic topic;

  private String topicLabelName;

  /**
   * Boxed, so null is a distinct value that equality, hashing and binding carry through unchanged.
   */
  private Boolean isAccordionExpanded;

  @Override
  protected int E() {
    // The layout must declare topic, topicLabelName and isAccordionExpanded variables, or l0
    // throws.
    return MissionDetailLayoutIds.missionDetailButtonLayout;
  }

  @Override
  public void U(float width, float height, int widthSpec, int heightSpec, Object o) {
    // The cast throws ClassCastException if the holder is not a DataBindingHolder.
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
    // Null fails instanceof, so equals(null) is false without reaching super.equals.
    if(!(o instanceof MissionDetailReviewTopicBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailReviewTopicBindingModel that = (MissionDetailReviewTopicBindingModel) o;
    // Presence-only comparison: two distinct non-null listeners still match.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    // Null-safe: two nulls match, and null against non-null does not.
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      return false;
    }
    if (topicLabelName != null ? !topicLabelName.equals(that.topicLabelName) : that.topicLabelName != null) {
      return false;
    }
    if (isAccordionExpanded != null ? !isAccordionExpanded.equals(that.isAccordionExpanded) : that.isAccordionExpanded != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: super.hashCode() = 1 with no listeners and all values null gives 31, then 961*31 =
    // 29791, then 961*29791 = 28629151, and the two trailing terms multiply by 31 twice more with
    // int wraparound.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 31 * 31: an empty slot precedes each of these terms
    result = 31 * 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * 31 * result + (topic != null ? topic.hashCode() : 0);
    result = 31 * result + (topicLabelName != null ? topicLabelName.hashCode() : 0);
    result = 31 * result + (isAccordionExpanded != null ? isAccordionExpanded.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object o, int position) {
    onBind((DataBindingHolder) o, position);
  }

  @Override
  protected void l0(ViewDataBinding binding) {
    // Variables are written in this order. A false return, meaning the layout has no such
    // variable, throws an IllegalStateException after any earlier writes have taken effect.
    if (!binding.setVariable(MissionDetailAttributes.topic, topic)) {
      throw new IllegalStateException("The attribute topic was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(MissionDetailAttributes.topicLabelName, topicLabelName)) {
      throw new IllegalStateException("The attribute topicLabelName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(MissionDetailAttributes.isAccordionExpanded, isAccordionExpanded)) {
      throw new IllegalStateException("The attribute isAccordionExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void m0(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so l0 writes every
    // variable.
    if (!(previousModel instanceof MissionDetailReviewTopicBindingModel)) {
      l0(binding);
      return;
    }
    MissionDetailReviewTopicBindingModel that = (MissionDetailReviewTopicBindingModel) previousModel;
    // Each variable is rewritten only when it differs from the previous model, and setVariable's
    // result is not checked here. Example: toggling only isAccordionExpanded runs a single write.
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      binding.setVariable(MissionDetailAttributes.topic, topic);
    }
    if (topicLabelName != null ? !topicLabelName.equals(that.topicLabelName) : that.topicLabelName != null) {
      binding.setVariable(MissionDetailAttributes.topicLabelName, topicLabelName);
    }
    if (isAccordionExpanded != null ? !isAccordionExpanded.equals(that.isAccordionExpanded) : that.isAccordionExpanded != null) {
      binding.setVariable(MissionDetailAttributes.isAccordionExpanded, isAccordionExpanded);
    }
  }

  @Override
  public void o0(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.o0(holder);
  }

  public void onBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The optional listener runs before a0 gets the during-bind message and position.
    OnModelBoundListener<MissionDetailReviewTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onBoundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    a0("The model was changed during the bind call.", position);
  }

  public void onChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    // Only the message and position reach a0; viewHolder and holder are ignored.
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MissionDetailReviewTopicBindingModel L(long id) {
    super.L(id);
    return this;
  }

  @Override
  public MissionDetailReviewTopicBindingModel setIds(CharSequence ids, CharSequence... moreIds) {
    // No R() call here, unlike the setters that change bound data.
    super.N(ids, moreIds);
    return this;
  }

  @Override
  public MissionDetailReviewTopicBindingModel setAccordionExpanded(Boolean isAccordionExpanded) {
    // R() precedes the write, and the flag binds as isAccordionExpanded.
    R();
    this.isAccordionExpanded = isAccordionExpanded;
    return this;
  }

  @Override
  public String toString() {
    // Lists the three bound values, without the listeners, then the superclass string.
    return "MissionDetailReviewTopicBindingModel_{"
        + "topic=" + topic
        + ", topicLabelName=" + topicLabelName
        + ", isAccordionExpanded=" + isAccordionExpanded
        + "}"
        + super.toString();
  }

  @Override
  public void u(EpoxyViewHolder viewHolder, Object o, int position) {
    onChangedBeforeBind(viewHolder, (DataBindingHolder) o, position);
  }

  @Override
  public MissionDetailReviewTopicBindingModel setOnBoundListener(
      OnModelBoundListener<MissionDetailReviewTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // R() precedes the write; afterwards only the listener's presence affects equals and hashCode.
    R();
    this.onBoundListener = listener;
    return this;
  }

  public void bindWithSize(float width, float height, int widthSpec, int heightSpec, DataBindingHolder holder) {
    super.f0(width, height, widthSpec, heightSpec, holder);
  }

  public void bindWithPosition(int position, DataBindingHolder holder) {
    // The visibility listener, if set, runs before super.g0.
    OnModelVisibilityStateChangedListener<MissionDetailReviewTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }

  @Override
  public MissionDetailReviewTopicBindingModel setTopic(MissionDetailTopic topic) {
    // R() runs first; the topic binds under the layout's topic variable.
    R();
    this.topic = topic;
    return this;
  }

  @Override
  public void y(EpoxyController controller) {
    super.y(controller);
    z(controller);
  }

  @Override
  public MissionDetailReviewTopicBindingModel setTopicLabelName(String topicLabelName) {
    // R() runs first; the label binds as topicLabelName.
    R();
    this.topicLabelName = topicLabelName;
    return this;
  }
}
