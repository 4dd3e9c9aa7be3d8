package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the data-binding compiler gives each binding class written here: a pending flag set by
 * {@link #invalidateAll()} and cleared when the views are bound, and no observable fields.
 */
public abstract class PlainViewDataBinding extends ViewDataBinding {

    private boolean dirty;

    protected PlainViewDataBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange never asks for a
        // rebind.
        super(bindingComponent, root, 0);
    }

    /** Sets the views from the bound variables. */
    protected abstract void bind();

    @Override
    protected final void executeBindings() {
        // The flag is cleared before bind(), so a setter called from inside bind() marks it
        // pending again instead of being lost.
        dirty = false;
        bind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
