/*
 * Binds one lesson progress status to a status icon: the constructor finds the icon under the root
 * and requests a first bind, setStatus or setVariable stores a new status and requests another,
 * and bind hands the stored status to ViewBindings.setLessonStatusIcon.
 */
package lessonbindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import app.binding.PlainViewDataBinding;

import app.elbetia.ViewBindings;
import app.resources.R;
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus;

/**
 * A lesson's status icon (the common UI's dc_lv1_atoms_status_lesson): not started, completed or
 * mastered, as ViewBindings.setLessonStatusIcon draws it.
 */
public class LessonStatusBinding extends PlainViewDataBinding {

    public final ImageView statusIcon;

    private LessonProgressStatus status;

    /**
     * The first bind is requested before any status is set, so setLessonStatusIcon first receives
     * null.
     */
    public LessonStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        statusIcon = root.findViewById(R.id.status_icon);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setStatus(LessonProgressStatus status) {
        this.status = status;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the status variable id is accepted; any other id returns false and leaves the
        // stored status unchanged.
        if (jp.ellanix.tara.original.feature.missionDetail.BR.status == variableId) {
            setStatus((LessonProgressStatus) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        ViewBindings.setLessonStatusIcon(statusIcon, status);
    }
}
