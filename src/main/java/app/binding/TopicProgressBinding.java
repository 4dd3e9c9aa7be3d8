/*
 * Abstract base for a topic progress widget that pairs a TopicProgressView with a status
 * ImageView. Subclasses must implement setProgressItem so that a TopicProgress query result can be
 * bound to both.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import app.graphql.operations.TopicProgressQuery;
import jp.ellanix.tara.original.feature.missionDetail.custom_view.TopicProgressView;

public abstract class TopicProgressBinding extends androidx.databinding.g_2 {

  public final TopicProgressView topicProgress;

  public final ImageView statusIcon;

  protected TopicProgressQuery.TopicProgress mProgressItem;

  protected TopicProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopicProgressView topicProgress, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicProgress = topicProgress;
    this.statusIcon = statusIcon;
  }

  public abstract void setProgressItem(TopicProgressQuery.TopicProgress progressItem);

}
