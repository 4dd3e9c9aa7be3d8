/*
 * Epoxy data-binding model with no data fields of its own. E() supplies a layout id, and the
 * untyped callbacks (l, u, U, V, Z) cast their holder argument and forward it to typed methods.
 * The id and listener setters return this, so chains written against MissionDetailComposeBuilder
 * keep going. Its only state is two optional listeners; equals and hashCode check whether each one
 * is set, not which object it is. l0 is empty, so binding puts no variables into the layout.
 */
package jp.ellanix.tara.original.feature.missionDetail;

public class CourseIntroductionsModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>, MissionDetailComposeBuilder {
    /**
     * Optional listener that onBound calls before a0. Only whether it is null counts in equals and
     * hashCode, so replacing one non-null listener with another keeps the model equal.
     */
    private com.airbnb.epoxy.OnModelBoundListener<CourseIntroductionsModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * When non-null, dispatchVisibilityStateChanged tells it of each state change before super.g0
     * runs.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public CourseIntroductionsModel() {
        super();
    }

    /**
     * Layout id handed to the base class; each binding model in this package returns a different
     * id from MissionDetailLayoutIds.
     */
    @java.lang.Override
    protected int E() {
        return jp.ellanix.tara.original.feature.missionDetail.MissionDetailLayoutIds.missionDetailErrorLayout;
    }

    @java.lang.Override
    public void U(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, java.lang.Object object) {
        // The cast comes before any dispatch, so a holder of another type fails here with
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
        // Also rejects a null o, because instanceof is false for null.
        if (!(o instanceof CourseIntroductionsModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CourseIntroductionsModel that = (CourseIntroductionsModel) o;
        // Listeners match when both or neither are set; the listener objects themselves are never
        // compared.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null);
    }

    @java.lang.Override
    public int hashCode() {
        // 961 = 31 * 31: the slots of the absent listeners always add 0
        int _result = super.hashCode();
        // Worked example with h = super.hashCode() in wrapping int arithmetic: with both listeners
        // null the result is 31 * 961 * 31 * h = 923521 * h, and a set bound listener adds 31 *
        // 961 = 29791.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 961 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return 31 * _result;
    }

    /**
     * Untyped bind entry point; the holder is cast before onBound gets it.
     */
    @java.lang.Override
    public void l(java.lang.Object dataBindingHolder, int position) {
        onBound((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) dataBindingHolder, position);
    }

    /**
     * Full bind: the model has no data variables, so nothing is set on the binding.
     */
    @java.lang.Override()
    protected void l0(androidx.databinding.ViewDataBinding binding) {
    }

    @java.lang.Override()
    protected void m0(androidx.databinding.ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A null previous model or one of another class takes the full-bind path. A previous
        // CourseIntroductionsModel needs no work, since there is no field to compare.
        if (!(previousModel instanceof CourseIntroductionsModel)) {
            l0(binding);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.o0(holder);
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

    public void rejectEarlyChange(com.airbnb.epoxy.EpoxyViewHolder viewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // a0 receives only the message and position; neither holder argument is passed on.
        a0("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this typed as CourseIntroductionsModel so a chain keeps the subclass type.
     */
    @Override
    public CourseIntroductionsModel L(long id) {
        super.L(id);
        return this;
    }

    /**
     * Single-key id goes through super.M; the varargs overload below goes through super.N.
     */
    @Override
    public CourseIntroductionsModel id(java.lang.CharSequence key) {
        super.M(key);
        return this;
    }

    @java.lang.Override
    public CourseIntroductionsModel id(java.lang.CharSequence id0, java.lang.CharSequence... idN) {
        super.N(id0, idN);
        return this;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "ComposeBindingModel_{}"
                + super.toString();
    }

    @java.lang.Override
    public void u(com.airbnb.epoxy.EpoxyViewHolder viewHolder,
            java.lang.Object model, int position) {
        // The untyped model argument is cast to the holder type before rejectEarlyChange.
        rejectEarlyChange(viewHolder, (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) model, position);
    }

    @java.lang.Override
    public CourseIntroductionsModel setOnModelBoundListener(
            com.airbnb.epoxy.OnModelBoundListener<CourseIntroductionsModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        // R() is called before the listener field changes.
        R();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.f0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener is told first, then super.g0 receives the same state and holder.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.g0(visibilityState, holder);
    }

    @java.lang.Override
    public void y(com.airbnb.epoxy.EpoxyController controller) {
        // super.y runs before z, and both get the same controller.
        super.y(controller);
        z(controller);
    }
}
