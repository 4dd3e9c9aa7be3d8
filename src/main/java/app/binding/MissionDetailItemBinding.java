/*
 * Abstract binding that holds an icon and two text views, with protected text, mission and flag
 * values for a subclass to fill and bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.apollo.adapters.MissionDetailTopic;

public abstract class MissionDetailItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView valueView;

    protected MissionDetailItemBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , AppCompatImageView iconView
            , TextView titleView
            , TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * None of these three values has a setter here, so only a subclass assigns them.
     */
    protected String text;

    protected MissionDetailTopic mission;

    protected Boolean flag;

}
