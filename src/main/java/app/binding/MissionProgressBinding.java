/*
 * Binds the header of a tuning mission: its name and a progress text, both read from the mission's
 * common part. The mission and an animation flag are two bound variables, set through setters or
 * setVariable. Each setter invalidates the whole binding, and the next bind reads the mission.
 * bind writes only the two text views.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.elbetia.ViewBindings;
import app.mission.Mission;
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailAttributes;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * The tuning mission's header: its name and remaining lessons, and the progress bar the
 * controller animates once (isAnimated tells it has run).
 */
public class MissionProgressBinding extends PlainViewDataBinding {

    public final TextView titleText;
    public final TextView percentText;
    public final ProgressBar progressBar;

    private Mission.TuningSolmeRa tuningMission;
    private Boolean isProgressAnimated;

    public MissionProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.title_text);
        percentText = root.findViewById(R.id.percent_text);
        progressBar = root.findViewById(R.id.progress_bar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public Mission.TuningSolmeRa getTuningMission() {
        return tuningMission;
    }

    public void setTuningMission(Mission.TuningSolmeRa tuningMission) {
        this.tuningMission = tuningMission;
        invalidateAll();
    }

    /**
     * The accessors are named getIsAnimated/setIsAnimated while the variable id is
     * isProgressAnimated; setVariable routes that id to setIsAnimated.
     */
    public Boolean getIsAnimated() {
        return isProgressAnimated;
    }

    public void setIsAnimated(Boolean isProgressAnimated) {
        this.isProgressAnimated = isProgressAnimated;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids come from MissionDetailAttributes, so only those two ids are accepted here;
        // every other id returns false.
        if (MissionDetailAttributes.tuningMission == variableId) {
            setTuningMission((Mission.TuningSolmeRa) variable);
        } else if (MissionDetailAttributes.isProgressAnimated == variableId) {
            setIsAnimated((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        // With no mission set, both text views keep their previous contents.
        if (tuningMission == null) return;
        TextBindings.setText(titleText, tuningMission.getCommon().getName());
        // setMissionProgressText receives the whole common part rather than a single field.
        ViewBindings.setMissionProgressText(percentText, tuningMission.getCommon());
    }
}
