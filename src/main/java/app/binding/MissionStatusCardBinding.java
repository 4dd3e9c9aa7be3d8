/*
 * Binds a topic row that embeds a separate progress binding for the included status layout. Four
 * variables (topic, progress, label text and accordion flag) come in through setters or
 * setVariable, and each one invalidates everything. bind first forwards the progress to the nested
 * binding and runs it at once. Then, only when a topic is set, it writes the topic name, the
 * optional label and the arrow's rotation.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.apollo.adapters.MissionDetailTopic;
import app.elbetia.ViewBindings;
import app.graphql.operations.TopicProgressQuery;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.R;
import textbinding.TextBindings;

/**
 * A standard-pace mission's topic row: the topic's status (the included status layout), label and
 * name, and the arrow that tells whether its lessons are shown.
 */
public class MissionStatusCardBinding extends PlainViewDataBinding {

    public final TopicProgressBinding topicStatus;
    public final TextView labelText;
    public final TextView titleText;
    public final ImageView arrowIcon;

    private MissionDetailTopic topic;
    private TopicProgressQuery.TopicProgress topicProgress;
    private String topicLabelName;
    private Boolean isAccordionExpanded;

    public MissionStatusCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The included layout gets its own binding object, built over the same
        // DataBindingComponent. This outer binding holds it and drives it from its own bind.
        topicStatus = new TopicProgressBindingImpl(bindingComponent, root.findViewById(R.id.topic_status));
        labelText = root.findViewById(R.id.label_text);
        titleText = root.findViewById(R.id.title_text);
        arrowIcon = root.findViewById(R.id.arrow_icon);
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

    public TopicProgressQuery.TopicProgress getTopicProgress() {
        return topicProgress;
    }

    public void setTopicProgress(TopicProgressQuery.TopicProgress topicProgress) {
        this.topicProgress = topicProgress;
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
        // The ids here come from BR, while the bundle and progress bindings take theirs from
        // MissionDetailAttributes.
        if (BR.topic == variableId) {
            setTopic((MissionDetailTopic) variable);
        } else if (BR.topicProgress == variableId) {
            setTopicProgress((TopicProgressQuery.TopicProgress) variable);
        } else if (BR.topicLabelName == variableId) {
            setTopicLabelName((String) variable);
        } else if (BR.isAccordionExpanded == variableId) {
            setIsAccordionExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        // Forwarding happens before the topic check, so the status layout is updated even while
        // topic is null, including with a null progress.
        topicStatus.setProgressItem(topicProgress);
        // Runs the nested binding now, inside this bind, so the status and the row's texts change
        // in the same pass.
        topicStatus.executePendingBindings();
        if (topic == null) return;
        TextBindings.setText(titleText, topic.getName());
        // The label goes through setOptionalText, not setText, because topicLabelName is its own
        // variable and may be null.
        ViewBindings.setOptionalText(labelText, topicLabelName);
        // A null flag shows the collapsed arrow, just as false does.
        ViewBindings.rotateArrow(arrowIcon, Boolean.TRUE.equals(isAccordionExpanded));
    }
}
