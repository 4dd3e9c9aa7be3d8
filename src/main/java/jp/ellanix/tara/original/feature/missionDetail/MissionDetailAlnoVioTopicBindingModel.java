/*
 * Holds the data for one topic row and writes it into the data-binding layout whose id E()
 * returns: a MissionDetailTopic, its TopicProgressQuery.TopicProgress, a label string and a boxed
 * accordion flag. Each data setter calls R() before storing its value and returns this, so a
 * caller can chain the setters while building the row. l0 writes every variable and throws as soon
 * as the layout lacks one. m0 instead compares against a previous model of this class and rewrites
 * only the values that differ. The single-letter overrides cast the holder Object to
 * DataBindingHolder and forward to onBind, bindWithSize, bindWithPosition, onChangedBeforeBind or
 * o0.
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
import app.graphql.operations.TopicProgressQuery;
import app.apollo.adapters.MissionDetailTopic;

/**
 * Epoxy data binding model for a regular exam topic.
 */
public class MissionDetailAlnoVioTopicBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailBundleModelBuilder {
  /**
   * Invoked from onBind with this model, the holder and the position. equals and hashCode look
   * only at whether it is null, so swapping one listener for another does not make two models
   * differ.
   */
  private OnModelBoundListener<MissionDetailAlnoVioTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  /**
   * Notified from bindWithPosition before super.g0 runs. Like onBoundListener, it counts toward
   * equals and hashCode only by being null or not.
   */
  private OnModelVisibilityStateChangedListener<MissionDetailAlnoVioTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  private MissionDetailTopic topic;

  private TopicProgressQuery.TopicProgress topicProgress;

  private String topicLabelName;

  /**
   * Boxed, so null is a third value that equals, hashCode and the layout binding all carry through
   * unchanged.
   */
  private Boolean isAccordionExpanded;

  @Override
  public MissionDetailAlnoVioTopicBindingModel setTopicProgress(
      TopicProgressQuery.TopicProgress topicProgress) {
    // R() runs before the field changes, as in every setter here that writes bound data or the
    // listener.
    R();
    this.topicProgress = topicProgress;
    return this;
  }

  @Override
  protected int E() {
    // The layout bound here must declare topic, topicProgress, topicLabelName and
    // isAccordionExpanded variables, or l0 throws.
    return MissionDetailLayoutIds.missionDetailDividerLayout;
  }

  @Override
  public void U(float width, float height, int widthSpec, int heightSpec, Object o) {
    // The cast throws ClassCastException if anything other than a DataBindingHolder is passed in.
    // U, V, Z, l and u all rely on the same cast.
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
    // instanceof is false for null, so equals(null) returns false before super.equals is reached.
    if(!(o instanceof MissionDetailAlnoVioTopicBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionDetailAlnoVioTopicBindingModel that = (MissionDetailAlnoVioTopicBindingModel) o;
    // Listeners match on presence only: two models holding different non-null listeners still pass
    // this check.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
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
    // Example: super.hashCode() = 1, a bound listener set and everything else null gives 31*1+1 =
    // 32, then 961*32 = 30752, then 961*30752 = 29552672. The later steps keep multiplying in int
    // arithmetic, which wraps silently on overflow.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 31 * 31: an empty slot precedes each of these terms
    result = 31 * 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * 31 * result + (topic != null ? topic.hashCode() : 0);
    result = 31 * result + (topicProgress != null ? topicProgress.hashCode() : 0);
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
    // setVariable returns false when the layout declares no variable with that id, and that
    // becomes an IllegalStateException naming the attribute. Variables are written in this order,
    // so a failure on a later one leaves the earlier ones already set.
    if (!binding.setVariable(MissionDetailAttributes.topic, topic)) {
      throw new IllegalStateException("The attribute topic was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(MissionDetailAttributes.topicProgress, topicProgress)) {
      throw new IllegalStateException("The attribute topicProgress was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
    // Null, or a model of another class, gives nothing to compare against, so every variable is
    // written through l0 along with its missing-variable checks.
    if (!(previousModel instanceof MissionDetailAlnoVioTopicBindingModel)) {
      l0(binding);
      return;
    }
    MissionDetailAlnoVioTopicBindingModel that = (MissionDetailAlnoVioTopicBindingModel) previousModel;
    // Only values that differ from the previous model are written, and the boolean from
    // setVariable is not checked on this path. Example: if only topicProgress changed, a single
    // setVariable call runs.
    if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
      binding.setVariable(MissionDetailAttributes.topic, topic);
    }
    if (topicProgress != null ? !topicProgress.equals(that.topicProgress) : that.topicProgress != null) {
      binding.setVariable(MissionDetailAttributes.topicProgress, topicProgress);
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
    // The listener is copied to a local, checked and called first. a0 then receives the
    // during-bind message and position whether or not a listener was set.
    OnModelBoundListener<MissionDetailAlnoVioTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onBoundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    a0("The model was changed during the bind call.", position);
  }

  public void onChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    // viewHolder and holder go unused; only the message and position reach a0.
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MissionDetailAlnoVioTopicBindingModel L(long id) {
    super.L(id);
    return this;
  }

  @Override
  public MissionDetailAlnoVioTopicBindingModel setIds(CharSequence ids,
      CharSequence... moreIds) {
    // Unlike the data setters, this does not call R() before handing the ids to super.N.
    super.N(ids, moreIds);
    return this;
  }

  @Override
  public MissionDetailAlnoVioTopicBindingModel setProgressAnimated(Boolean isAccordionExpanded) {
    R();
    // The value is stored in isAccordionExpanded, which l0 and m0 bind to the layout variable of
    // that name.
    this.isAccordionExpanded = isAccordionExpanded;
    return this;
  }

  @Override
  public String toString() {
    return "MissionDetailAlnoVioTopicBindingModel_{"
        + "topic=" + topic
        + ", topicProgress=" + topicProgress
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
  public MissionDetailAlnoVioTopicBindingModel setOnBoundListener(
      OnModelBoundListener<MissionDetailAlnoVioTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    R();
    this.onBoundListener = listener;
    return this;
  }

  public void bindWithSize(float width, float height, int widthSpec, int heightSpec, DataBindingHolder holder) {
    super.f0(width, height, widthSpec, heightSpec, holder);
  }

  public void bindWithPosition(int position, DataBindingHolder holder) {
    // The visibility listener, if present, gets the position before super.g0 receives it.
    OnModelVisibilityStateChangedListener<MissionDetailAlnoVioTopicBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, position);
    }
    super.g0(position, holder);
  }

  public MissionDetailTopic getTopic() {
    return topic;
  }

  @Override
  public void y(EpoxyController controller) {
    super.y(controller);
    z(controller);
  }

  @Override
  public MissionDetailAlnoVioTopicBindingModel setMission(MissionDetailTopic topic) {
    R();
    // The value passed to setMission becomes the topic field bound to the layout's topic variable.
    this.topic = topic;
    return this;
  }

  @Override
  public MissionDetailAlnoVioTopicBindingModel setTitle(String topicLabelName) {
    R();
    // The title is kept as topicLabelName and bound under that attribute.
    this.topicLabelName = topicLabelName;
    return this;
  }
}
