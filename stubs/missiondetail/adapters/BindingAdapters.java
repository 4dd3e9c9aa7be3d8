// Shim: data binding's TextViewBindingAdapter under the other name the mission-detail binding
// classes read; hands on to the real library (databinding-adapters).
package adapters;

import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BindingAdapters {
  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }
}
