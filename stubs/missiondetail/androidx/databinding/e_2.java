// Shim: androidx.databinding.DataBindingComponent under the minified name the mission-detail
// binding classes take; the app's DataBindingComponent extends it, so the mappers hand theirs on.
package androidx.databinding;

public interface e_2 {
}
