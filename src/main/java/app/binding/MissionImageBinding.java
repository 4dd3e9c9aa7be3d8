/*
 * Binds one string variable, the cover URL, to an ImageView. The URL arrives through setImageUrl,
 * or through setVariable by variable id, and either path marks the binding dirty and requests a
 * rebind. The next bind passes the URL to ViewBindings.loadImage along with a placeholder drawable
 * loaded from the image view's context.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import app.elbetia.ViewBindings;
import compat.ResourceLoader;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.R;
import resources.CourseDetailFragmentKt;

/**
 * A review mission's cover: its image, loaded from the URL (a placeholder while none).
 */
public class MissionImageBinding extends PlainViewDataBinding {

    public final ImageView image;

    private String imageUrl;

    public MissionImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        image = root.findViewById(R.id.cover_image);
        // The tag is cleared before setRootTag stores this binding on the root, so the root view
        // can be mapped back to its binding.
        root.setTag(null);
        setRootTag(root);
        // Queues a first bind even if no URL is ever set, in which case loadImage receives a null
        // URL.
        invalidateAll();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            // Any other id returns false, so the caller knows this binding did not take the
            // variable.
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        ViewBindings.loadImage(image, imageUrl, ResourceLoader.load(image.getContext(), CourseDetailFragmentKt.placeholderImage));
    }
}
