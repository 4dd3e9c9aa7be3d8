/*
 * Binds a two-text row from a summary bundle. setSummary stores the bundle and marks bit 0x1.
 * executeBindings writes the bundle's name into the label and its schoolbook page range fragment
 * into the value text. The fragment is reached through two nullable steps, and a null at either
 * step passes null to the range adapter. invalidateAll uses bit 0x2, which also falls inside the
 * 0x3 mask, so the first pass binds both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.apollo.adapters.MissionDetailTopic;
import app.apollo.adapters.SchoolbookPageRangeFragment;
import app.elbetia.ViewBindings;

public class TelriTorBindingImpl extends MissionDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // There are no includes and no views found by id alone; all three slots come from binding
        // tags.
        VIEW_IDS = null;
    }

    private final ConstraintLayout rootView;

    private long dirtyFlags = -1L;

    public TelriTorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots are 0 root, 1 label and 2 value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private TelriTorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );

        this.labelView.setTag(null);
        rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.valueView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh; setSummary uses 0x1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the summary id is accepted; any other id returns false.
        if (jp.ellanix.tara.original.feature.missionDetail.BR.summary == variableId) {
            setSummary((MissionDetailTopic.Bundle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSummary(MissionDetailTopic.Bundle summary) {
        this.summary = summary;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(jp.ellanix.tara.original.feature.missionDetail.BR.summary);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setSummary call made during this pass
        // is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MissionDetailTopic.Bundle summary = this.summary;

        long dirtyFlagsForSummary = dirtyFlags & 0x3L;
        SchoolbookPageRangeFragment schoolbookFragment = null;
        MissionDetailTopic.SchoolbookPageRange schoolbookPageRange = null;
        String name = null;
        if (dirtyFlagsForSummary != 0) {
            // For example, a summary with a name but no page range sets the label to that name and
            // passes null to setRangeText.
            if (summary != null) {
                schoolbookPageRange = summary.getSchoolbookPageRange();
                name = summary.getName();
            }
            if (schoolbookPageRange != null) {
                schoolbookFragment = schoolbookPageRange.getSchoolbookPageRangeFragment();
            }
        }
        if (dirtyFlagsForSummary != 0) {
            BindingAdapters.setText(this.labelView, name);
            ViewBindings.setRangeText(this.valueView, schoolbookFragment);
        }
    }

}
