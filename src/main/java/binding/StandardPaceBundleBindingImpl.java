/*
 * Binds one MissionDetailTopic.Bundle onto two text views found by id; the bundle arrives through
 * setBundle or through setVariable with BR.bundle, and bind writes nothing while it is null.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainViewDataBinding;
import app.apollo.adapters.MissionDetailTopic;
import app.elbetia.ViewBindings;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * A standard-pace mission's bundle row: the bundle's name and schoolbook pages.
 */
public class StandardPaceBundleBindingImpl extends PlainViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;

    private MissionDetailTopic.Bundle bundle;

    public StandardPaceBundleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.title_text);
        valueText = root.findViewById(R.id.value_text);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MissionDetailTopic.Bundle getBundle() {
        return bundle;
    }

    public void setBundle(MissionDetailTopic.Bundle bundle) {
        this.bundle = bundle;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bundle is accepted; any other id returns false, and a value that is not a Bundle
        // throws ClassCastException.
        if (BR.bundle == variableId) {
            setBundle((MissionDetailTopic.Bundle) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        if (bundle == null) return;
        TextBindings.setText(titleText, bundle.getName());
        // A missing page range is sent as null rather than dereferenced, so a bundle without pages
        // still binds its name; setRangeText receives the fragment, not the range wrapper.
        ViewBindings.setRangeText(valueText, bundle.getSchoolbookPageRange() == null ? null
                : bundle.getSchoolbookPageRange().getSchoolbookPageRangeFragment());
    }
}
