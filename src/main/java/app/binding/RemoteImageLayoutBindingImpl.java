/*
 * Shows a remote image inside a ConstraintLayout. A URL given to setImageUrl, directly or through
 * A, lands in mImageUrl and raises bit 0, and the constructor's q() raises bit 1. h() takes and
 * clears the flags under the lock, and when either bit was set it hands the URL to
 * ViewBindings.loadImage together with the placeholderImage resource loaded through
 * ResourceLoader.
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

public class RemoteImageLayoutBindingImpl extends ImageUrlBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mboundView0;

  // bit 0: imageUrl changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public RemoteImageLayoutBindingImpl(androidx.databinding.e_2 bindingComponent,
      View root) {
    // Passes 2 to t, matching the two slots the private constructor reads: 0 for the root and 1
    // for the image.
    this(bindingComponent, root, androidx.databinding.g_2.t(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RemoteImageLayoutBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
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

    // Any id other than BR.imageUrl returns false. A wrong value type throws ClassCastException,
    // while null passes the cast and is stored.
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
      dirtyFlags |= 0b1L;
    }
    a(BR.imageUrl);
    super.w();
  }

    @Override
    protected void h() {
      long dirtyFlags = 0;
      synchronized (this) {
        // Copying and resetting in one locked step means a bit set by a concurrent setter after
        // this point survives until the next h().
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
      }
          java.lang.String ImageUrl = mImageUrl;
      // Mask 0b11 lets a new URL or a full rebind through. The placeholder lookup is repeated on
      // each such pass, and a null URL is still passed on.
      if( (dirtyFlags & 0b11L) != 0) {
            ViewBindings.loadImage(this.image,ImageUrl, ResourceLoader.load( this.image.getContext(), CourseDetailFragmentKt.placeholderImage ) );
      }
    }
  }
