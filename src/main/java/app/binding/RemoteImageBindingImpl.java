/*
 * Loads the bound image URL into the single ImageView of a ConstraintLayout. setImageUrl stores
 * the string and sets bit 0, and the constructor's q() sets bit 1. h() copies and clears the flags
 * under the lock. If either bit was set, it calls ViewBindings.loadImage with the URL and a
 * placeholder that ResourceLoader loads from the view's context.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.ResourceLoader;
import jp.ellanix.tara.original.feature.missionDetail.BR;
import app.elbetia.ViewBindings;
import resources.CourseDetailFragmentKt;

public class RemoteImageBindingImpl extends ImageUrlBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mboundView0;

  // bit 0: imageUrl changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public RemoteImageBindingImpl(androidx.databinding.e_2 bindingComponent,
      View root) {
    // Passes 2 to t. The private constructor reads slot 0 as the root layout and slot 1 as the
    // image.
    this(bindingComponent, root, androidx.databinding.g_2.t(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RemoteImageBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings      ) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
         );

    // views
    this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

    // initialize views
    this.image.setTag(null);

    z(root);
    q();
  }

  @Override
  public boolean p() {
    synchronized (this) {
      { if( 0 != dirtyFlags ) { return true; } }
    }
    return false;
  }

  @Override
  public void q() {
    synchronized (this) {
      dirtyFlags = 0b10L;
    }
    w();
  }

  @Override
  public boolean A(int variableId, Object variable) {
    boolean variableSet = true;

    // Only BR.imageUrl is accepted and other ids return false. A non-String value fails the cast
    // with ClassCastException, and null is stored as it is.
    if( BR.imageUrl == variableId ) {
      setImageUrl( (java.lang.String) variable);
        
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImageUrl(java.lang.String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized (this) {
      // Set under the lock that h() also takes, so a change made while h() is writing is kept for
      // the next pass.
      dirtyFlags |= 0b1L;
    }
    a(BR.imageUrl);
    super.w();
  }

    @Override
    protected void h() {
      long dirtyFlags = 0;
      synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
      }
          java.lang.String ImageUrl = mImageUrl;
      // Runs on a new URL or on a full rebind. The placeholder is loaded again on every such pass,
      // even when the URL is null.
      if( (dirtyFlags & 0b11L) != 0) {
            ViewBindings.loadImage(this.image,ImageUrl, ResourceLoader.load( this.image.getContext(), CourseDetailFragmentKt.placeholderImage ) );
      }
    }
  }
