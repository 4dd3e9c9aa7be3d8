/*
 * Epoxy data-binding model that feeds a tuning mission and a progress-animation flag into two
 * layout variables. l0 sets both variables and throws IllegalStateException if the layout declares
 * either one missing. m0, given a previous model of the same class, re-sets only the values that
 * changed. Setters call R() before storing and return this, which lets
 * MissionDetailTuningHeaderBuilder chains continue. equals and hashCode compare the two data
 * fields and whether each listener is set.
 */
package jp.ellanix.tara.original.feature.missionDetail;

import app.mission.Mission;

public class MissionDetailTuningHeaderBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, MissionDetailTuningHeaderBuilder {
    private com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningHeaderBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Bound to MissionDetailAttributes.tuningMission and assigned through setTuningMission.
     */
    private Mission.TuningSolmeRa tuningMission;

    /**
     * Boxed flag bound to MissionDetailAttributes.isProgressAnimated; null is a valid value in
     * equals, hashCode and both bind paths.
     */
    private Boolean isProgressAnimated;

    public MissionDetailTuningHeaderBindingModel() {
        super();
    }

    @java.lang.Override
    protected int E() {
        return jp.ellanix.tara.original.feature.missionDetail.MissionDetailLayoutIds.missionDetailReviewLayout;
    }

    @java.lang.Override
    public void U(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, java.lang.Object object) {
        // The holder is cast first, so a holder of the wrong type throws ClassCastException before
        // any dispatch.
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
        // Also rejects null, since instanceof is false for it.
        if (!(o instanceof MissionDetailTuningHeaderBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MissionDetailTuningHeaderBindingModel that = (MissionDetailTuningHeaderBindingModel) o;
        // Compares only whether each listener is present, never the listener objects.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe: null equals only null; otherwise Mission.TuningSolmeRa.equals decides.
        if (tuningMission != null ? !tuningMission.equals(that.tuningMission) : that.tuningMission != null) {
            return false;
        }
        if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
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
        _result = 961 * _result + (tuningMission != null ? tuningMission.hashCode() : 0);
        // isProgressAnimated is added last without a further multiplier: 1231 for TRUE and 1237
        // for FALSE. So flipping it from FALSE to TRUE, with everything else the same, lowers the
        // hash by exactly 6.
        _result = 31 * _result + (isProgressAnimated != null ? isProgressAnimated.hashCode() : 0);
        return _result;
    }

    @java.lang.Override
    public void l(java.lang.Object dataBindingHolder, int position) {
        onBound((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder, position);
    }

    @java.lang.Override()
    protected void l0(androidx.databinding.ViewDataBinding binding) {
        // A false return means the layout has no such variable, which aborts the bind.
        // tuningMission is checked before isProgressAnimated, so only the first missing variable
        // is reported.
        if (!binding.setVariable(MissionDetailAttributes.tuningMission,this.tuningMission)) {
            throw new IllegalStateException("The attribute tuningMission was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(MissionDetailAttributes.isProgressAnimated,this.isProgressAnimated)) {
            throw new IllegalStateException("The attribute isProgressAnimated was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @java.lang.Override()
    protected void m0(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A null or foreign previous model gets the full bind, with its missing-variable checks.
        if (!(previousModel instanceof MissionDetailTuningHeaderBindingModel)) {
            l0(binding);
            return;
        }
        MissionDetailTuningHeaderBindingModel that = (MissionDetailTuningHeaderBindingModel) previousModel;
        // Each variable is re-set only when its value differs, and a false return is not checked
        // here. Example: the same mission with the flag changed from null to TRUE sets only
        // isProgressAnimated.
        if (tuningMission != null ? !tuningMission.equals(that.tuningMission) : that.tuningMission != null) {
            binding.setVariable(MissionDetailAttributes.tuningMission,this.tuningMission);
        }
        if (isProgressAnimated != null ? !isProgressAnimated.equals(that.isProgressAnimated) : that.isProgressAnimated != null) {
            binding.setVariable(MissionDetailAttributes.isProgressAnimated,this.isProgressAnimated);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.o0(holder);
    }

    public void onBound(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The bound listener, if any, runs before a0 gets the message and position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        a0("The model was changed during the bind call.", position);
    }

    public void rejectEarlyChange(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Passes only the message and position to a0.
        a0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this as the subclass type so a chain can continue.
     */
    @Override
    public MissionDetailTuningHeaderBindingModel L(long id) {
        super.L(id);
        return this;
    }

    /**
     * Single-key id; super.M does the work and this is returned for chaining.
     */
    @Override
    public MissionDetailTuningHeaderBindingModel id(java.lang.CharSequence key) {
        super.M(key);
        return this;
    }

    /**
     * R() runs before the listener is stored; only the listener's presence matters to equals and
     * hashCode.
     */
    @java.lang.Override
    public MissionDetailTuningHeaderBindingModel setOnModelBoundListener(
            com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningHeaderBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        R();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "MissionDetailTuningHeaderBindingModel_{"
                + "tuningMission=" + tuningMission
                + ", isProgressAnimated=" + isProgressAnimated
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

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.f0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * The listener, if set, is told before super.g0 with the same state and holder.
     */
    public void dispatchVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.g0(visibilityState, holder);
    }

    /**
     * R() is called before the mission is replaced; a null mission is stored as is.
     */
    @java.lang.Override
    public MissionDetailTuningHeaderBindingModel setTuningMission(Mission.TuningSolmeRa tuningMission) {
        R();
        this.tuningMission = tuningMission;
        return this;
    }

    /**
     * super.y first, then z, with the same controller.
     */
    @java.lang.Override
    public void y(com.airbnb.epoxy.EpoxyController controller) {
        super.y(controller);
        z(controller);
    }
}
