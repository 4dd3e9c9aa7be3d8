/*
 * A hand-written data binding for the error layout. The constructor finds the two text views once.
 * Setting the error through setErrorEvent or setVariable calls invalidateAll, and bind then passes
 * the same Throwable to ViewBindings to fill both the title and the message.
 */
package lessonbindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.binding.PlainViewDataBinding;

import app.elbetia.ViewBindings;
import app.resources.R;

/**
 * The common UI's error layout: the error's title and message, as ViewBindings.setErrorTitle and
 * setErrorText word them (network or server).
 */
public class ErrorBinding extends PlainViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;

    private Throwable errorEvent;

    public ErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.title_text);
        messageText = root.findViewById(R.id.message_text);
        root.setTag(null);
        setRootTag(root);
        // Invalidated straight away so the first bind runs even before any error is set;
        // errorEvent is still null at that point.
        invalidateAll();
    }

    public void setErrorEvent(Throwable errorEvent) {
        this.errorEvent = errorEvent;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the errorEvent id from the missionDetail BR is accepted. Any other id returns
        // false, telling the caller the variable was not handled.
        if (jp.ellanix.tara.original.feature.missionDetail.BR.errorEvent == variableId) {
            setErrorEvent((Throwable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        ViewBindings.setErrorTitle(titleText, errorEvent);
        ViewBindings.setErrorText(messageText, errorEvent);
    }
}
