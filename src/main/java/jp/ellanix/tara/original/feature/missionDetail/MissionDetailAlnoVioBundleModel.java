/*
 * Epoxy data-binding model that places one MissionDetailBundle into the section layout's bundle
 * variable. The bundle is set through lessonSummary and written on a full bind. On a rebind
 * against an earlier model of the same class, it is rewritten only if it differs. The one-letter
 * overrides cast Epoxy's untyped holder to DataBindingHolder and hand off to typed handlers, where
 * the optional listeners run and state checks catch edits made after the model was added. equals
 * and hashCode look only at whether each listener is set, plus the bundle and the superclass
 * state.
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

import app.apollo.adapters.MissionDetailBundle;

public class MissionDetailAlnoVioBundleModel extends com.airbnb.epoxy.MinifiedDataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, MissionDetailTitleModelBuilder {
    /**
     * Run by notifyBound after each bind. Only whether it is set counts toward equality, never
     * which instance it is.
     */
    private OnModelBoundListener<MissionDetailAlnoVioBundleModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    /**
     * Receives each visibility state change from handleVisibilityStateChanged, before the
     * superclass handles it.
     */
    private OnModelVisibilityStateChangedListener<MissionDetailAlnoVioBundleModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    /**
     * Value bound to the layout's bundle variable. It may be null, which equals, hashCode and the
     * diff bind all handle.
     */
    private MissionDetailBundle bundle;

    @Override
    protected int getDefaultLayout() {
        return MissionDetailLayoutIds.missionDetailSectionLayout;
    }

    @Override
    public void U(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) object);
    }
    @Override
    public void V(int visibilityState, Object object) {
        handleVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) object);
    }

    @Override
    public void Z(Object object) {
        unbind((DataBindingEpoxyModel.DataBindingHolder) object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MissionDetailAlnoVioBundleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MissionDetailAlnoVioBundleModel that = (MissionDetailAlnoVioBundleModel) o;
        // Listeners are compared by presence only, so swapping one listener object for another
        // does not make the model count as changed.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Null-safe comparison: two null bundles are equal, and null against non-null is not.
        if ((bundle != null ? !bundle.equals(that.bundle) : that.bundle != null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Example: super hash 1 with only the bound listener set gives 32, then 30752, then
        // 29552672. Larger values wrap on int overflow.
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 961 * _result + (unboundListener != null ? 1 : 0);
        _result = 961 * _result + (bundle != null ? bundle.hashCode() : 0);
        return _result;
    }

    @Override
    public void l(Object object, int position) {
        notifyBound((DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no bundle variable, so a mismatched
        // layout fails on its first bind.
        if (!binding.setVariable(BR.bundle, bundle)) { // bundle
            throw new IllegalStateException("The attribute bundle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof MissionDetailAlnoVioBundleModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MissionDetailAlnoVioBundleModel that = (MissionDetailAlnoVioBundleModel) previousModel;

        // An unchanged bundle is not set again, which avoids rebinding the same data when the item
        // is updated in place.
        if ((bundle != null ? !bundle.equals(that.bundle) : that.bundle != null)) { // bundle
            binding.setVariable(BR.bundle, this.bundle);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public MissionDetailAlnoVioBundleModel lessonSummary(MissionDetailBundle bundle) {
        // onMutation runs before the field changes, so Epoxy can catch edits made after the model
        // was added to a controller.
        onMutation();
        this.bundle = bundle;
        return this;
    }

    public void notifyBound(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // The check runs after the listener, so a listener that changes the model is reported with
        // this message and position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handleChangeBeforeBind(EpoxyViewHolder previouslyBoundModel, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Reached through u before binding, and catches changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MissionDetailAlnoVioBundleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MissionDetailAlnoVioBundleModel id(CharSequence key1, CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public String toString() {

        return "MissionDetailAlnoVioBundleBindingModel_{" +
                "bundle=" + bundle +
                "}" + super.toString();
    }

    @Override
    public void u(EpoxyViewHolder previouslyBoundModel, Object holderToBind, int positionInList) {
        // Any holder that is not a DataBindingHolder throws ClassCastException here.
        handleChangeBeforeBind(previouslyBoundModel, (DataBindingEpoxyModel.DataBindingHolder) holderToBind, positionInList);
    }

    public void handleVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                        int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, holder);
    }

    public void handleVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        // The listener sees the new state before the superclass acts on it.
        if (unboundListener != null) {
            unboundListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);

    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The superclass registers the model first, and Epoxy's debug checks for later mutation
        // are applied after that.
        addWithDebugValidation(controller);
    }


}
