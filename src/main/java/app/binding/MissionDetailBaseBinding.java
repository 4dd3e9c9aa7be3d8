/*
 * Abstract binding that holds a label and a value text view plus a protected summary bundle. A
 * subclass's setter fills the bundle and its executeBindings reads it. Observable field changes
 * never trigger a rebind here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.apollo.adapters.MissionDetailTopic;

public abstract class MissionDetailBaseBinding extends ViewDataBinding {

    public final TextView labelView;
    public final TextView valueView;

    protected MissionDetailBaseBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , TextView labelView
            , TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Assigned by a subclass setter and read during a binding pass.
     */
    protected MissionDetailTopic.Bundle summary;

    // No bound variable is an observable, so no field change reaches a rebind.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
