/*
 * Looks up the show-all button by id and exposes it as a public field; the binding has no
 * variables, so whatever is done with the button goes through that field.
 */
package binding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainViewDataBinding;
import jp.ellanix.tara.original.feature.missionDetail.R;

/**
 * The standard-pace mission's footer: the button that opens the whole course.
 */
public class StandardPaceFooterBindingImpl extends PlainViewDataBinding {

    public final Button showAllButton;


    public StandardPaceFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        showAllButton = root.findViewById(R.id.show_all_button);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so bind has nothing to write.
        return false;
    }

    @Override
    protected void bind() {
    }
}
