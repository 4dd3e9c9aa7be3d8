/*
 * Carries four values for one topic row, a MissionDetailTopic, its TopicProgress, a label string
 * and a nullable accordion flag, and writes them into the layout's data-binding variables of the
 * same names. l0 sets all four on a full bind and throws if the layout lacks any of them; m0 sets
 * only the values that differ from the model being replaced. Epoxy lifecycle calls enter through
 * single-letter overrides that cast the holder and forward to dispatchBind, dispatchDetach and
 * onVisibilityChanged. Setters return this for chaining through
 * MissionDetailStandardPaceTopicModelBuilder, and equals and hashCode cover the same four values
 * plus listener presence.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import app.apollo.adapters.MissionDetailTopic;
import app.graphql.operations.TopicProgressQuery.TopicProgress;

public class MissionDetailStandardPaceTopicBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailStandardPaceTopicModelBuilder {
  /**
   * Set through boundListener and called first in dispatchBind with the model, holder and
   * position.
   */
  private com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  /**
   * Notified from dispatchDetach before super.g0; equals and hashCode check only whether it is
   * null.
   */
  private  com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MissionDetailStandardPaceTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private MissionDetailTopic topic;

  private TopicProgress topicProgress;

  /**
   * Compared with String.equals, so a different String instance with the same text counts as
   * unchanged and is not set again in m0.
   */
  private String topicLabelName;

  /**
   * Boxed; null, true and false are three distinct values for equals, hashCode and m0.
   */
  private Boolean isAccordionExpanded;

  @Override
  protected int E() {
    return MissionDetailLayoutIds.missionDetailTimerLayout;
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
    if (!(o instanceof MissionDetailStandardPaceTopicBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailStandardPaceTopicBindingModel that = (MissionDetailStandardPaceTopicBindingModel) o;
    // Listener objects are not compared, only whether each one is set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Fields are checked in declaration order, and the first difference returns false; null on
    // both sides counts as a match.
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      return false;
    }
    if (topicProgress != null ? !topicProgress.equals(that.topicProgress) : that.topicProgress != null) {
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
    // 961 (31 * 31) steps over a slot that always adds 0
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 961 * result + (unboundListener != null ? 1 : 0);
    // Only the topic slot uses 961. Example: superclass hash 0, no listeners, null topic and
    // topicProgress, label "ab" (hash 97*31+98 = 3105) and flag false (1237) give 0 up to here,
    // then 31*0+3105 = 3105, then 31*3105+1237 = 97492.
    result = 961 * result + (topic != null ? topic.hashCode() : 0);
    result = 31 * result + (topicProgress != null ? topicProgress.hashCode() : 0);
    result = 31 * result + (topicLabelName != null ? topicLabelName.hashCode() : 0);
    result = 31 * result + (isAccordionExpanded != null ? isAccordionExpanded.hashCode() : 0);
    return result;
  }

  @Override
  public void l(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected void l0(ViewDataBinding binding) {
    // Variables are set in the order topic, topicProgress, topicLabelName, isAccordionExpanded; if
    // a later one is missing from the layout, the earlier ones are already set when the exception
    // is thrown.
    if (!binding.setVariable(BR.topic, topic)) {
      throw new IllegalStateException("The attribute topic was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.topicProgress, topicProgress)) {
      throw new IllegalStateException("The attribute topicProgress was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.topicLabelName, topicLabelName)) {
      throw new IllegalStateException("The attribute topicLabelName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isAccordionExpanded, isAccordionExpanded)) {
      throw new IllegalStateException("The attribute isAccordionExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void m0(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // Without a previous topic model to diff against, all four variables go through l0 and its
    // missing-variable checks.
    if (!(previousModel instanceof MissionDetailStandardPaceTopicBindingModel)) {
      l0(binding);
      return;
    }
    MissionDetailStandardPaceTopicBindingModel that = (MissionDetailStandardPaceTopicBindingModel) previousModel;
    // Each changed field is set again on its own: if only the accordion flag goes from true to
    // false, only BR.isAccordionExpanded is set. setVariable's result is ignored on this path, so
    // a missing variable does not throw here.
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      binding.setVariable(BR.topic, topic);
    }
    if (topicProgress != null ? !topicProgress.equals(that.topicProgress) : that.topicProgress != null) {
      binding.setVariable(BR.topicProgress, topicProgress);
    }
    if (topicLabelName != null ? !topicLabelName.equals(that.topicLabelName) : that.topicLabelName != null) {
      binding.setVariable(BR.topicLabelName, topicLabelName);
    }
    if (isAccordionExpanded != null ? !isAccordionExpanded.equals(that.isAccordionExpanded) : that.isAccordionExpanded != null) {
      binding.setVariable(BR.isAccordionExpanded, isAccordionExpanded);
    }
  }

  @Override
  public void o0(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.o0(holder);
  }

  @Override
  public MissionDetailStandardPaceTopicBindingModel L(long id) {
    super.L(id);
    return this;
  }

  @Override
  public MissionDetailStandardPaceTopicBindingModel keys(CharSequence arg1,
      CharSequence... others) {
    // The first key and the varargs go to super.N as given, and this is returned for chaining.
    super.N(arg1, others);
    return this;
  }

  @Override
  public MissionDetailStandardPaceTopicBindingModel isAccordionExpanded(
      Boolean isAccordionExpanded) {
    // R() is called before the flag is stored; null is stored as given and later bound as null.
    R();
    this.isAccordionExpanded = isAccordionExpanded;
    return this;
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The listener has run by the time a0 receives the position and the bind-time message.
    a0("The model was changed during the bind call.", position);
  }

  public void checkBindAfterAdd(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    // Only the position is passed on to a0, with the message about changes between adding and
    // binding.
    a0("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public String toString() {
    // All four values are printed before the closing brace, followed by the superclass string.
    return "MissionDetailStandardPaceTopicBindingModel_{"
        + "topic=" + topic
        + ", topicProgress=" + topicProgress
        + ", topicLabelName=" + topicLabelName
        + ", isAccordionExpanded=" + isAccordionExpanded
        + "}"
        + super.toString();
  }

  @Override
  public void u(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    checkBindAfterAdd(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public MissionDetailStandardPaceTopicBindingModel boundListener(
      com.airbnb.epoxy.OnModelBoundListener<MissionDetailStandardPaceTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // R() is called before the previous listener is replaced; going from null to a listener, or
    // back, changes both equals and hashCode.
    R();
    this.boundListener = listener;
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder x) {
    super.f0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, x);
  }

  public void dispatchDetach(int position, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (unboundListener != null) {
      // The visibility listener fires first; then super.g0 gets the same position and holder.
      unboundListener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }

  @Override
  public MissionDetailStandardPaceTopicBindingModel topic(MissionDetailTopic topic) {
    // R() is called before the topic is stored; a null topic is allowed.
    R();
    this.topic = topic;
    return this;
  }

  @Override
  public void y(com.airbnb.epoxy.EpoxyController controller) {
    super.y(controller);
    // z receives the controller only after super.y has returned.
    z(controller);
  }

  @Override
  public MissionDetailStandardPaceTopicBindingModel topicLabelName(String topicLabelName) {
    // R() is called before the label is stored.
    R();
    this.topicLabelName = topicLabelName;
    return this;
  }

  @Override
  public MissionDetailStandardPaceTopicBindingModel topicProgress(TopicProgress topicProgress) {
    // R() is called before the progress value is stored; a null value is bound as null.
    R();
    this.topicProgress = topicProgress;
    return this;
  }
}
