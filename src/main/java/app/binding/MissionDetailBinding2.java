/*
 * Abstract base for a mission detail row. It keeps an included TopicProgressBinding, a status icon
 * and two text views, each passed in once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.apollo.adapters.MissionDetailTopic;
import app.graphql.operations.TopicProgressQuery;

public abstract class MissionDetailBinding2 extends androidx.databinding.g_2 {

  public final TopicProgressBinding topicProgress;

  public final AppCompatImageView statusIcon;

  public final TextView titleText;

  public final TextView countText;

  /**
   * These are variable slots for a subclass to fill: a progress item, an image URL, a status flag
   * and a topic. Nothing in this class reads them.
   */
  protected TopicProgressQuery.TopicProgress mProgressItem;

  protected String mImageUrl;

  protected Boolean mStatus;

  protected MissionDetailTopic mComposeContent;

  protected MissionDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TopicProgressBinding topicProgress, AppCompatImageView statusIcon, TextView titleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicProgress = topicProgress;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.countText = countText;
  }

}
