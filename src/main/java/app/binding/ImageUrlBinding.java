/*
 * Abstract base extended by the remote image bindings; it holds one ImageView and the URL string
 * that subclasses store and load into it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageUrlBinding extends androidx.databinding.g_2 {

  public final ImageView image;

  protected String mImageUrl;

  protected ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

}
