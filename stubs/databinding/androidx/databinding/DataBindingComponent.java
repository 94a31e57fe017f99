// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry serves: only what this app calls.
package androidx.databinding;

/** The app's bindings use no binding adapters that need an instance, so nothing is asked of it. */
public interface DataBindingComponent {
}
