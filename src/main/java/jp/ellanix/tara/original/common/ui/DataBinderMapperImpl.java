/*
 * Maps data-binding layout ids to binding classes. The static table turns each known layout id
 * into a local index: 1 for the lesson-status layout and 2 for the error layout. getDataBinder
 * checks the root view's tag against the tag expected for that layout before constructing
 * LessonStatusBinding or ErrorBinding. Unknown ids yield null, and collectDependencies contributes
 * the base adapters mapper.
 */
package jp.ellanix.tara.original.common.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.elbetia.DataBindingLayoutIds;

import lessonbindings.ErrorBinding;
import lessonbindings.LessonStatusBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and both
    // getDataBinder methods treat 0 as not mapped.
    layoutIds.put(DataBindingLayoutIds.LESSON_STATUS_LESSON, 1);
    layoutIds.put(DataBindingLayoutIds.ERROR, 2);
  }

  @Override
  public List collectDependencies() {
    final ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id not put in the static block reads 0, fails the > 0 check and falls
    // through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag on the root view; a missing tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the _0 tag is accepted for this layout, so any other tag throws, and the message
          // includes the value received.
          if("layout/dc_lv1_atoms_status_lesson_0".equals(tag)) {
            return new LessonStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dc_lv1_atoms_status_lesson is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/error_0".equals(tag)) {
            return new ErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built from a view array, so a
      // mapped id with a tag still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** No layout here is bound from its tag alone (DataBindingUtil.bind(View)); includes are bound by id. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
