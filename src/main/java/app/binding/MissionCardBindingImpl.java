/*
 * Binds a mission card layout. Four setters store a title, a mission, a progress status and a
 * completed flag. Each setter marks its own dirty bit and requests a rebind. executeBindings later
 * reads the stored values and updates only the views whose bits are set. The card, the
 * ConstraintLayout with its included progress layout, a status icon and two texts all come from
 * one mapBindings pass in the constructor. The included progress binding is run again on every
 * pass of this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import adapters.BindingAdapters;
import app.apollo.adapters.MissionDetailTopic;
import app.graphql.operations.TopicProgressQuery;
import app.elbetia.ViewBindings;
import jp.ellanix.tara.original.feature.missionDetail.R;

public class MissionCardBindingImpl extends MissionCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are six binding slots. Slot 1, the ConstraintLayout, holds one included layout
        // whose binding lands in slot 5, which the constructor passes on as topicProgress.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"dc_lv1_atoms_status_topic"}, new int[]{5}, new int[]{R.layout.dc_lv1_atoms_status_topic});

        // With no id map, all six slots are filled from the layout's binding tags and the include.
        VIEW_IDS = null;
    }

    private final ConstraintLayout rootView;
    private final MaterialCardView cardView;

    /**
     * Bit map of pending work: 0x2 is title, 0x4 mission, 0x8 status, 0x10 completed and 0x20 a
     * full refresh. It starts with every bit set until invalidateAll in the constructor narrows it
     * to 0x20.
     */
    private long dirtyFlags = -1L;

    public MissionCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private MissionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 card, 1 ConstraintLayout, 2 title text, 3 count text, 4 status icon and
        // 5 included progress binding; the 1 passed first is the local field count.
        super(bindingComponent, root, 1
                , (TopicProgressBinding) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        cardView = (MaterialCardView) bindings[0];
        // Binding tags on mapped views are cleared once they have been mapped.
        this.cardView.setTag(null);
        rootView = (ConstraintLayout) bindings[1];
        this.rootView.setTag(null);
        // Links the included progress binding to this one as its container.
        setContainedBinding(topicProgress);
        this.statusIcon.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work when only the included progress binding has some, since this
        // binding's pass is what runs it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topicProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so one pass after this rebinds each
            // view; the included binding is invalidated as well.
            dirtyFlags = 32;
        }
        topicProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by generated variable id; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (jp.ellanix.tara.original.feature.missionDetail.BR.title == variableId) {
            setTitle((String) variable);
        } else if (jp.ellanix.tara.original.feature.missionDetail.BR.mission == variableId) {
            setMission((MissionDetailTopic) variable);
        } else if (jp.ellanix.tara.original.feature.missionDetail.BR.status == variableId) {
            setStatus((TopicProgressQuery.TopicProgress) variable);
        } else if (jp.ellanix.tara.original.feature.missionDetail.BR.completed == variableId) {
            setCompleted((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCompleted(Boolean completed) {
        // The value is kept in the inherited status field, which executeBindings reads back as
        // completed.
        this.status = completed;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(jp.ellanix.tara.original.feature.missionDetail.BR.completed);
        super.requestRebind();
    }

    public void setMission(MissionDetailTopic mission) {
        // The value is kept in the inherited composeContent field, which executeBindings reads
        // back as mission.
        this.composeContent = mission;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(jp.ellanix.tara.original.feature.missionDetail.BR.mission);
        super.requestRebind();
    }

    public void setTitle(String title) {
        // The value is kept in the inherited imageUrl field, which executeBindings reads back as
        // the title text.
        this.imageUrl = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(jp.ellanix.tara.original.feature.missionDetail.BR.title);
        super.requestRebind();
    }

    public void setStatus(TopicProgressQuery.TopicProgress status) {
        // The value is kept in the inherited progressItem field and later forwarded to the
        // included binding.
        this.progressItem = status;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(jp.ellanix.tara.original.feature.missionDetail.BR.status);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets a
        // fresh bit and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = imageUrl;
        MissionDetailTopic mission = composeContent;
        TopicProgressQuery.TopicProgress status = progressItem;
        Boolean completed = this.status;

        // Each mask is the variable's own bit plus 0x20. For example, after only setTitle the
        // flags are 0x2: 0x2 & 0x22 is nonzero while the mission, status and completed masks give
        // 0, so only titleText is touched.
        long dirtyFlagsForTitle = dirtyFlags & 0x22L;
        String missionName = null;
        long dirtyFlagsForMission = dirtyFlags & 0x24L;
        if (dirtyFlagsForMission != 0) {
            if (mission != null) {
                missionName = mission.getName();
            }
        }
        long dirtyFlagsForStatus = dirtyFlags & 0x28L;
        long dirtyFlagsForCompleted = dirtyFlags & 0x30;
        boolean completedBoolean = false;
        if (dirtyFlagsForCompleted != 0) {
            // A null completed unboxes to false.
            completedBoolean = ViewDataBinding.safeUnbox(
                    completed
            );
        }
        if (dirtyFlagsForCompleted != 0) {
            // The completed flag sets the card's bottom margin, top corners and color and the
            // arrow's rotation together.
            ViewBindings.setCardBottomMargin(this.cardView, completedBoolean);
            ViewBindings.setCardTopCorners(this.cardView, completedBoolean);
            ViewBindings.setCardNormalColor(this.cardView, completedBoolean);
            ViewBindings.rotateArrow(this.statusIcon, completedBoolean);
        }
        if (dirtyFlagsForStatus != 0) {
            this.topicProgress.setProgressItem(status);
        }
        if (dirtyFlagsForTitle != 0) {
            ViewBindings.setOptionalText(this.titleText, title);
        }
        if (dirtyFlagsForMission != 0) {
            BindingAdapters.setText(this.countText, missionName);
        }
        // Runs the included binding's own pending updates on every pass, whether or not status
        // changed.
        ViewDataBinding.executeBindingsOn(this.topicProgress);
    }

}
