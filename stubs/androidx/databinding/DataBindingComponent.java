// Stand-in for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime, not served here).
// A build generates its getters for instance binding adapters; this app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
