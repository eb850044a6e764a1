// Stand-in for androidx.databinding's runtime library (DataBindingComponent), which no registry
// serves, with only the members this app calls.
package androidx.databinding;

/** Marker for a component supplying binding adapter instances; this app never provides one. */
public interface DataBindingComponent {
}
