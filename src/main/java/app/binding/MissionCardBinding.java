package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.apollo.adapters.MissionDetailTopic;
import app.graphql.operations.TopicProgressQuery;

/**
 * Base of the regular-exam topic card (its Impl's fields): the topic's status, arrow, title and
 * count views and its title, topic, progress and expanded flag.
 */
public abstract class MissionCardBinding extends ViewDataBinding {

    /**
     * These public finals are set once in the constructor and never reassigned.
     */
    public final TopicProgressBinding topicProgress;
    public final AppCompatImageView statusIcon;
    public final TextView titleText;
    public final TextView countText;

    /**
     * These are the bound variables, protected so that the implementing subclass can read them
     * when it binds.
     */
    protected String imageUrl;
    protected MissionDetailTopic composeContent;
    protected TopicProgressQuery.TopicProgress progressItem;
    protected Boolean status;

    protected MissionCardBinding(Object bindingComponent, View root, int localFieldCount,
            TopicProgressBinding topicProgress, AppCompatImageView statusIcon, TextView titleText,
            TextView countText) {
        // super must come first, and localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.topicProgress = topicProgress;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.countText = countText;
    }

    // No bound variable is an observable, so no field change reaches a rebind.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
