/*
 * Binds a StandardPaceSolmeRa mission and a progress-animated flag onto views found by id. bind
 * writes the title and percent text from the mission's common part. The progress bar is exposed as
 * a public field and bind leaves it untouched, so anything done to it goes through that field and
 * the flag.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.binding.PlainViewDataBinding;

import app.elbetia.ViewBindings;
import app.mission.Mission;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * The standard-pace mission's header: its name and remaining lessons, and the progress bar the
 * controller animates once (isProgressAnimated tells it has run).
 */
public class StandardPaceHeaderBindingImpl extends PlainViewDataBinding {

    public final TextView titleText;
    public final TextView percentText;
    public final ProgressBar progressBar;

    private Mission.StandardPaceSolmeRa standardPaceSolmeRa;
    private Boolean isProgressAnimated;

    public StandardPaceHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.title_text);
        percentText = root.findViewById(R.id.percent_text);
        progressBar = root.findViewById(R.id.progress_bar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The getter and setter are named AnimationFinished, but they hold the field that setVariable
     * fills for BR.isProgressAnimated.
     */
    public Boolean getAnimationFinished() {
        return isProgressAnimated;
    }

    public void setAnimationFinished(Boolean isProgressAnimated) {
        // Unlike setStandardPaceSolmeRa, this setter does not call invalidateAll, and bind never
        // reads the flag; it is only stored for later reads.
        this.isProgressAnimated = isProgressAnimated;
    }

    public void setStandardPaceSolmeRa(Mission.StandardPaceSolmeRa standardPaceSolmeRa) {
        this.standardPaceSolmeRa = standardPaceSolmeRa;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.standardPaceSolmeRa == variableId) {
            setStandardPaceSolmeRa((Mission.StandardPaceSolmeRa) variable);
        } else if (BR.isProgressAnimated == variableId) {
            setAnimationFinished((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        if (standardPaceSolmeRa == null) return;
        TextBindings.setText(titleText, standardPaceSolmeRa.getCommon().getName());
        // The whole common part is passed, so the percent text is worked out inside
        // setMissionProgressText, not here.
        ViewBindings.setMissionProgressText(percentText, standardPaceSolmeRa.getCommon());
    }
}
