package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.apollo.adapters.MissionDetailTopic;
import app.elbetia.ViewBindings;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * A standard-pace mission's bundle row: the bundle's name and schoolbook pages.
 */
public class StandardPaceBundleBindingImpl extends ViewDataBinding {

    public final TextView titleText;
    public final TextView valueText;

    private MissionDetailTopic.Bundle bundle;
    private boolean dirty;

    public StandardPaceBundleBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
        if (BR.bundle == variableId) {
            setBundle((MissionDetailTopic.Bundle) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (bundle == null) return;
        TextBindings.setText(titleText, bundle.getName());
        ViewBindings.setRangeText(valueText, bundle.getSchoolbookPageRange() == null ? null
                : bundle.getSchoolbookPageRange().getSchoolbookPageRangeFragment());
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
