/*
 * Binds one topic row. The constructor finds the label, title and arrow views, and each setter
 * stores its value and calls invalidateAll so the row is bound again. setVariable routes a layout
 * variable by its MissionDetailAttributes id to the matching setter. bind fills the title from the
 * topic's name and the label from topicLabelName.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.apollo.adapters.MissionDetailTopic;
import app.elbetia.ViewBindings;
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailAttributes;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * A tuning mission's topic row: the topic's label and name (the row opens its first lesson).
 */
public class MissionDetailBinding extends PlainViewDataBinding {

    public final TextView labelText;
    public final TextView titleText;
    public final ImageView arrowIcon;

    private MissionDetailTopic topic;
    private String topicLabelName;
    private Boolean isBottomTopicItem;
    private Boolean isTrialPlan;

    /**
     * Views are looked up by id once; findViewById leaves a field null if the layout lacks that
     * id.
     */
    public MissionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        labelText = root.findViewById(R.id.label_text);
        titleText = root.findViewById(R.id.title_text);
        arrowIcon = root.findViewById(R.id.arrow_icon);
        root.setTag(null);
        setRootTag(root);
        // Requests a full bind, so the initial state is drawn once variables arrive.
        invalidateAll();
    }

    public MissionDetailTopic getTopic() {
        return topic;
    }

    public void setTopic(MissionDetailTopic topic) {
        this.topic = topic;
        invalidateAll();
    }

    public String getTopicLabelName() {
        return topicLabelName;
    }

    public void setTopicLabelName(String topicLabelName) {
        this.topicLabelName = topicLabelName;
        invalidateAll();
    }

    public Boolean getIsBottomTopicItem() {
        return isBottomTopicItem;
    }

    public void setIsBottomTopicItem(Boolean isBottomTopicItem) {
        this.isBottomTopicItem = isBottomTopicItem;
        invalidateAll();
    }

    public Boolean getIsTrialPlan() {
        return isTrialPlan;
    }

    public void setIsTrialPlan(Boolean isTrialPlan) {
        this.isTrialPlan = isTrialPlan;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are compared in turn. The cast throws ClassCastException if a value of another type
        // arrives under a known id.
        if (MissionDetailAttributes.topic == variableId) {
            setTopic((MissionDetailTopic) variable);
        } else if (MissionDetailAttributes.topicLabelName == variableId) {
            setTopicLabelName((String) variable);
        } else if (MissionDetailAttributes.isBottomTopicItem == variableId) {
            setIsBottomTopicItem((Boolean) variable);
        } else if (MissionDetailAttributes.isTrialPlan == variableId) {
            setIsTrialPlan((Boolean) variable);
        } else {
            // Unknown ids return false, telling the caller this binding does not hold that
            // variable.
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        // Without a topic nothing is written, so both views keep whatever text they showed before.
        if (topic == null) return;
        TextBindings.setText(titleText, topic.getName());
        ViewBindings.setOptionalText(labelText, topicLabelName);
    }
}
