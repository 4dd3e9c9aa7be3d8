/*
 * Binds a mission progress row from a single item. setItem stores the item and marks bit 0x2.
 * executeBindings then takes the common mission from it to fill the subtitle, date and action
 * texts. The title, status, note and progress bar views are located by id alone and receive no
 * bound values here. invalidateAll uses bit 0x4, which the item mask also covers, so the first
 * pass after construction fills the three bound views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.graphql.operations.MissionDetailQuery;
import app.mission.Mission;
import app.elbetia.ViewBindings;
import jp.ellanix.tara.original.feature.missionDetail.R;

public class MissionDetailProgressBindingImpl extends MissionDetailProgressBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // These ids belong to views with no binding expression; they get slots 4 to 7, after the
        // tagged slots 0 to 3.
        VIEW_IDS.put(R.id.title_view, 4);
        VIEW_IDS.put(R.id.status_view, 5);
        VIEW_IDS.put(R.id.note_view, 6);
        VIEW_IDS.put(R.id.progress_bar, 7);
    }

    private final ConstraintLayout rootView;

    private long dirtyFlags = -1L;

    public MissionDetailProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: four tagged views plus the four looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private MissionDetailProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 date, 2 subtitle, 3 action, 4 title, 5 status, 6 note and 7
        // progress bar; no local fields are observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );

        rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Only the root and the three bound views carry binding tags to clear.
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.actionView.setTag(null);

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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the loading and item ids; any other id returns false.
        if (jp.ellanix.tara.original.feature.missionDetail.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (jp.ellanix.tara.original.feature.missionDetail.BR.item == variableId) {
            setItem((Mission.ReviewSolmeRa) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public void setItem(Mission.ReviewSolmeRa item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 marks the item dirty, and the rebind request schedules executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(jp.ellanix.tara.original.feature.missionDetail.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Mission.ReviewSolmeRa item = this.item;

        String subtitle = null;
        String date = null;
        MissionDetailQuery.Mission commonMission = null;

        // The 0x6 mask covers both setItem and invalidateAll. For example, flags of 0x4 right
        // after construction still enter this block, even with a null item.
        long dirtyFlagsForItem = dirtyFlags & 0x6L;
        if (dirtyFlagsForItem != 0) {
            // A null item or a null common mission leaves subtitle, date and commonMission null,
            // so both texts are set from null and the action adapter receives null.
            if (item != null) {
                commonMission = item.getCommon();
            }
            if (commonMission != null) {
                subtitle = commonMission.getSubtitle();
                date = commonMission.getName();
            }
        }
        if (dirtyFlagsForItem != 0) {
            // The subtitle view shows the subtitle, the date view the mission name.
            BindingAdapters.setText(this.subtitleView, subtitle);
            BindingAdapters.setText(this.dateView, date);
            ViewBindings.setMissionProgressText(this.actionView, commonMission);
        }
    }

}
