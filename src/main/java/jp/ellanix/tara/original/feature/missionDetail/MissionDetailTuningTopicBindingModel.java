/*
 * Epoxy data-binding model that carries a topic, a label name and two boxed flags, bottom item and
 * trial plan, into four layout variables. l0 sets all four in a fixed order and throws
 * IllegalStateException at the first variable the layout lacks. m0, given a previous model of the
 * same class, re-sets only the changed ones. Every setter calls R() before storing and returns
 * this, matching MissionDetailTuningTopicBuilder. equals and hashCode cover all four fields plus
 * whether each listener is set. getTopic is the only read accessor.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import app.apollo.adapters.MissionDetailTopic;

public class MissionDetailTuningTopicBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, MissionDetailTuningTopicBuilder {
    private com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningTopicBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Bound to MissionDetailAttributes.topic; set through setTopic and read back by getTopic.
     */
    private app.apollo.adapters.MissionDetailTopic topic;

    /**
     * Bound to MissionDetailAttributes.topicLabelName; compared with String.equals, so equal text
     * in different objects counts as unchanged.
     */
    private String topicLabelName;

    /**
     * Boxed flag; null stays distinct from FALSE in equals, hashCode and m0.
     */
    private Boolean isBottomTopicItem;

    /**
     * Boxed flag bound last in l0, so it is set only if the three variables before it exist.
     */
    private Boolean isTrialPlan;

    public MissionDetailTuningTopicBindingModel() {
        super();
    }

    /**
     * R() is called before the label changes, as in every setter of this class.
     */
    @Override()
    public MissionDetailTuningTopicBindingModel setTopicLabelName(
            java.lang.String topicLabelName) {
        R();
        this.topicLabelName = topicLabelName;
        return this;
    }

    @java.lang.Override
    protected int E() {
        return jp.ellanix.tara.original.feature.missionDetail.MissionDetailLayoutIds.missionDetailLessonLayout;
    }

    @java.lang.Override
    public void U(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, java.lang.Object object) {
        // The holder is cast before dispatch, so the wrong holder type fails here with
        // ClassCastException.
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object);
    }

    @java.lang.Override
    public void V(int visibilityState, java.lang.Object object) {
        dispatchVisibilityStateChanged(visibilityState, (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object);
    }

    @java.lang.Override
    public void Z(java.lang.Object dataBindingHolder) {
        o0((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder);
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) {
            return true;
        }
        // A null o is rejected here too.
        if (!(o instanceof MissionDetailTuningTopicBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MissionDetailTuningTopicBindingModel that = (MissionDetailTuningTopicBindingModel) o;
        // Listeners count only as set or not set; the listener objects are not compared.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Each data field uses the same null-safe pattern: null matches only null, and otherwise
        // the field's own equals decides.
        if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
            return false;
        }
        if (topicLabelName != null ? !topicLabelName.equals(that.topicLabelName) : that.topicLabelName != null) {
            return false;
        }
        if (isBottomTopicItem != null ? !isBottomTopicItem.equals(that.isBottomTopicItem) : that.isBottomTopicItem != null) {
            return false;
        }
        if (isTrialPlan != null ? !isTrialPlan.equals(that.isTrialPlan) : that.isTrialPlan != null) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // 961 = 31 * 31: the slots of the absent listeners always add 0
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 961 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 961 * _result + (topic != null ? topic.hashCode() : 0);
        _result = 31 * _result + (topicLabelName != null ? topicLabelName.hashCode() : 0);
        _result = 31 * _result + (isBottomTopicItem != null ? isBottomTopicItem.hashCode() : 0);
        // Fields after topic each add one factor of 31. For example, with r the value after the
        // topic step, label "A" (hash 65) and both flags TRUE (1231 each), the result is ((31r +
        // 65) * 31 + 1231) * 31 + 1231, with int overflow wrapping.
        _result = 31 * _result + (isTrialPlan != null ? isTrialPlan.hashCode() : 0);
        return _result;
    }

    @java.lang.Override
    public void l(java.lang.Object dataBindingHolder, int position) {
        onBound((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder, position);
    }

    @java.lang.Override()
    protected void l0(androidx.databinding.ViewDataBinding binding) {
        // Order matters: topic, label, bottom flag, then trial plan. The first variable the layout
        // lacks throws, and the variables after it are left unset.
        if (!binding.setVariable(MissionDetailAttributes.topic,this.topic)) {
            throw new IllegalStateException("The attribute topic was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(MissionDetailAttributes.topicLabelName,this.topicLabelName)) {
            throw new IllegalStateException("The attribute topicLabelName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(MissionDetailAttributes.isBottomTopicItem,this.isBottomTopicItem)) {
            throw new IllegalStateException("The attribute isBottomTopicItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(MissionDetailAttributes.isTrialPlan,this.isTrialPlan)) {
            throw new IllegalStateException("The attribute isTrialPlan was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @java.lang.Override()
    protected void m0(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A null previous model or one of another class gets the full bind.
        if (!(previousModel instanceof MissionDetailTuningTopicBindingModel)) {
            l0(binding);
            return;
        }
        MissionDetailTuningTopicBindingModel that = (MissionDetailTuningTopicBindingModel) previousModel;
        // Only values that changed are re-set, and a false setVariable return is ignored here.
        // Example: a previous model differing only in isTrialPlan, FALSE before and TRUE now,
        // leads to a single setVariable call.
        if (topic != null ? !topic.equals(that.topic) : that.topic != null) {
            binding.setVariable(MissionDetailAttributes.topic,this.topic);
        }
        if (topicLabelName != null ? !topicLabelName.equals(that.topicLabelName) : that.topicLabelName != null) {
            binding.setVariable(MissionDetailAttributes.topicLabelName,this.topicLabelName);
        }
        if (isBottomTopicItem != null ? !isBottomTopicItem.equals(that.isBottomTopicItem) : that.isBottomTopicItem != null) {
            binding.setVariable(MissionDetailAttributes.isBottomTopicItem,this.isBottomTopicItem);
        }
        if (isTrialPlan != null ? !isTrialPlan.equals(that.isTrialPlan) : that.isTrialPlan != null) {
            binding.setVariable(MissionDetailAttributes.isTrialPlan,this.isTrialPlan);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.o0(holder);
    }

    /**
     * The bound listener runs before a0 receives the message and position.
     */
    public void onBound(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        a0("The model was changed during the bind call.", position);
    }

    /**
     * Only the message and position reach a0.
     */
    public void rejectEarlyChange(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        a0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this typed as the subclass so a chain can continue.
     */
    @Override
    public MissionDetailTuningTopicBindingModel L(long id) {
        super.L(id);
        return this;
    }

    /**
     * Varargs id: id0 and idN go to super.N unchanged.
     */
    @Override
    public MissionDetailTuningTopicBindingModel id(java.lang.CharSequence id0,
            java.lang.CharSequence... idN) {
        super.N(id0, idN);
        return this;
    }

    /**
     * Stores the flag after R(); null is kept as null, not turned into FALSE.
     */
    @Override
    public MissionDetailTuningTopicBindingModel setIsBottomTopicItem(
            java.lang.Boolean isBottomTopicItem) {
        R();
        this.isBottomTopicItem = isBottomTopicItem;
        return this;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "MissionDetailTuningTopicBindingModel_{"
                + "topic=" + topic
                + ", topicLabelName=" + topicLabelName
                + ", isBottomTopicItem=" + isBottomTopicItem
                + ", isTrialPlan=" + isTrialPlan
                + "}"
                + super.toString();
    }

    /**
     * Casts the model argument to the holder type for rejectEarlyChange.
     */
    @java.lang.Override
    public void u(com.airbnb.epoxy.EpoxyViewHolder viewHolder,
            java.lang.Object model, int position) {
        rejectEarlyChange(viewHolder, (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) model, position);
    }

    /**
     * Same setter pattern: R() first, then the store, then this.
     */
    @java.lang.Override
    public MissionDetailTuningTopicBindingModel setIsTrialPlan(
            java.lang.Boolean isTrialPlan) {
        R();
        this.isTrialPlan = isTrialPlan;
        return this;
    }

    /**
     * Only whether the stored listener is null affects equals and hashCode.
     */
    @java.lang.Override
    public MissionDetailTuningTopicBindingModel setOnModelBoundListener(
            com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningTopicBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        R();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.f0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * The listener, if set, runs before super.g0 with the same state and holder.
     */
    public void dispatchVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.g0(visibilityState, holder);
    }

    /**
     * super.y is called before z, and both get the same controller.
     */
    @java.lang.Override
    public void y(com.airbnb.epoxy.EpoxyController controller) {
        super.y(controller);
        z(controller);
    }

    /**
     * Returns the stored topic, which is null until setTopic is called.
     */
    public MissionDetailTopic getTopic() {
        return this.topic;
    }

    /**
     * R() runs before the topic is replaced.
     */
    @Override
    public MissionDetailTuningTopicBindingModel setTopic(MissionDetailTopic topic) {
        R();
        this.topic = topic;
        return this;
    }
}
