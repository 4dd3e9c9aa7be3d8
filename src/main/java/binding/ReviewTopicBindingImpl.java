/*
 * Binds a MissionDetailTopic and two display settings onto three views found by id in the row's
 * root. Callers set values through the typed setters or through setVariable keyed by
 * MissionDetailAttributes ids; each setter stores its value and calls invalidateAll. bind reads
 * only the stored fields and writes nothing until a topic is set.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainViewDataBinding;
import app.apollo.adapters.MissionDetailTopic;
import app.elbetia.ViewBindings;
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailAttributes;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * A review mission's topic row: the topic's label and name and the arrow that tells whether its
 * lessons are shown.
 */
public class ReviewTopicBindingImpl extends PlainViewDataBinding {

    public final TextView labelText;
    public final TextView titleText;
    public final ImageView arrowIcon;

    private MissionDetailTopic topic;
    private String topicLabelName;
    private Boolean isAccordionExpanded;

    public ReviewTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        labelText = root.findViewById(R.id.label_text);
        titleText = root.findViewById(R.id.title_text);
        arrowIcon = root.findViewById(R.id.arrow_icon);
        // Clears any tag the inflated root carried before setRootTag runs.
        root.setTag(null);
        setRootTag(root);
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

    public Boolean getIsAccordionExpanded() {
        return isAccordionExpanded;
    }

    public void setIsAccordionExpanded(Boolean isAccordionExpanded) {
        this.isAccordionExpanded = isAccordionExpanded;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type for a matched id fails the cast with ClassCastException; an
        // unknown id returns false, so the caller can tell this binding has no such variable.
        if (MissionDetailAttributes.topic == variableId) {
            setTopic((MissionDetailTopic) variable);
        } else if (MissionDetailAttributes.topicLabelName == variableId) {
            setTopicLabelName((String) variable);
        } else if (MissionDetailAttributes.isAccordionExpanded == variableId) {
            setIsAccordionExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        // With no topic, even a label or expanded flag that is already set is not written.
        if (topic == null) return;
        TextBindings.setText(titleText, topic.getName());
        ViewBindings.setOptionalText(labelText, topicLabelName);
        // Boolean.TRUE.equals makes a null flag pass false, the same as not expanded.
        ViewBindings.rotateArrow(arrowIcon, Boolean.TRUE.equals(isAccordionExpanded));
    }
}
