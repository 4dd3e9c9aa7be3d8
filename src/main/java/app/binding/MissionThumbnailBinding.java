package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The review mission's cover in its landscape tablet layout: the same image as the phone's.
 */
public class MissionThumbnailBinding extends MissionImageBinding {
    /**
     * Adds nothing: the tablet layout must also hold R.id.cover_image, which the parent
     * constructor looks up.
     */
    public MissionThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
