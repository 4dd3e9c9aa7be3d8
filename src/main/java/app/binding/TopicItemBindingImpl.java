/*
 * Binds a Mission.OnboardingSolmeRa.Lesson, registered under BR.item, into the title of a
 * MaterialCardView. setItem stores the lesson and sets bit 0, while q() sets bit 1. h() copies and
 * clears the flags under the lock. When either bit was set, it writes the lesson's name with
 * TextBindings.setText, or null for a null lesson. The icon image is looked up by id and never
 * written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import jp.ellanix.tara.original.feature.missionDetail.BR;
import jp.ellanix.tara.original.feature.missionDetail.ViewIds;
import app.mission.Mission;
import textbinding.TextBindings;

public class TopicItemBindingImpl extends TopicItemBinding {

  private static final androidx.databinding.g_2.i_2 sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The icon is the only view found through the id map, at slot 2. Slot 1 is the title and slot
    // 0 is the card.
    sViewsWithIds.put(ViewIds.iconImage, 2);
  }

  // views
  private final MaterialCardView mboundView0;

  // bit 0: item changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public TopicItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.g_2.t(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TopicItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);

    // views
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);

    // initialize views
    this.titleText.setTag(null);

    z(root);
    q();
  }

  @Override
  public boolean p() {
    synchronized (this) {
      {
        if (0L != dirtyFlags) {
          return true;
        }
      }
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

    // The id is BR.item even though the field is mTopicItem; any other id returns false, and a
    // wrong type throws ClassCastException.
    if (BR.item == variableId) {
      setItem((Mission.OnboardingSolmeRa.Lesson) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(Mission.OnboardingSolmeRa.Lesson item) {
    this.mTopicItem = item;
    synchronized (this) {
      // Raised under the lock shared with h(), so a new lesson is picked up on the next pass.
      dirtyFlags |= 0b1L;
    }
    a(BR.item);
    super.w();
  }

  @Override
  protected void h() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Mission.OnboardingSolmeRa.Lesson topicItem = mTopicItem;
    java.lang.String topicItemName = null;

    // Either a new item or the full-rebind bit reaches this point. With both bits clear, the title
    // keeps whatever text it already had.
    if ((dirtyFlags & 0b11L) != 0) {

      if (topicItem != null) {
        // read item.name
        topicItemName = topicItem.getName();
      }
    }
    if ((dirtyFlags & 0b11L) != 0) {
      TextBindings.setText(this.titleText, topicItemName);
    }
  }
}
