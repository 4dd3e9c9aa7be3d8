// Shim: AppCompatResources.getDrawable under the name the mission-detail cover bindings read;
// hands on to the real library (appcompat-resources).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

public final class ResourceLoader {
  public static Drawable load(Context context, int resId) {
    return AppCompatResources.getDrawable(context, resId);
  }
}
