// What the data-binding compiler generates per app (it does not run here): the binding component
// interface; the app's binding adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent extends e_2 {
}
