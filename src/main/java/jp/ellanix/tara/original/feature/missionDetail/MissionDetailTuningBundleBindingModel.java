/*
 * Epoxy data-binding model that carries a bundle and an accordion-expanded flag into two layout
 * variables. The full bind, l0, sets both variables and throws when the layout lacks either one.
 * The partial bind, m0, given a previous model of the same class, re-sets only the values that
 * differ. Setters call R() before storing a value and return this for chaining. equals and
 * hashCode cover both data fields and whether each listener is set.
 */
package jp.ellanix.tara.original.feature.missionDetail;

public class MissionDetailTuningBundleBindingModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, MissionDetailStandardPaceLessonModelBuilder {
    private com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningBundleBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Bound to MissionDetailAttributes.bundle and assigned through lesson().
     */
    private app.apollo.adapters.MissionDetailBundle bundle;

    /**
     * Boxed, so it may be null; equals, hashCode and both bind paths treat null as an ordinary
     * value.
     */
    private Boolean isAccordionExpanded;

    public MissionDetailTuningBundleBindingModel() {
        super();
    }

    @java.lang.Override
    protected int E() {
        return jp.ellanix.tara.original.feature.missionDetail.MissionDetailLayoutIds.missionDetailExamLayout;
    }

    @java.lang.Override
    public void U(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, java.lang.Object object) {
        // The holder is cast before dispatch, so a holder of the wrong type fails here with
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
        // A null o fails this check as well.
        if (!(o instanceof MissionDetailTuningBundleBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MissionDetailTuningBundleBindingModel that = (MissionDetailTuningBundleBindingModel) o;
        // Listener slots match when both or neither are set; which listener object is held does
        // not matter.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe comparison: two null bundles are equal, while null against non-null is not.
        if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
            return false;
        }
        if (isAccordionExpanded != null ? !isAccordionExpanded.equals(that.isAccordionExpanded) : that.isAccordionExpanded != null) {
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
        _result = 961 * _result + (bundle != null ? bundle.hashCode() : 0);
        // With h = super.hashCode() and all else null, the result is 31 * 961 * 961 * 31 * h in
        // wrapping int arithmetic. Setting isAccordionExpanded to Boolean.TRUE adds 1231, and
        // setting it to FALSE adds 1237.
        _result = 31 * _result + (isAccordionExpanded != null ? isAccordionExpanded.hashCode() : 0);
        return _result;
    }

    @java.lang.Override
    public void l(java.lang.Object dataBindingHolder, int position) {
        onBound((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder, position);
    }

    @java.lang.Override()
    protected void l0(androidx.databinding.ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and that stops
        // the bind with IllegalStateException. bundle is set first, so a missing bundle variable
        // throws before the flag is tried.
        if (!binding.setVariable(MissionDetailAttributes.bundle,this.bundle)) {
            throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(MissionDetailAttributes.isAccordionExpanded,this.isAccordionExpanded)) {
            throw new IllegalStateException("The attribute isAccordionExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @java.lang.Override()
    protected void m0(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A null previous model or one of another class falls back to the full bind, including its
        // missing-variable checks.
        if (!(previousModel instanceof MissionDetailTuningBundleBindingModel)) {
            l0(binding);
            return;
        }
        MissionDetailTuningBundleBindingModel that = (MissionDetailTuningBundleBindingModel) previousModel;
        // Only changed values are pushed, and a false return here does not throw. Example: if the
        // bundles are equal and the flag goes from FALSE to TRUE, only isAccordionExpanded is set.
        if (bundle != null ? !bundle.equals(that.bundle) : that.bundle != null) {
            binding.setVariable(MissionDetailAttributes.bundle,this.bundle);
        }
        if (isAccordionExpanded != null ? !isAccordionExpanded.equals(that.isAccordionExpanded) : that.isAccordionExpanded != null) {
            binding.setVariable(MissionDetailAttributes.isAccordionExpanded,this.isAccordionExpanded);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.o0(holder);
    }

    /**
     * Stores its argument in the bundle field after calling R(), then returns this.
     */
    @java.lang.Override
    public MissionDetailTuningBundleBindingModel lesson(app.apollo.adapters.MissionDetailBundle lesson) {
        R();
        this.bundle = lesson;
        return this;
    }

    /**
     * The bound listener, if set, runs first, and a0 then gets the message and position.
     */
    public void onBound(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        a0("The model was changed during the bind call.", position);
    }

    /**
     * Only the message and position go to a0; the holder arguments are not passed on.
     */
    public void rejectEarlyChange(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        a0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this with the subclass type so a chain can continue.
     */
    @Override
    public MissionDetailTuningBundleBindingModel L(long id) {
        super.L(id);
        return this;
    }

    /**
     * Varargs id: s and e go straight to super.N.
     */
    @Override
    public MissionDetailTuningBundleBindingModel keys(java.lang.CharSequence s, java.lang.CharSequence... e) {
        super.N(s, e);
        return this;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "MissionDetailTuningBundleBindingModel_{"
                + "bundle=" + bundle
                + ", isAccordionExpanded=" + isAccordionExpanded
                + "}"
                + super.toString();
    }

    @java.lang.Override
    public void u(com.airbnb.epoxy.EpoxyViewHolder viewHolder,
            java.lang.Object model, int position) {
        // The model argument is cast to the holder type before rejectEarlyChange receives it.
        rejectEarlyChange(viewHolder, (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) model, position);
    }

    @java.lang.Override
    public MissionDetailTuningBundleBindingModel isAccordionExpanded(Boolean isAccordionExpanded) {
        // R() runs before the flag changes, as in every setter here.
        R();
        this.isAccordionExpanded = isAccordionExpanded;
        return this;
    }

    /**
     * Assigns the same field that onBound notifies; only whether it is null affects equals and
     * hashCode.
     */
    @java.lang.Override
    public MissionDetailTuningBundleBindingModel boundListener(com.airbnb.epoxy.OnModelBoundListener<MissionDetailTuningBundleBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener) {
        R();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.f0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * The visibility listener, if set, hears of the state before super.g0 does.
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
}
