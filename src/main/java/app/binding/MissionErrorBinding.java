/*
 * Finds the screen's list and compose host by id and exposes them for other code to fill. It
 * declares no layout variables, so setVariable refuses every id and bind has nothing to write.
 */
package app.binding;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import com.airbnb.epoxy.EpoxyRecyclerView;
import jp.ellanix.tara.original.feature.missionDetail.R;

/**
 * The mission detail screen: the list of rows and the compose host of its loading and error
 * states.
 */
public class MissionErrorBinding extends PlainViewDataBinding {

    public final EpoxyRecyclerView recyclerView;
    public final ComposeView composeView;


    public MissionErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        composeView = root.findViewById(R.id.compose_view);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout binds no variables.
        return false;
    }

    @Override
    protected void bind() {
    }
}
