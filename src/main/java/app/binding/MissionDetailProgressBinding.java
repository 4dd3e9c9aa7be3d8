/*
 * Abstract binding for a mission progress row. A subclass constructor passes in seven views. It
 * adds a loading flag behind an abstract setter and a public getter, plus a protected item that is
 * read during binding. Field changes are ignored, so views update only through setters or
 * invalidation.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mission.Mission;

public abstract class MissionDetailProgressBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView noteView;
    public final TextView actionView;

    protected MissionDetailProgressBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , TextView titleView
            , TextView subtitleView
            , ProgressBar progressBar
            , TextView dateView
            , TextView statusView
            , TextView noteView
            , TextView actionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.dateView = dateView;
        this.statusView = statusView;
        this.noteView = noteView;
        this.actionView = actionView;
    }

    /**
     * Each subclass decides whether setting loading marks anything dirty.
     */
    public abstract void setLoading(Boolean loading);

    protected Boolean loading;

    /**
     * Returns the last stored value, or null until one is set.
     */
    public Boolean getLoading() {
        return loading;
    }

    /**
     * Assigned by a subclass setter before a binding pass reads it.
     */
    protected Mission.ReviewSolmeRa item;

    // No bound variable is an observable, so no field change reaches a rebind.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
