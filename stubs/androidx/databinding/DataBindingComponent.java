// Stand-in for the DataBindingComponent that the data-binding compiler generates for each app; this app
// declares no binding adapters, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
