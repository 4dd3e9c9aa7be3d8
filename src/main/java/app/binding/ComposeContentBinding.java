/*
 * Abstract base that keeps one ComposeView, set once by a subclass constructor, and a protected
 * MissionDetailTopic.Lesson slot that subclasses store into.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.apollo.adapters.MissionDetailTopic;

public abstract class ComposeContentBinding extends androidx.databinding.g_2 {

  public final ComposeView composeView;

  protected MissionDetailTopic.Lesson mComposeContent;

  protected ComposeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

}
