/*
 * Abstract base for a topic card that shows a title text and an icon image; it holds the lesson
 * item that subclasses bind, in mTopicItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.mission.Mission;

public abstract class TopicItemBinding extends androidx.databinding.g_2 {

  public final TextView titleText;

  public final ImageView iconImage;

  protected Mission.OnboardingSolmeRa.Lesson mTopicItem;

  protected TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

}
